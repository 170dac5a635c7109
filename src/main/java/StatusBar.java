import java.awt.BorderLayout;
import java.awt.Dimension;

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
		// an empty label has no height, so the bar keeps its own
		setPreferredSize(new Dimension(0, 20));
	}
}
