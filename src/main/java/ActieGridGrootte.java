/*
 * Action that asks the user for a new grid size, applies it to the grid and repaints the drawing
 * window.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

class ActieGridGrootte extends AbstractAction {

	private TekenVenster tekenvenster;
	
	private Grid grid;

	public ActieGridGrootte(String naam, TekenVenster tekenvenster, Grid grid) {
		super(naam, null);
		this.tekenvenster = tekenvenster;
		this.grid = grid;
	}

	public void actionPerformed(ActionEvent e) {
		System.out.println("in de actionperformed gridgrootte");
		String standaardwaarde = "30";
		// The dialog opens pre-filled with 30.
		String gridgrootte = JOptionPane.showInputDialog(
				"Grootte van het grid", standaardwaarde);
		System.out.println(gridgrootte);
		try{
			// Cancelling returns null, which Integer.parseInt rejects with NumberFormatException,
			// so cancelling shows the same error as typing a non-integer.
			grid.setGrootte(Integer.parseInt(gridgrootte));
		}
		catch(NumberFormatException nfe){
			JOptionPane.showMessageDialog(null,"Gelieven een geheel getal in te vullen","foutje", JOptionPane.ERROR_MESSAGE);
		}
		// The repaint runs whether or not the size changed.
		tekenvenster.repaint();
	}
}
