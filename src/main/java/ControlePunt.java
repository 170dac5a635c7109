/*
 * Paints a control point as a 14-pixel circle filled from the drawing window's current point color
 * at the left edge to white at the right; the color is read on every paint.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import javax.swing.Icon;

class ControlePunt implements Icon
{
    private static final int size = 14;
    private TekenVenster teken;

    protected ControlePunt(TekenVenster teken)
    {
	this.teken=teken;
    }

    public int getIconHeight() {return size;}
    public int getIconWidth() {return size;}
   
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
	Color oldColor = g.getColor();
	Graphics2D g2 = (Graphics2D)g;
	g2.setPaint(new GradientPaint(x,y+size/2,teken.kleurPunt,
				      x+size,y+size/2,Color.white));
	g2.fill(new Ellipse2D.Double(x,y,size,size));
	// Setting the color back also replaces the gradient paint on the Graphics2D.
	g.setColor(oldColor);
    }
}
