/*
 * Action bound to Alt+L that lowers the drawing window's Stark construction level by one, down to
 * zero, and repaints. It disables itself when the level reaches zero.
 */
import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

class ActieStarkVerlagen extends AbstractAction {
	private TekenVenster tekenvenster;
	private WorkSpace ws;
	
	public ActieStarkVerlagen(String naam, TekenVenster tekenvenster, WorkSpace ws) {
		super(naam, null);
		this.tekenvenster = tekenvenster;
		this.ws = ws;
		this.putValue (Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke(KeyEvent.VK_L,Event.ALT_MASK));
	}

	public void actionPerformed(ActionEvent e) {
		System.out.println("in de actionperformed StarkVerhogen");
		// A level of zero or below shows a message and leaves everything unchanged.
		if (tekenvenster.Starkgraad <=0){

			JOptionPane.showMessageDialog(null, "De kromme heeft Co continu\u00efteit bereikt.", "Opmerking", JOptionPane.ERROR_MESSAGE);
			return ; 
		}
		else{		
			tekenvenster.Starkgraad -- ;
			// For example, from level 1 the decrement gives 0 and the action disables itself until
			// ActieStarkVerhogen raises the level again.
			if (tekenvenster.Starkgraad == 0){
				setEnabled(false);
			}
			else if (tekenvenster.Starkgraad > 0){
				// Any level still above zero keeps the action enabled.
				setEnabled(true); 				
			}
			tekenvenster.repaint();
		}		
	}
}
