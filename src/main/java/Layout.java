import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JFrame;

/**
 * Layoutmanager voor het tekenvenster met de balken errond en het grafiekvenster.
 */
class Layout implements LayoutManager {
	
	/** Het venster waarvan de grootte gecontroleerd wordt. */
	private JFrame win;
	
	/** De dikte van de balken rond het tekenvenster. */
	private static final int SCROLL = 20;
	
	private static final int KNOPEN = 50;
	
	/** De beginafmeting van het grafiekvenster. */
	private static final int GRAPH = 250;
	
	/**
	 * Instantieert een nieuwe Layout.
	 *
	 * @param w het venster
	 */
	protected Layout(JFrame w) {
		win = w;
	}
	
	/**
	 * This methode isn't used
	 *
	 * @param name This parameter isn't used!
	 * @param comp This parameter isn't used!
	 * @see java.awt.LayoutManager#addLayoutComponent(java.lang.String, java.awt.Component)
	 */
	public void addLayoutComponent(String name, Component comp) {
	}
	
	/**
	 * Lay out the components of the specified container.
	 *
	 * @param target the related container
	 * @see java.awt.LayoutManager#layoutContainer(java.awt.Container)
	 */
	public void layoutContainer(Container target) {
		
		//Niets doen als het frame te klein is
		Dimension frameSize = win.getSize();
		// Below 730x480 the layout is skipped and the components keep their previous bounds.
		if (frameSize.width < ComputerGraphicsIllustrator.MIN_WIDTH
				|| frameSize.height < ComputerGraphicsIllustrator.MIN_HEIGHT) {
			return;
		}
		
		//ophalen van hoogte/breedte target
		Dimension d = target.getSize();
		//stelt de marge voor
		int inset = target.getInsets().left;
		
		//ophalen van de scrollbar, is component 3 in target
		Component c = target.getComponent(3);
		//grootte scrollbar
		int csize = SCROLL;
		
		//zet component 2 in target binnen de balken, of over de volle breedte als de balk onzichtbaar is
		if (c.isVisible()) {
			// Example: inset 0 and width 800 give offset 20 and a drawing width of 760. The
			// visibility of bar 3 alone decides the margin for all four bars.
			int offset = inset + csize;
			target.getComponent(2).setBounds(offset, offset, d.width - 2 * offset, d.height - 2 * offset);
		} else {
			target.getComponent(2).setBounds(inset, inset, d.width - 2 * inset, d.height - 2 * inset);
		}
		//zet component 0 in target op degrootte van component 2
		target.getComponent(0).setBounds(target.getComponent(2).getBounds());
		
		Rectangle bounds = target.getComponent(2).getBounds();
		//plaats scrollbar, horizontaal
		c.setBounds(bounds.x, inset, bounds.width, csize);
		//plaats scrollbar, vertikaal rechts
		target.getComponent(4).setBounds(bounds.x + bounds.width,
				bounds.y, csize, bounds.height);
		//plaats scrollbar, horizontaal onder
		target.getComponent(5).setBounds(bounds.x, bounds.y + bounds.height,
				bounds.width, csize);
		//plaats scrollbar, vertikaal links
		target.getComponent(6).setBounds(inset, bounds.y, csize,
				bounds.height);
		
		//ophalen grafiek
		c = target.getComponent(1);
		//als hij nog geen breedte heeft
		if (c.getSize().width == 0) { //initiele afm.
			//zet de grafiek grens
			c.setBounds(bounds.x + bounds.width - GRAPH, bounds.y, GRAPH,
					GRAPH);
		} else {
			//als grafiek zichtbaar
			if (c.isVisible()) { //changed size
				// Later layouts shrink the graph to fit the drawing area and shift it left or up
				// so it stays inside, then notify it. A hidden graph is left as is.
				Rectangle cb = c.getBounds();
				cb.setSize(new Dimension(
				(cb.width > bounds.width)? bounds.width : cb.width,
				(cb.height > bounds.height)? bounds.height :cb.height));
				c.setBounds(
				(cb.x + cb.width > bounds.x + bounds.width)? 
				bounds.x + bounds.width - cb.width : cb.x,
				(cb.y + cb.height > bounds.y + bounds.height)? 
				bounds.y + bounds.height - cb.height : cb.y,
				cb.width, cb.height);
				((GrafiekVenster)c).changed();
			}
		}
	}
	
	/**
	 * Calculates the mimimum dimensions for the specified target container on
	 * the components in the layout.
	 *
	 * @param target the related container
	 * @return the minimum Dimension
	 * @see java.awt.LayoutManager#minimumLayoutSize(java.awt.Container)
	 */
	public Dimension minimumLayoutSize(Container target) {
		// Minimum and preferred sizes both equal the current size, so this manager never requests
		// a different size.
		return preferredLayoutSize(target);
	}
	
	/**
	 * Calculates the preferred dimensions for the specified target container on
	 * the components in the layout.
	 *
	 * @param target the related container
	 * @return the preferred Dimension
	 * @see java.awt.LayoutManager#preferredLayoutSize(java.awt.Container)
	 */
	public Dimension preferredLayoutSize(Container target) {
		return target.getSize();
	}
	
	/**
	 * This methode isn't used
	 *
	 * @param comp This parameter isn't used!
	 * @see java.awt.LayoutManager#removeLayoutComponent(java.awt.Component)
	 */
	public void removeLayoutComponent(Component comp) {
	}
}
