/*
 * Action bound to Alt+R that toggles the drawing window's Bezier representation and coordinates
 * the Lagrange and Bezier sub-actions with their radio menu items. When the representation is
 * switched on, it replays whichever sub-action matches the selected radio item, passing its own
 * event along. After the flag is toggled, both sub-actions are enabled or disabled to match it.
 * The Bezier sub-action stays disabled while the workspace is not a Lagrange curve. setWorkSpace
 * must be called before use, because ws is dereferenced without a null check when the
 * representation is switched on.
 */
import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

class ActieRepresentatie extends AbstractAction {

    private TekenVenster tekenvenster;
    
    ActieRepresentatieL lActie;
    
    ActieRepresentatieB bActie;
    
    JRadioButtonMenuItem bezier;
    
    JRadioButtonMenuItem lagrange;
    
    private WorkSpace ws;
    

    public ActieRepresentatie(String naam, TekenVenster tekenvenster,
    		ActieRepresentatieL lActie, ActieRepresentatieB bActie,JRadioButtonMenuItem b, JRadioButtonMenuItem l) {
        super(naam, null);
        this.tekenvenster = tekenvenster;
        this.lActie = lActie;
        this.bActie = bActie;
        this.bezier = b;
        this.lagrange = l;
        this
                .putValue(
                        Action.ACCELERATOR_KEY,
                        KeyStroke.getKeyStroke(KeyEvent.VK_R, Event.ALT_MASK));
    }

    
    public void actionPerformed(ActionEvent e) {
    	// indien de toon representatie niet geselecteerd is, selecteer deze
    	if(tekenvenster.toonBezier){
    		tekenvenster.toonBezier = false;
    	}
    	else{
    		tekenvenster.toonBezier = true;
    		// Without a Lagrange curve there is nothing to show as Bezier, so the Bezier
    		// sub-action is disabled and listeners are notified.
    		if (!ws.isLagrange()){
    			bActie.setEnabled(false);
    			ws.fireStateChanged();
    		}
    		if (bezier.isSelected()) {
                if (ws.isLagrange()){
                    // The sub-action receives this action's event, so its isSelected check reads
                    // the representation toggle, not the Bezier radio item.
                    bActie.actionPerformed(e);
                }
                else{
                   // If the Bezier item is selected but the curve is not Lagrange, the selection
                   // moves to the Lagrange item instead.
                   lagrange.setSelected(true);
                }
            }
            else {
                if (lagrange.isSelected()){
                	lActie.actionPerformed(e);
                	// The Lagrange sub-action sets the switched flag to true; it is reset right
                	// after, so entering through this toggle leaves that flag false.
                	ws.setModeLagrangeBezierGeschakeld(false);
                }
            }
    	}
		// Enabling is decided after the branches above: the Lagrange sub-action follows toonBezier
		// directly, and the Bezier sub-action also requires a Lagrange curve.
		if(tekenvenster.toonBezier){
			lActie.setEnabled(true);
    		if (ws.isLagrange()){
    			bActie.setEnabled(true) ; 
    		}	
			tekenvenster.repaint();
		}
		else{
			lActie.setEnabled(false) ; 
			bActie.setEnabled(false);
			tekenvenster.repaint();
		}
		
        AbstractButton b = (AbstractButton) e.getSource();
        // When the toggle button ends up deselected, the workspace falls back to plain Lagrange
        // mode.
        if (ws != null && !b.isSelected()) {
            ws.setMode(Modes.ENKEL_LAGRANGE);
            tekenvenster.repaint();
        }         
    }

    public void setWorkSpace(WorkSpace w) {
        ws = w;
    }
}
