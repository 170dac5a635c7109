import java.awt.Point;
import java.util.ArrayList;

/**
 * Stärk's hulpconstructie voor de overgang tussen de twee segmenten van een Bezier-spline. Het
 * eerste segment b_0..b_n ligt op [0,u], het tweede c_0..c_n op [u,1], met b_n = c_0. Niveau i van
 * de constructie extrapoleert elk segment met de Casteljau tot over het andere; de overgang is C^c
 * precies als op elk niveau 1..c de paren punten samenvallen.
 */
class Starkhulpconstructie {
	private int graad;
	private BezierSpline spline;
	private int continuiteit;
	/**
	 * rijP[i][m] = B^i_(n-c+m) uit het eerste segment, rijQ[i][m] = C^i_m uit het tweede, m = 0..c-i.
	 */
	private double[][][] rijP;
	private double[][][] rijQ;
	private ArrayList segmentP;
	private ArrayList segmentQ;

	public Starkhulpconstructie(int graad, WorkSpace ws) {
		this.graad = graad;
		this.spline = new BezierSpline(ws);
	}

	/**
	 * Only 1..graad can be drawn; any other value is refused.
	 */
	public boolean setContinuiteit(int c) {
		continuiteit = c;
		return c >= 1 && c <= graad;
	}

	/**
	 * Reads the spline as it is now and computes the rows of every level 1..c.
	 */
	public void berekenhulppunten() {
		int c = continuiteit;
		int n = graad;
		segmentP = spline.geefSegmentP();
		segmentQ = spline.geefSegmentQ();
		double u = spline.geefknoopwaarden()[1];
		double tau = 1 / u;
		double sigma = -u / (1 - u);
		rijP = new double[c + 1][][];
		rijQ = new double[c + 1][][];
		rijP[0] = new double[c + 1][];
		rijQ[0] = new double[c + 1][];
		for (int m = 0; m <= c; m++) {
			// P_k = b_(n-k), so b_(n-c+m) is P_(c-m); Q_k = c_k
			rijP[0][m] = coordinaten((Punt) segmentP.get(c - m));
			rijQ[0][m] = coordinaten((Punt) segmentQ.get(m));
		}
		for (int i = 1; i <= c; i++) {
			rijP[i] = casteljauStap(rijP[i - 1], tau);
			rijQ[i] = casteljauStap(rijQ[i - 1], sigma);
		}
	}

	public Point[] geefRijHulppuntenP(int i) {
		return naarPunten(rijP[i]);
	}

	public Point[] geefRijHulppuntenQ(int i) {
		return naarPunten(rijQ[i]);
	}

	/**
	 * Where the first segment wants c_i, and c_i itself.
	 */
	public Point[] geefPuntenpaar1(int i) {
		return new Point[] {naarPunt(rijP[i][continuiteit - i]), naarPunt(coordinaten((Punt) segmentQ.get(i)))};
	}

	/**
	 * Where the second segment wants b_(n-i), and b_(n-i) itself.
	 */
	public Point[] geefPuntenpaar2(int i) {
		return new Point[] {naarPunt(rijQ[i][0]), naarPunt(coordinaten((Punt) segmentP.get(i)))};
	}

	/**
	 * The pairs {B^i_j, C^(n-i-j)_i} for j = n-c..n-i-1, which coincide when the joint is C^c.
	 */
	public ArrayList<Point[]> geefStarkgelijken(int i) {
		ArrayList<Point[]> paren = new ArrayList<Point[]>();
		int n = graad;
		for (int j = n - continuiteit; j <= n - i - 1; j++) {
			paren.add(new Point[] {naarPunt(rijP[i][j - (n - continuiteit)]), naarPunt(rijQ[n - i - j][i])});
		}
		return paren;
	}

	private static double[][] casteljauStap(double[][] rij, double t) {
		double[][] volgende = new double[rij.length - 1][2];
		for (int j = 0; j < volgende.length; j++) {
			for (int k = 0; k < 2; k++) {
				volgende[j][k] = (1 - t) * rij[j][k] + t * rij[j + 1][k];
			}
		}
		return volgende;
	}

	private static double[] coordinaten(Punt p) {
		return new double[] {p.getX(), p.getY()};
	}

	private static Point naarPunt(double[] p) {
		return new Point((int) Math.floor(p[0] + 0.5), (int) Math.floor(p[1] + 0.5));
	}

	private static Point[] naarPunten(double[][] rij) {
		Point[] punten = new Point[rij.length];
		for (int m = 0; m < rij.length; m++) {
			punten[m] = naarPunt(rij[m]);
		}
		return punten;
	}
}
