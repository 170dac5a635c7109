import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Layoutmanager voor een tabblad van het instellingenvenster: rijen met links een label en rechts
 * een bedieningselement. De componenten komen paarsgewijs, label eerst.
 */
class TabLayout implements LayoutManager {
	private static final int MARGE = 10;

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	/**
	 * Places each pair on its own row, every row as high as its taller component. The labels share
	 * the width of the widest label.
	 */
	public void layoutContainer(Container target) {
		Insets insets = target.getInsets();
		int labelBreedte = geefLabelBreedte(target);
		int y = insets.top + MARGE;
		for (int i = 0; i + 1 < target.getComponentCount(); i += 2) {
			Dimension label = target.getComponent(i).getPreferredSize();
			Dimension element = target.getComponent(i + 1).getPreferredSize();
			int hoogte = Math.max(label.height, element.height);
			target.getComponent(i).setBounds(insets.left + MARGE, y, labelBreedte, hoogte);
			target.getComponent(i + 1).setBounds(insets.left + 2 * MARGE + labelBreedte, y, element.width, hoogte);
			y += hoogte + MARGE;
		}
	}

	public Dimension minimumLayoutSize(Container target) {
		return preferredLayoutSize(target);
	}

	public Dimension preferredLayoutSize(Container target) {
		Insets insets = target.getInsets();
		int breedte = 0, hoogte = MARGE;
		for (int i = 0; i + 1 < target.getComponentCount(); i += 2) {
			Dimension element = target.getComponent(i + 1).getPreferredSize();
			breedte = Math.max(breedte, element.width);
			hoogte += Math.max(target.getComponent(i).getPreferredSize().height, element.height) + MARGE;
		}
		return new Dimension(insets.left + insets.right + 3 * MARGE + geefLabelBreedte(target) + breedte,
				insets.top + insets.bottom + hoogte);
	}

	private int geefLabelBreedte(Container target) {
		int breedte = 0;
		for (int i = 0; i < target.getComponentCount(); i += 2) {
			breedte = Math.max(breedte, target.getComponent(i).getPreferredSize().width);
		}
		return breedte;
	}
}
