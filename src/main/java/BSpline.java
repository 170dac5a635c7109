/*
 * Builds a B-spline curve of a given order from integer control points and a knot vector, and
 * turns it into a drawable path. berekenBasisFuncties first stores, for each knot interval, the
 * basis functions as polynomial coefficient rows built by the Cox–de Boor recursion. berekenShape
 * then combines these rows with the control points into one x and one y polynomial per interval
 * and samples them into a GeneralPath. It also fills two point sets: rounded curve points at the
 * knots, and points between them that getBezier merges with the knot points into one polygon.
 * berekenBasisFuncties sets the knot vector and the order field that later steps read, so it must
 * run before berekenShape and getBezier. Every getter hands out a copy.
 */
import java.awt.geom.GeneralPath;

class BSpline implements Kromme
{
	/**
	 * Column indexes for the x and y coordinate, used both in point arrays and in the per-interval
	 * curve polynomials.
	 */
	private static final int XCO = 0;
	private static final int YCO = 1;
	
	/**
	 * Knot vector, set by berekenBasisFuncties and again by berekenShape; berekenVolgende,
	 * berekenPunten, bezier and knoopPunten read it.
	 */
	private double[] knopen;
	/**
	 * Indexed [knot interval][basis function][polynomial coefficient]; null until computed, or
	 * when there are fewer basis functions than the order.
	 */
	private double[][][] basisFuncties = null;
	private GeneralPath shape = null;
	/**
	 * Curve points at the left knot of each non-empty interval, rounded to whole pixels, possibly
	 * followed by the curve's end point.
	 */
	private int[][] knoopPunten = null;
	/**
	 * Points produced by berekenPunten, trimmed to the number actually produced.
	 */
	private int[][] bezier = null;	
	/**
	 * Scratch buffer sized for the most points bezier can produce; berekenPunten writes into it at
	 * index teller.
	 */
	private int[][] hulp = null;
	
	/**
	 * Number of hulp rows filled so far; bezier resets it to 0 before each run.
	 */
	private int teller = 0;
	
	/**
	 * Order stored by berekenBasisFuncties; getBezier groups points with it, even though
	 * berekenShape takes its own orde argument.
	 */
	private int orde = 0;
	/**
	 * Number of sampling steps over the parameter range, also used as the initial capacity of the
	 * path.
	 */
	private int detail = 500;
	
	/**
	 * For each knot interval i, stores every basis function restricted to that interval as a
	 * coefficient array of length orde, constant term first; for example, order 1 gives the single
	 * value 1 on each non-empty interval.
	 */
	public void berekenBasisFuncties (double [] knopen,int knoopAantal,
										int basisAantal, int orde)
	{
		this.knopen = knopen;
		this.orde = orde;					
		// With fewer basis functions than the order, no curve piece can be formed, so
		// basisFuncties becomes null and berekenShape later yields a null shape.
		if ( basisAantal >= orde )
		{
			basisFuncties =
				new double [knoopAantal-1][][];

			for ( int i = 0; i < knoopAantal-1; i++)
			{				
				double [][] gehele;			
				// Row j holds basis function j of the current order on interval i; berekenVolgende
				// updates a shrinking prefix of rows and leaves the rows after it as they were.
				gehele = new double [knoopAantal-1][orde];
				
				// The order-1 function is 1 only on its own interval and stays 0 for a zero-length
				// (repeated-knot) interval; 1e-5 is the tolerance used throughout for equal knots.
				if ( knopen[i+1] - knopen[i] > 1e-5)
				{					
					gehele[i][0] = 1;
				}
				
				// Raise the order one step at a time, because each step is built from the previous
				// order's rows.
				for ( int a = 2; a <= orde; a++)
				{
					berekenVolgende(gehele,a,knoopAantal-1);
				}
				
				double [][] werkelijk;			
				// Keeps only the first basisAantal rows; these share the row arrays of gehele
				// rather than copying them.
				werkelijk = new double [basisAantal][];
				
				for ( int a = 0; a < basisAantal; a++)
				{
					werkelijk[a]=gehele[a];
				}				
				basisFuncties[i] = werkelijk;
			}		
		}
		else
		{
			basisFuncties = null;
		}
	}
			
	/**
	 * berekenBasisFuncties must run first: without basis functions the shape becomes null. The
	 * path is sampled in detail steps from knopen[lengte] up to knopen[knoopAantal-orde].
	 */
	public void berekenShape (int[][] coord, int coordAantal,
                              int orde,double[] knopen,int knoopAantal)
	{
		int lengte;
		double[][][] parVoorstelling = null;
		this.knopen = knopen;
		
		// One x and one y polynomial per knot interval, or null when no basis functions exist.
		parVoorstelling = this.getParameterVoorstelling(coord, coordAantal);
        // Start at interval orde-1, the first one a curve of this order covers, and skip
        // zero-length intervals; for example, knots 0,0,0,0,1,… with orde 4 start at lengte 3,
        // whose interval [0,1] is non-empty.
        for ( lengte = orde - 1; ((lengte < coordAantal)
                                  && (knopen[lengte + 1] - knopen[lengte] < 1e-5)); lengte++)
		{
		}

        if ( ( parVoorstelling != null ) && ( lengte < coordAantal) )
		{
			
			float dxco = 0, dyco = 0;
			double begin,eind,stap,a;
					
			shape = new GeneralPath(GeneralPath.WIND_EVEN_ODD,detail);
			begin = knopen[lengte];
			eind = knopen[knoopAantal-orde];
			
			// For example, begin 0, eind 1 and detail 500 give steps of 0.002; rounding may stop
			// the loop just short of eind, and the final lineTo covers that gap.
			stap = (eind - begin) / detail;

			// berekenen van begingebied
			a = begin;	
			dxco = (float) Wiskunde.functieWaarde(parVoorstelling[lengte][XCO],begin);			
			dyco =  (float) Wiskunde.functieWaarde(parVoorstelling[lengte][YCO],begin);					
			shape.moveTo(dxco, dyco);
			a = a + stap;

			// berekenen van tussengebied
			while( a <= eind)
			{
                // Once a passes the right knot of the current interval, move on to the next
                // non-empty interval so that the matching polynomial is evaluated.
                if ( a > knopen[lengte + 1])
				{
					lengte++;
                    while ( ( lengte < coordAantal )
                            && ( knopen[lengte + 1] - knopen[lengte ] < 1e-5 ) )
					{
						lengte++;
					}
				}
				dxco =
					(float) Wiskunde.functieWaarde(parVoorstelling[lengte][XCO],a);	
				dyco =
					(float) Wiskunde.functieWaarde(parVoorstelling[lengte][YCO],a);	
				shape.lineTo(dxco,dyco);	
				a = a + stap;				
			}	

			// berekenen van eindgebied
			a = eind;
			dxco = (float) Wiskunde.functieWaarde(parVoorstelling[lengte][XCO],a);			
			dyco =  (float) Wiskunde.functieWaarde(parVoorstelling[lengte][YCO],a);		 						
			shape.lineTo(dxco,dyco);						
			
			// berekenen knoopPunten
			this.knoopPunten(parVoorstelling,knoopAantal,orde);
			
			// berekenen bezierPunten
			this.bezier(coord,coordAantal,orde);
		}
		else
		{
			// No basis functions give a null shape; basis functions without a non-empty interval
			// give an empty path. In both cases the point sets are cleared.
			if ( parVoorstelling == null )
			{
				this.shape = null;
			}
			else
			{
				this.shape = new GeneralPath(GeneralPath.WIND_EVEN_ODD,detail);
			}
			
			this.knoopPunten = null;
			this.bezier = null;
		}	
	}
	
    /**
     * Deep copy; it assumes every interval block has at least one row, because the row width is
     * read from row 0.
     */
    public double[][][] getBasisFuncties()
	{
		if ( basisFuncties == null )
		{
			return ( null );
		}
		else
		{
			double [][][] dummy = new double [basisFuncties.length][][];
			double [][] basis;			
			
			for ( int a = 0; a < basisFuncties.length; a++)
			{
				int b = basisFuncties[a].length;
				int c = basisFuncties[a][0].length;
				
				basis = new double[b][c];
				
				for (int d = 0; d < b; d++)
				{
					for (int e = 0; e < c; e++)
					{
						basis[d][e] = basisFuncties[a][d][e];
					}
				}
				dummy[a] = basis;
			}	
			return(dummy);
		}				
	}
	
	/**
	 * Merges knot points and inner points into one polygon: a knot point goes before every
	 * (orde-2)th inner point, and the remaining knot points follow at the end; for example, orde 4
	 * gives K0 B0 B1 K1 B2 B3 K2. It uses the orde field from berekenBasisFuncties and needs
	 * knoopPunten whenever bezier is set.
	 */
	public int[][] getBezier()
	{
		int[][] bez;
		int a = 0, b = 0, c = 0,d = 0;
		
		if( bezier == null)
		{
			return( null);
		}
		else
		{						
			bez = new int[bezier.length + knoopPunten.length][2];			
			
			while (c < bezier.length)
			{				
				if ( (c) % ( orde - 2 ) == 0 )
				{					
					for ( d = 0; d < 2; d++)
					{
						bez[a][d] = knoopPunten[b][d];
					}	
					a++;
					b++;
				}
				
				for (d = 0; d < 2; d++)
				{
					bez[a][d] = bezier[c][d];
				}	
				c++;
				a++;				
			}
			
			while (b < knoopPunten.length)
			{				
				for ( d = 0; d < 2; d++)
				{
					bez[a][d] = knoopPunten[b][d];
				}	
				b++;
				a++;								
			}
				
			return(bez);
		}
	}
	
	/**
	 * Copy of the inner points alone, without the knot points.
	 */
	protected int[][] getBezierHulp()
	{
		int a, b;
		if( bezier == null)
		{
			return( null);
		}
		else
		{
			int[][] bez = new int[bezier.length][2];
			
			for (a = 0; a < bezier.length; a++)
			{
				for (b = 0; b < 2; b++)
				{
					bez[a][b] = bezier[a][b];
				}	
			}	
			return(bez);
		}
	}
	
	public int getDetail()
	{
		return( detail );
	}

	public int[][] getKnoopPunten()
	{
		if ( knoopPunten == null )
		{
			return( null);
		}
		else
		{
			int[][] dummy = new int[knoopPunten.length][2];
			
			for (int a = 0; a < knoopPunten.length ; a++)
			{
				for (int b = 0; b < 2; b++)
				{
					dummy[a][b] = knoopPunten[a][b];
				}	
			}	
			return(dummy);
		}				
	}
	
	public GeneralPath getShape()
	{
		if ( shape == null )
		{
			return( null );
		}
		else
		{
			// Returns a new path on each call, so callers can transform it without changing the
			// stored shape.
			return( new GeneralPath(shape) );
		}
	}
	
	/**
	 * Stores the caller's array itself without copying, so any later change the caller makes shows
	 * up here; the same holds for the other array setters.
	 */
	public void setBasisFuncties(double[][][] basisFuncties)
	{
		if ( basisFuncties == null )
		{
			this.basisFuncties = null;
		}
		else
		{
			this.basisFuncties = basisFuncties;
		}
	}
	
	protected void setBezierHulp (int[][] bezier)
	{
		if ( bezier == null )
		{
			this.bezier = null;
		}
		else
		{
			this.bezier = bezier;
		}
	}

	public void setDetail( int detail )
	{
		this.detail = detail;
	}
	
	public void setKnoopPunten(int[][] punten )
	{
		if ( punten == null )
		{
			this.knoopPunten = null;
		}
		else
		{
			this.knoopPunten = punten;
		}
	}
	
	public void setShape(GeneralPath shape)
	{
		this.shape = shape;
	}
	
	/**
	 * Knot-weighted averaging, applied recursively: each level replaces n points by n-1. Point a
	 * becomes ((knopen[start+a]-knopen[knoop])*P[a] +
	 * (knopen[knoop]-knopen[start+a-graad+level])*P[a+1]) / noemer, and this repeats until one
	 * point is left, which is rounded into hulp.
	 */
	private void berekenPunten(double[][] punten,int graad,int level,
								int knoop,int start, boolean verder)
	{
		// punten bevat de punten van het huidige niveau
		double[][] volgende;
		
		int aantal = punten.length - 1;
		int a;
		
		if ( aantal >= 0)
		{
			if ( aantal == 0)
			{
				// Rounds half up, so 12.5 becomes 13 and -12.5 becomes -12; this is the field
				// teller, not the local double of the same name declared in the loop below.
				hulp[teller][0] = (int) Math.floor(punten[0][0] + 0.5);
				hulp[teller][1] = (int) Math.floor(punten[0][1] + 0.5);
				teller++;
			}
			else
			{
				volgende = new double[aantal][2];
				
				for (a = 0; a < aantal; a++)
				{
					// This local teller holds a numerator and hides the field teller only inside
					// the loop body.
					double teller,noemer;
					
					noemer = knopen[start + a] - knopen[start + a - graad + level];
					
					// xco
					teller = knopen[start + a] - knopen[knoop];
					volgende[a][0] = (teller / noemer ) * punten[a][0];
					
					teller = knopen[knoop] - knopen[start + a - graad + level];
					volgende[a][0] = volgende[a][0] +
											( teller / noemer ) * punten[a + 1][0];
					
					// yco
					teller = knopen[start + a] - knopen[knoop];
					volgende[a][1] = (teller / noemer ) * punten[a][1];
					
					teller = knopen[knoop] - knopen[start + a - graad + level];
					volgende[a][1] = volgende[a][1] + ( teller  / noemer ) * punten[a + 1][1];
				}
				berekenPunten(volgende,graad,level + 1,knoop,start,verder);
				
				// Branch to knoop+1 only from the main path (verder false) and only while the new
				// level still has two or more points; branches pass true, so they never branch
				// again.
				if ((! verder) && (aantal > 1))
				{
					berekenPunten(volgende,graad,level + 1,knoop + 1,start,true);
				}
			}
		}
	}
	
	/**
	 * One Cox–de Boor step done in place: row a becomes (t-t_a)/(t_{a+orde-1}-t_a) times row a
	 * plus (t_{a+orde}-t)/(t_{a+orde}-t_{a+1}) times row a+1, each linear factor held as
	 * [constant, slope]. Rows are updated in increasing a, so row a+1 still holds the lower order
	 * when row a reads it.
	 */
	private void berekenVolgende( double [][] matrix, int orde,int intervalAantal)
	{
		int a;
		
		double[] eerste = new double[2];

		double [] laatste = new double[2];
		
		for (a = 0; a <= intervalAantal - orde; a++)
		{
			// A zero-width span makes its term zero, the usual 0/0 = 0 rule for repeated knots;
			// this test is for exact zero, not the 1e-5 tolerance.
			if ( (knopen[(a + orde) - 1] - knopen[a]) == 0)
			{
				eerste[0] = 0;
				eerste[1] = 0;
			}
			else
			{
				eerste[0] = (-knopen[a] / ( knopen[(a + orde) - 1] - knopen[a] ) );
				eerste[1] = 1 / ( knopen[(a + orde) - 1] - knopen[a] );
			}
			
			if ((knopen[(a + orde)] - knopen[a + 1]) == 0)
			{
				laatste[0] = 0;
				laatste[1] = 0;
			}
			else
			{
				laatste[0] = knopen[(a + orde)] / ( knopen[(a + orde)] - knopen[a + 1] );
				laatste[1] = -1 /( knopen[(a + orde)] - knopen[a + 1] );	
			}
			
			matrix[a] = Wiskunde.telOp(
							Wiskunde.vermenigvuldig(matrix[a],eerste,matrix[a].length),
								Wiskunde.vermenigvuldig(matrix[a + 1],laatste,matrix[a + 1].length));
		}	
	}

	/**
	 * For each window b of orde-2 control points coord[b+1..b+orde-2] whose knot interval knoop is
	 * non-empty, runs berekenPunten at knoop and at knoop+1; orde 4 yields two points per window,
	 * which matches the hulp size lengte*(orde-2).
	 */
	private void bezier(int[][] coord,int coordAantal,int orde)
	{
		// Number of windows; for example, 7 control points with orde 4 give 4.
		int lengte = coordAantal - orde + 1;
				
		teller = 0;
		
		if( lengte >= 1 )
		{
			// er zijn hulppunten
            int level, knoop, start;
            double[][] punten = null;
			
			hulp =	new int[lengte * (orde - 2)][2];
			punten = new double[orde - 2][2];
			
			for (int b = 0; b < lengte; b++)
			{
				// bepalen van de nodige punten voor de berekeningen;
							
				for ( int a = 0; a < ( orde - 2); a++)
				{
					punten[a][0] = coord[b + a + 1][0];
					punten[a][1] = coord[b + a + 1][1];
				}
				
				level = 1;
				
				knoop = orde - 2 + b + 1;

				if ( !( knopen[knoop + 1] - knopen[knoop] < 1e-5 ) )
				{
					// volledig triangleren
					start = orde + b + 1;
					
					berekenPunten(punten,orde,level,knoop,start,false);
				
					// ook vanaf de volgende knoop berekenen
					if ( punten.length > 1 )
					{
						berekenPunten(punten,orde,level,knoop + 1,start,true);
					}				
				}
			}
			
			// Trim to the points actually produced, since skipped windows leave hulp rows unused.
			bezier = new int[teller][2];
			
			for (int a = 0; a < teller; a++)
			{
				for (int b = 0; b < 2; b++)
				{
					bezier[a][b] = hulp[a][b];	
				}
			}			
		}
		else
		{
			bezier = null;
		}
	}
			
	/**
	 * For each interval a, sums coord[c] times basis function c over all control points, which
	 * gives x and y as polynomials in the parameter; each interval needs at least coordAantal
	 * basis-function rows.
	 */
	private double[][][] getParameterVoorstelling(int[][] coord, int coordAantal)
	{
		double[][][] dummy = null;
		int i,xco,yco,a,b;
		
		if ( basisFuncties == null)
		{
			dummy = null;
		}
		else
		{
			// Nodig voor Parametervoorstelling
			dummy = new double[basisFuncties.length][2][coordAantal];
			
			for ( a =0; a < basisFuncties.length; a++)
			{
				i = 0;
				b = 0;
								
				dummy[a][XCO] = Wiskunde.factor(basisFuncties[a][b],coord[i][XCO]);
				dummy[a][YCO] = Wiskunde.factor(basisFuncties[a][b],coord[i][YCO]);
				
				for (int c = 1; c < coordAantal; c++)
				{
					xco = coord[i + c][0];
					yco = coord [i + c][1];
					
					dummy[a][XCO] =
						Wiskunde.telOp(dummy[a][XCO], Wiskunde.factor(basisFuncties[a][b + c],xco));
					
					dummy[a][YCO] =
						Wiskunde.telOp(dummy[a][YCO], Wiskunde.factor(basisFuncties[a][b + c],yco));					
				}	
			}	
		}		
		return(dummy);
	}

	/**
	 * Evaluates the curve at the left knot of each non-empty interval from orde-1 up to
	 * knoopAantal-orde, rounding half up. If the last of these intervals is empty, it adds the end
	 * of the last non-empty interval, evaluated with that interval's polynomial at its right knot.
	 */
	private void knoopPunten(double[][][] parVoorst, int knoopAantal, int orde)
	{
		int[][] dummy;
		
		//bepalen lengte knoopPunten
		int lengte = knoopAantal - 2 * ( orde - 1);
		
		dummy = new int[lengte][2];
		
		lengte = knoopAantal - orde + 1;	
			
		int b = 0;
						
		for ( int c = orde - 1; c < lengte; c++)
		{
			if ( knopen[c + 1] - knopen[c] > 1e-5 )
			{
				// algemene berekening
				dummy[b][0] = (int) Math.floor(Wiskunde.functieWaarde(
										parVoorst[c][0],knopen[c]) + 0.5);
				dummy[b][1] = (int) Math.floor(Wiskunde.functieWaarde(
										parVoorst[c][1],knopen[c]) + 0.5);		
				b++;
			}
		}
		
		// berekeningen voor laatste punt			
		if ( knopen[lengte] - knopen[lengte -1] < 1e-5)
		{
			// laatste waarde = eindwaarde
			int c = lengte - 1;
			// Walk left past repeated knots until knopen[c] is the right end of the last non-empty
			// interval, which has index c-1.
			while (( knopen[c] - knopen[c - 1] ) < 1e-5)
			{
				c--;	
			}											
			dummy[b][0] = (int) Math.floor(Wiskunde.functieWaarde(
										parVoorst[c - 1][0],knopen[c]) + 0.5);
			dummy[b][1] = (int) Math.floor(Wiskunde.functieWaarde(
										parVoorst[c - 1][1],knopen[c]) + 0.5);		
			b++;
		}

		// Trim to the b points actually found.
		knoopPunten = new int[b][2];		
		for (int a = 0; a < b; a++)
		{
			for ( int c = 0; c < 2; c++)
			{
				knoopPunten[a][c] = dummy[a][c];
			}
		}		
	}
}
