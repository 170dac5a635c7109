/*
 * Number picker held within min..max, stepping by stap; geefWaarde reads the value back as an int.
 */
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Een getalkiezer voor het instellingenvenster.
 */
class SpinButton extends JSpinner {

	protected SpinButton(int waarde, int min, int max, int stap) {
		super(new SpinnerNumberModel(waarde, min, max, stap));
	}

	public int geefWaarde() {
		// The cast holds because a SpinnerNumberModel built from ints yields Integer values.
		return ((Integer) getValue()).intValue();
	}
}
