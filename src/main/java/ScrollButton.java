import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Een van de vier balken rond het tekenvenster: een klik verschuift het tekenvenster over
 * verplaatsing. richting (1 boven, 2 rechts, 3 onder, 4 links) zegt aan welke kant de balk staat.
 */
class ScrollButton extends JButton implements ActionListener {

	private TekenVenster tekenVenster;
	private Point verplaatsing;

	protected ScrollButton(ImageIcon icoon, TekenVenster tekenVenster, Point verplaatsing, int richting) {
		super(icoon);
		this.tekenVenster = tekenVenster;
		this.verplaatsing = verplaatsing;
		setFocusable(false);
		addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		tekenVenster.scroll(verplaatsing.x, verplaatsing.y);
	}
}
