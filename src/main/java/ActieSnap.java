/*
 * Action bound to Alt+S that flips the drawing window's snap-to-grid flag and stores the new value
 * in the configuration singleton.
 */
import Configuratie.ConfiguratieFabriek;

import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

class ActieSnap extends AbstractAction {

	private TekenVenster tekenvenster;
	

	public ActieSnap(String naam, TekenVenster tekenvenster) {
		super(naam, null);
		this.tekenvenster = tekenvenster;
		this.putValue (Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke(KeyEvent.VK_S,Event.ALT_MASK));
	}

	public void actionPerformed(ActionEvent e) {
        // The flag on the drawing window is the only toggle state; ActieGrid can also clear it
        // when the grid is hidden.
        if(tekenvenster.snapToGrid == true){
        	tekenvenster.snapToGrid = false;
        }
        else
        {
        	tekenvenster.snapToGrid = true;
        }
    	try{
    		// Any exception while storing the setting is ignored, so the on-screen toggle takes
    		// effect even if saving fails.
    		ConfiguratieFabriek.geefInstantie().snapToGrid(tekenvenster.snapToGrid);
    	}catch(Exception ex){}
    }
}
