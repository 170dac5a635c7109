import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * De statusbalk onderaan het hoofdvenster. MouseLabel schrijft de muispositie in positie.
 */
class StatusBar extends JPanel {

	protected JLabel positie = new JLabel(" ");

	protected StatusBar(JFrame ouder, WorkSpace workSpace, TekenVenster tekenVenster) {
		super(new BorderLayout());
		setBorder(BorderFactory.createLoweredBevelBorder());
		add(positie, BorderLayout.WEST);
	}
}
