import java.awt.geom.GeneralPath;

/**
 * Een Lagrange-kromme gedefinieerd door zijn basisfuncties en zijn knooppunten
 */

class Lagrange implements Kromme {
	private static final int	XCO				=	0;
	private static final int	YCO				=	1;

	private double[]	knopen;			// knopen
	private double[][]	basisFuncties	=	null;	// basisfuncties
	private GeneralPath	shape			=	null;	// het pad dat de kromme voorstelt
	private int[][]		knoopPunten		=	null;	// coordinaten van de knooppunten
	private int			detail			=	500;	// aantal lijnstukken in het pad

// LEES-METHODES
	
	public double[][][] getBasisFuncties() {
		// Returns a copy wrapped in a one-element outer array, mirroring setBasisFuncties().
		// Changing the result leaves this curve untouched.
		if (basisFuncties == null) {
			return null;
		}
		double[][][] tmp = new double[1][][];
		int n = basisFuncties[0].length;
		double[][] tmp2 = new double[n][n];
		for (int i = 0;i < n;i++) {
			for (int j = 0;j < n;j++) {
				tmp2[i][j] = basisFuncties[i][j];
			}
		}
		tmp[0] = tmp2;
		return tmp;
	}

	public int[][] getBezier() {
		return null;
	}

	/**
	 * Rounds to the nearest integer through floor(v + 0.5): 2.5 gives 3 and -2.5 gives -2.
	 */
	public int[] getCoords(double t,int[][] knopen,int orde) {
		int[] tmp = new int[2];
		double[][] parameterVoorstelling = getParameterVoorstelling(knopen,orde);
		tmp[XCO] = (int)Math.floor(Wiskunde.functieWaarde(parameterVoorstelling[XCO],t) + 0.5);
		tmp[YCO] = (int)Math.floor(Wiskunde.functieWaarde(parameterVoorstelling[YCO],t) + 0.5);
		return tmp;
	}

	public int getDetail() {
		return detail;
	}

	public int[][] getKnoopPunten() {
		if (knoopPunten == null) {
			return null;
		}
		int lengte = knoopPunten.length;
		int[][] tmp = new int[lengte][2];
		for (int i = 0;i < lengte;i++) {
			for (int j = 0;j < 2;j++) {
				tmp[i][j] = knoopPunten[i][j];
			}
		}
		return tmp;
	}

	public GeneralPath getShape() {
		if (shape == null) {
			return null;
		} else {
			return new GeneralPath(shape);
		}
	}

// SCHRIJF-METHODES
		
	public void setBasisFuncties(double[][][] basisFuncties) {
		if (basisFuncties == null) {
			this.basisFuncties = null;
		} else {
			// Only the first element is kept. It is stored without copying.
			this.basisFuncties = basisFuncties[0];
		}
	}

	public void setDetail(int detail) {
		this.detail = detail;
	}

	public void setKnoopPunten(int[][] knoopPunten) {
		if (knoopPunten == null) {
			this.knoopPunten = null;
		} else {
			this.knoopPunten = knoopPunten;
		}
	}
	
	public void setShape(GeneralPath shape) {
		this.shape = shape;
	}

// REKEN-METHODES

	/**
	 * 	Bepaalt de basisfuncties recursief uit de knoopwaarden.
	 *	@param  knopen		een rij met de knoopwaarden op de x-as, oplopend van links naar rechts
	 *	@param  orde		het aantal basisfuncties; bij minder dan 2 worden er geen basisfuncties bepaald
	 *	@param  rang		wordt niet gebruikt
	 *	@param  soortKnoop	wordt niet gebruikt
	 */
	public void berekenBasisFuncties(double[] knopen,int orde,int rang,int soortKnoop) {
		this.knopen = knopen;
		// With fewer than two values there are no basis functions, so berekenShape() will set
		// shape and knoopPunten to null.
		if (orde < 2) {
			basisFuncties = null;
			return;
		}
		double[][] tmpBasisFuncties = new double[orde][orde];
		// Opstarten van de recursievergelijking met de constante 1
		tmpBasisFuncties[0][0] = 1;
		// Each step multiplies by linear factors and raises the degree by one. After orde-1 steps
		// there are orde polynomials of degree orde-1. Index 0 holds the constant term.
		for (int k = 1;k < orde;k++) {
			berekenVolgende(k,tmpBasisFuncties,orde);
		}
		// Bewaren van de basisfuncties
		basisFuncties = tmpBasisFuncties;
	}

	public void berekenShape(int[][] data,int aantalDataPunten,int rang, double[] knopen,int soortKnoop) {
		// Aanmaken en initialiseren van het path
		this.knopen = knopen;
		double[][] parameterVoorstelling = getParameterVoorstelling(data,aantalDataPunten);
		if (parameterVoorstelling != null) {
			// The start point uses coefficient 0, which is the polynomial's value at t = 0.
			shape = new GeneralPath(GeneralPath.WIND_EVEN_ODD,detail);
			float xco = (float)parameterVoorstelling[XCO][0];
			float yco = (float)parameterVoorstelling[YCO][0];
			shape.moveTo(xco,yco);
			// Aanmaken en uitzetten van de kromme
			for (double t = 1.0/detail;t <= 1.0 + 1.0e-10;t += 1.0/detail) {
				xco = (float)(Wiskunde.functieWaarde(parameterVoorstelling[XCO],t));
				yco = (float)(Wiskunde.functieWaarde(parameterVoorstelling[YCO],t));
				shape.lineTo(xco,yco);
			}
			// Bepalen van de coordinaten van de knopen
			knoopPunten = new int[aantalDataPunten][2];
			for (int i = 0;i < aantalDataPunten;i++) {
				for (int j = 0;j < 2;j++) {
					knoopPunten[i][j] = data[i][j];
				}
			}
		} else {
			shape = null;
			knoopPunten = null;
		}
	}
	
	/**
	 *	Berekent de volgende stap van de recursie: de basisfuncties 0 tot index
	 *	worden opnieuw bepaald uit de vorige basisfuncties.
	 *
	 *	@param index	de stap van de recursie
	 *	@param bases	de basisfuncties, worden ter plaatse aangepast
	 *	@param orde		het aantal basisfuncties
	 */
	 private void berekenVolgende(int index,double[][] bases,int orde) {
		double[] xcoefs = new double[orde];
		double[] ycoefs = new double[orde];
		// Order matters: index is filled from the old bases[index-1], j runs downward so
		// bases[j-1] is still the previous step's value, and bases[0] comes last.
		bases[index] = Wiskunde.vermenigvuldig(bases[index - 1],getLinks(index,index,orde),orde);
		for (int j = index-1;j > 0;j--) {
			bases[j] = Wiskunde.telOp(
					Wiskunde.vermenigvuldig(bases[j-1],getLinks(j,index,orde),orde),
					Wiskunde.vermenigvuldig(bases[j],getRechts(j,index,orde),orde));
		}
		bases[0] = Wiskunde.vermenigvuldig(bases[0],getRechts(0,index,orde),orde);
	}
	
	/**
	 *	Bepaalt op basis van de knoopwaarden de coëfficienten b en a in de vergelijking: aX+b
	 *
	 *	@param  i			index van de basisfunctie
	 *	@param  k			stap van de recursie
	 *	@param  m			orde
	 */
	private double[] getLinks(int i,int k,int m) {
		double[] tmp = new double[2];
		// Gives (x - knopen[i-1]) / (knopen[m-k+i-1] - knopen[i-1]). Equal knot values divide by
		// zero. Example: m=3, k=1, i=1 with knots 0, 0.5, 1 gives {0, 1}, that is x.
		tmp[0] = -knopen[i - 1] / (knopen[m - k + i - 1] - knopen[i - 1]);
		tmp[1] = 1 / (knopen[m - k + i - 1] - knopen[i - 1]);
		return tmp;
	}
	
	/**
	 *	Bepaalt op basis van de knoopwaarden de coëfficienten b en a in de vergelijking: aX+b
	 *
	 *	@param  i			index van de basisfunctie
	 *	@param  k			stap van de recursie
	 *	@param  m			orde
	 */
	private double[] getRechts(int i,int k,int m) {
		double[] tmp = new double[2];
		// Gives (knopen[m-k+i] - x) / (knopen[m-k+i] - knopen[i]). With the same knots and i=0
		// this gives {1, -1}, that is 1 - x.
		tmp[0] = knopen[m - k + i] / (knopen[m - k + i] - knopen[i]);
		tmp[1] = -1 / (knopen[m - k + i] - knopen[i]);
		return tmp;
	}

	/**
	 *	Stelt het functiehandvat op van een parametervoorstelling x(t) en y(t)
	 *	@param	data			de lijst met controlepunten voor de kromme
	 *	@param	aantalDataPunten	het aantal controlepunten
	 *	@return	een functiehandvat met twee rijen : een rij met x-coordinaat en een rij met y-coordinaat; deze rijen zijn samengesteld uit de functiehandvatten van de basisfuncties en de coordinaten van de controlepunten, of null als er geen basisfuncties zijn
	 */
	private double[][] getParameterVoorstelling(int[][] data,int aantalDataPunten) {
		// x(t) is the sum of x_i * B_i(t), and likewise y(t). aantalDataPunten may not exceed the
		// number of basis functions.
		if (basisFuncties == null) {
			return null;
		}
		double[][] tmp = new double[2][aantalDataPunten];
		tmp[XCO] = Wiskunde.factor(basisFuncties[0],data[0][0]);
		tmp[YCO] = Wiskunde.factor(basisFuncties[0],data[0][1]);
		for (int i = 1;i < aantalDataPunten;i++) {
			tmp[XCO] = Wiskunde.telOp(tmp[XCO],Wiskunde.factor(basisFuncties[i],data[i][0]));
			tmp[YCO] = Wiskunde.telOp(tmp[YCO],Wiskunde.factor(basisFuncties[i],data[i][1]));
		}
		return tmp;
	}
}
