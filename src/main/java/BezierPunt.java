import java.awt.Point;

/**
 * Point already stores int coordinates, so the int getters lose nothing.
 */
class BezierPunt extends Point
{
	public BezierPunt(int x, int y)
	{
		super(x,y);
		// Constructs and initializes a Point from the specified (x,y) coordinates.
		// x  X coordinate
   		// y  Y coordinate	
	}
	
	public int getXint()
	{
		return ( (int) super.getX() );
	}
	
	public int getYint()
	{
		return ( (int) super.getY() );
	}
}
