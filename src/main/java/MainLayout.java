import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JFrame;

/**
 * Layoutmanager voor het hoofdvenster: een component bovenaan, tot twee componenten
 * onderaan en een component die de rest van de ruimte vult.
 */
class MainLayout implements LayoutManager {

	/** Het venster waarvan de grootte gecontroleerd wordt. */
	private JFrame win;

	private static final int SCROLL = 24;

	private static final int KNOPEN = 50;
	
	private static final int GRAPH = 250;

	/**
	 * Instantieert een nieuwe MainLayout.
	 *
	 * @param w het venster
	 */
	protected MainLayout(JFrame w) {
		win = w;
	}

	/*
	 * (non-Javadoc)
	 * @see java.awt.LayoutManager#addLayoutComponent(java.lang.String, java.awt.Component)
	 *  
	 */
	public void addLayoutComponent(String name, Component comp) {
	}

	/*
	 * (non-Javadoc)
	 * @see java.awt.LayoutManager#layoutContainer(java.awt.Container)
	 *  
	 */
	public void layoutContainer(Container target) {

		// Niets doen als het frame te klein is
		Dimension frameSize = win.getSize();
		// Below 730x480 the layout is skipped and the components keep their previous bounds.
		if (frameSize.width < ComputerGraphicsIllustrator.MIN_WIDTH
				|| frameSize.height < ComputerGraphicsIllustrator.MIN_HEIGHT) {
			return;
		}
		// ophalen van hoogte/breedte target
		Dimension d = target.getSize();
		// stelt de marge voor
		int inset = 0, height = 0, bHeight = 0;

		// ophalen van component 3 (onderaan)
		Component c = target.getComponent(3);
		// haalt de dimensie van de 3'de component op
		Dimension grootte = c.getPreferredSize();
		// stelt hoogte voor
		height = grootte.height;
		// bHeight sums the heights of the bottom components, which 2 and 1 are positioned from.
		bHeight += height;
		// zet component 3 in target op grootte bounds
		c.setBounds(0, d.height - height, d.width, height);

		c = target.getComponent(2);
		if (c.isVisible()) {
			// haalt de dimensie van de 2'de component op
			grootte = c.getPreferredSize();
			// stelt hoogte voor
			height = grootte.height;
			bHeight += height;
			// zet component 2 in target boven component 3
			c.setBounds(0, d.height - bHeight, d.width,
					height);
		}

		c = target.getComponent(0);
		// haalt de dimensie van de 0'de component op
		grootte = c.getPreferredSize();
		// stelt hoogte voor
		height = grootte.height;
		// zet component 0 in target op grootte bounds
		c.setBounds(0, inset, d.width, height);
		
		// component 1 vult de resterende ruimte
		c = target.getComponent(1);
		// Example: height 600, top 30, bottoms 24 and 40 give component 1 y = 30 and a height of
		// 600 - 94 = 506.
		c.setBounds(0, height, d.width, d.height - (bHeight + height));
	}

	/*
	 * (non-Javadoc)
	 * @see java.awt.LayoutManager#minimumLayoutSize(java.awt.Container)
	 *  
	 */
	public Dimension minimumLayoutSize(Container target) {
		return preferredLayoutSize(target);
	}

	/*
	 * (non-Javadoc)
	 * @see java.awt.LayoutManager#preferredLayoutSize(java.awt.Container)
	 *  
	 */
	public Dimension preferredLayoutSize(Container target) {
		return target.getSize();
	}

	/*
	 * (non-Javadoc)
	 * @see java.awt.LayoutManager#removeLayoutComponent(java.awt.Component)
	 *  
	 */
	public void removeLayoutComponent(Component comp) {
	}

}
