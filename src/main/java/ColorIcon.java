/*
 * Icon of fixed width and height that fills its rectangle at the given position, either flat in
 * one color or, when gradient is set, with a horizontal gradient from that color at the left edge
 * to white at the right edge.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.Icon;

class ColorIcon
	implements Icon
{
	
	private Color color;
	private boolean gradient;
	private int width;
	private int height;
	
	public ColorIcon(Color color, boolean gradient, int width, int height)
	{
		this.color = color;
		this.gradient = gradient;
		this.width = width;
		this.height = height;
	}	
	
	public void paintIcon(Component parent, Graphics g, int x, int y)
	{
		if (gradient)
		{
			Graphics2D g2 = (Graphics2D)g;
			g2.setPaint(new GradientPaint(x,y,color,x+width,y,Color.white));
			
			g2.fill(new Rectangle2D.Double(x,y,width,height));
		}
		else
		{
			g.setColor(color);
			g.fillRect(x,y,width,height);
		}		
	}
	
	public int getIconWidth()
	{
		return (width);
	}
	
	public int getIconHeight()
	{
		return (height);
	}
}
