/**
 * Krommen heeft een aantal modes. Deze zijn:<br/>
 * - enkel lagrange<br/>
 * - lagrange met bezier<br/>
 * - bezier met lagrange<br/>
 * - bezier-spline<br/>
 * - bsplines<br/>
 * - bspline normaal<br/>
 * - bspline Curry<br/>
 * Deze klasse bevat de nodige flags om dit mogelijk te maken.
 */

class Modes {
	// Modes voorgesteld door een int		
	public static final int ENKEL_LAGRANGE		= 1;
	/**
	 * The values run from 1 up to 7 in the order of the class comment. Each must stay distinct
	 * because modes are compared by number.
	 */
	public static final int LAGRANGE_MET_BEZIER	= 2;
	public static final int BEZIER_MET_LAGRANGE	= 3;
	public static final int BEZIERSPLINE		= 4;
	public static final int BSPLINES		= 5;
	public static final int BSPLINE_NORMAAL		= 6;
	public static final int BSPLINE_CURRY		= 7;
}
