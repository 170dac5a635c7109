/*
 * Action bound to Alt+H that raises the drawing window's Stark construction level by one, up to
 * the curve degree, and turns the construction display on. It re-enables the linked lowering
 * action once the level leaves zero.
 */
import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

class ActieStarkVerhogen extends AbstractAction { 

	private TekenVenster tekenvenster;
	private WorkSpace ws;
	private ActieStarkVerlagen actieVerlaag;
	

	public ActieStarkVerhogen(String naam, TekenVenster tekenvenster, WorkSpace ws, ActieStarkVerlagen actieVerlaag) {
		super(naam, null);
		this.tekenvenster = tekenvenster;
		this.ws = ws;
		this.actieVerlaag = actieVerlaag;
		this.putValue (Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke(KeyEvent.VK_H,Event.ALT_MASK));
	}

	public void actionPerformed(ActionEvent e) {
				
		// The workspace degree caps the level: with degree 3, levels 1 to 3 are reachable, and the
		// next press reports that C3 is reached and changes nothing.
		if (tekenvenster.Starkgraad >= ws.getGraad()){
			JOptionPane.showMessageDialog(null, "hulpconstructie voor de maximum continu\u00efteit C"+ ws.getGraad() +"\n is bereikt. ", "Opmerking", JOptionPane.ERROR_MESSAGE);
			return;
		}
		else		
		{
			tekenvenster.toonStark = true;
			tekenvenster.Starkgraad ++;
			// Only the step from 0 to 1 needs to enable the lowering action, which disables itself
			// when it reaches 0.
			if (tekenvenster.Starkgraad == 1){
				actieVerlaag.setEnabled(true);
			}
			
			tekenvenster.repaint();
		}		
	}
}
