import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Het model waar elk venster naar luistert: de kromme (Lagrange of BSpline), de mode, de
 * controlepunten, de knopenvector, de graad, het detail, de zoom, undo/redo en het bestand. Na elke
 * wijziging wordt de kromme herberekend en krijgen de listeners changed(), in de volgorde waarin
 * ze zich aanmeldden.
 */
class WorkSpace {
	private static final int XCO = 0, YCO = 1;

	/**
	 * Ascending zoom factors. 1.0 must stay in the table.
	 */
	private static final double[] ZOOMTABEL = {0.25, 0.5, 0.75, 1.0, 1.5, 2.0, 3.0, 4.0, 8.0};

	public boolean toonGreville = false;
	public boolean inBeziersplineConvertie = false;

	private Kromme kromme;
	private int mode;
	private int[][] coords;
	private double[] knopen;
	/**
	 * Degree of a B-spline; a Lagrange curve has degree n-1 instead.
	 */
	private int graad;
	private int detail = 500;
	private boolean dragging = false;
	private boolean gedetailleerdSlepen = true;
	private double zoomFactor;
	private ArrayList bezierLijst;
	private double[] greville = new double[0];
	private Starkhulpconstructie stark;
	private boolean lagrangeBezierGeschakeld = false;

	/**
	 * While saven is false, changes only set the data; berekenNaGroepsbewerking ends the group.
	 */
	private boolean saven = true;
	private Toestand groepToestand;
	private Toestand sleepToestand;
	private Stack undoStapel = new Stack();
	private Stack redoStapel = new Stack();
	private boolean veranderd;
	private File bestand;

	private ArrayList listeners = new ArrayList();
	private KnopenVenster knopenvenster;
	private TekenVenster tekenvenster;

	/**
	 * Wat een undo-stap bewaart.
	 */
	private static class Toestand {
		int mode;
		int graad;
		int[][] coords;
		double[] knopen;
		ArrayList bezier;
	}

	public WorkSpace(Kromme kromme) {
		begin(kromme);
		bereken();
	}

	public void setKnopenvenster(KnopenVenster knopenvenster) {
		this.knopenvenster = knopenvenster;
	}

	public void setTekenvenster(TekenVenster tekenvenster) {
		this.tekenvenster = tekenvenster;
	}

	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	public void fireStateChanged() {
		for (int i = 0; i < listeners.size(); i++) {
			((Listener) listeners.get(i)).changed();
		}
	}

	/**
	 * Start een nieuwe, lege kromme van het gegeven type.
	 */
	public void nieuw(Kromme kromme) {
		begin(kromme);
		bereken();
		fireStateChanged();
	}

	private void begin(Kromme kromme) {
		this.kromme = kromme;
		mode = isLagrange() ? Modes.ENKEL_LAGRANGE : Modes.BSPLINES;
		graad = 3;
		coords = new int[0][2];
		bezierLijst = new ArrayList();
		maakUniform();
		undoStapel.clear();
		redoStapel.clear();
		veranderd = false;
		bestand = null;
		zoomFactor = 1.0;
		toonGreville = false;
		stark = null;
		if (tekenvenster != null) {
			tekenvenster.nieuwVenster();
			if (isLagrange()) {
				tekenvenster.nieuwLagrangeVenster();
			} else {
				tekenvenster.nieuwBsplineVenster();
			}
		}
	}

// LEES-METHODES

	public boolean isLagrange() {
		return kromme instanceof Lagrange;
	}

	public boolean vergelijkMode(int mode) {
		return this.mode == mode;
	}

	public int[][] getCoords() {
		return kopie(coords);
	}

	public int getAantalControlePunten() {
		return coords.length;
	}

	public double[] getKnopenVector() {
		return knopen.clone();
	}

	public int getAantalKnopen() {
		return knopen.length;
	}

	public int getGraad() {
		return isLagrange() ? coords.length - 1 : graad;
	}

	public double geefTmin() {
		return knopen[0];
	}

	public double geefTmax() {
		return knopen[knopen.length - 1];
	}

	public double geefTminReeel() {
		return isLagrange() ? 0 : knopen[graad];
	}

	public double geefTmaxReeel() {
		return isLagrange() ? 1 : knopen[knopen.length - graad - 1];
	}

	public GeneralPath getShape() {
		return kromme.getShape();
	}

	public double[][][] getBasisFuncties() {
		return kromme.getBasisFuncties();
	}

	public int[][] getKnoopPunten() {
		return kromme.getKnoopPunten();
	}

	/**
	 * Index of the last point within straal of (x,y), or -1.
	 */
	public int getSelectedIndex(int x, int y, int straal) {
		for (int i = coords.length - 1; i >= 0; i--) {
			if (Point.distance(x, y, coords[i][XCO], coords[i][YCO]) <= straal) {
				return i;
			}
		}
		return -1;
	}

	public int getBezierIndex(int x, int y, int straal) {
		for (int i = bezierLijst.size() - 1; i >= 0; i--) {
			if (((BezierPunt) bezierLijst.get(i)).distance(x, y) <= straal) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * p minus point i; in mode 3 point i is the Bezier point.
	 */
	public Point getOffSet(int i, Point p, int straal) {
		Point punt = vergelijkMode(Modes.BEZIER_MET_LAGRANGE) ? (Point) bezierLijst.get(i)
				: new Point(coords[i][XCO], coords[i][YCO]);
		return new Point(p.x - punt.x, p.y - punt.y);
	}

// CONTROLEPUNTEN EN KNOPEN

	public void addControlePunt(int x, int y) {
		voorWijziging();
		coords = voegIn(coords, coords.length, new int[] {x, y});
		maakUniform();
		naWijziging();
	}

	/**
	 * While slepen the curve follows without an undo step; the release is one undo step back to
	 * before the drag.
	 */
	public void changeControlePunt(int i, int x, int y, boolean slepen) {
		begintSlepen();
		coords[i] = new int[] {x, y};
		eindigtSlepen(slepen);
	}

	public void setDragging(boolean dragging) {
		this.dragging = dragging;
	}

	public void changeDetailSlepen() {
		gedetailleerdSlepen = !gedetailleerdSlepen;
	}

	public void setDetail(int detail) {
		this.detail = detail;
		bereken();
		fireStateChanged();
	}

	/**
	 * Sets knots i..i+aantal-1 to waarde.
	 */
	public void changeKnoop(int i, double waarde, int aantal) {
		boolean gelijk = true;
		for (int k = i; k < i + aantal; k++) {
			gelijk = gelijk && knopen[k] == waarde;
		}
		if (gelijk) {
			return;
		}
		voorWijziging();
		for (int k = i; k < i + aantal; k++) {
			knopen[k] = waarde;
		}
		naWijziging();
	}

	public void zetKnoop(int i, double waarde) {
		changeKnoop(i, waarde, 1);
	}

	/**
	 * Inserts a knot and keeps the curve. A B-spline gets one more control point by knot insertion;
	 * a Lagrange curve gets its own point at t = waarde, in the knot's place.
	 */
	public void addKnoop(double waarde) {
		if (getShape() == null) {
			return;
		}
		voorWijziging();
		if (isLagrange()) {
			int plaats = invoegPlaats(waarde);
			coords = voegIn(coords, plaats, ((Lagrange) kromme).getCoords(waarde, coords, coords.length));
			knopen = voegIn(knopen, plaats, waarde);
		} else {
			double t = Math.max(geefTminReeel(), Math.min(geefTmaxReeel(), waarde));
			coords = afronden(voegKnoopIn(naarDouble(coords), t));
		}
		naWijziging();
	}

	public void toevoegenKnoop(double waarde) {
		knopen = voegIn(knopen, invoegPlaats(waarde), waarde);
	}

	public void toevoegenControlePunt(int x, int y) {
		coords = voegIn(coords, coords.length, new int[] {x, y});
	}

	public void verhoogOrde() {
		graad++;
		stark = null;
	}

	public void setSaven(boolean saven) {
		if (this.saven && !saven) {
			groepToestand = geefToestand();
		}
		this.saven = saven;
	}

	/**
	 * Ends a group of changes: recomputes, makes the group one undo step and notifies.
	 */
	public void berekenNaGroepsbewerking() {
		if (groepToestand != null && verschilt(groepToestand)) {
			bewaarUndo(groepToestand);
		}
		groepToestand = null;
		bereken();
		fireStateChanged();
	}

	public boolean verhoogGraadPossible() {
		return !isLagrange() && getShape() != null;
	}

	/**
	 * Raises the degree by one through GraadVerhoger; on an exception the previous state comes
	 * back.
	 */
	public void verhoogGraad() {
		setSaven(false);
		try {
			new GraadVerhoger(this, getKnopenVector(), getCoords(), coords.length, knopen.length, graad)
					.graadVerhogen();
		} catch (Exception e) {
			e.printStackTrace();
			herstel(groepToestand);
		}
		setSaven(true);
		berekenNaGroepsbewerking();
	}

	public boolean verlaagGraadPossible() {
		return !isLagrange() && graad > 1;
	}

	public void verlaagGraad() {
		voorWijziging();
		graad--;
		stark = null;
		maakUniform();
		naWijziging();
	}

	/**
	 * Halves every non-empty interval of the real range by knot insertion.
	 */
	public void halveer() {
		voorWijziging();
		double[] oud = knopen.clone();
		double[][] punten = naarDouble(coords);
		for (int j = graad; j < coords.length; j++) {
			if (oud[j] < oud[j + 1]) {
				punten = voegKnoopIn(punten, (oud[j] + oud[j + 1]) / 2);
			}
		}
		coords = afronden(punten);
		naWijziging();
	}

	public void setUniform() {
		if (vergelijkMode(Modes.BSPLINE_CURRY)) {
			setSaven(false);
			knopenvenster.maakKnopenUniform_Curry();
			setSaven(true);
			berekenNaGroepsbewerking();
		} else {
			voorWijziging();
			maakUniform();
			naWijziging();
		}
	}

	/**
	 * graad+1 knots at 0 and at 1, uniform in between.
	 */
	public void setOpenUniform() {
		if (vergelijkMode(Modes.BSPLINE_CURRY)) {
			setSaven(false);
			knopenvenster.maakKnopenOpenUniform_Curry();
			setSaven(true);
			berekenNaGroepsbewerking();
		} else {
			voorWijziging();
			int n = coords.length;
			for (int i = 0; i < knopen.length; i++) {
				knopen[i] = Math.min(1, Math.max(0, (double) (i - graad) / (n - graad)));
			}
			naWijziging();
		}
	}

	/**
	 * Greville abscissae (t_(i+1)+...+t_(i+graad))/graad, one per control point.
	 */
	public void vulGreville() {
		greville = new double[coords.length];
		for (int i = 0; i < coords.length; i++) {
			for (int j = i + 1; j <= i + graad; j++) {
				greville[i] += knopen[j] / graad;
			}
		}
	}

	public double[] getGreville() {
		return greville.clone();
	}

// BEZIER

	/**
	 * B-spline: the curve's Bezier points; Lagrange: the Bezier points of the interpolating
	 * polynomial.
	 */
	public int[][] getBezier() {
		if (!isLagrange()) {
			return kromme.getBezier();
		}
		if (coords.length == 0) {
			return null;
		}
		double[][] punten = naarDouble(coords);
		Point2D.Double[] bezier = new BezierRepresentatie(knopen, punten).getBezierpunten();
		for (int i = 0; i < bezier.length; i++) {
			punten[i] = new double[] {bezier[i].getX(), bezier[i].getY()};
		}
		return afronden(punten);
	}

	public void vulBezierpunten() {
		bezierLijst = new ArrayList();
		int[][] bezier = getBezier();
		for (int i = 0; bezier != null && i < bezier.length; i++) {
			bezierLijst.add(new BezierPunt(bezier[i][XCO], bezier[i][YCO]));
		}
		fireStateChanged();
	}

	public ArrayList getBezierList() {
		return new ArrayList(bezierLijst);
	}

	public void changeBezierPunt(int i, int x, int y, boolean slepen) {
		begintSlepen();
		bezierLijst.set(i, new BezierPunt(x, y));
		if (!slepen) {
			bewaarSleepstap();
		}
	}

	/**
	 * Derives the Lagrange points from the Bezier points and recomputes.
	 */
	public void berekenCoords() {
		int[][] bezier = new int[bezierLijst.size()][];
		for (int i = 0; i < bezier.length; i++) {
			BezierPunt punt = (BezierPunt) bezierLijst.get(i);
			bezier[i] = new int[] {punt.getXint(), punt.getYint()};
		}
		LagrangePunt[] punten = new BezierRepresentatie().BepaalLagrangePunten(bezier, knopen);
		coords = new int[punten.length][];
		for (int i = 0; i < punten.length; i++) {
			coords[i] = new int[] {(int) punten[i].getX(), (int) punten[i].getY()};
		}
		bereken();
		fireStateChanged();
	}

	public boolean modeLagrangeBezierGeschakeld() {
		return lagrangeBezierGeschakeld;
	}

	public void setModeLagrangeBezierGeschakeld(boolean geschakeld) {
		lagrangeBezierGeschakeld = geschakeld;
	}

	public boolean omzettingBezierMogelijk() {
		return !isLagrange() && coords.length >= graad + 1 && !isBezierSpline();
	}

	/**
	 * Clamped ends (multiplicity graad+1) and every interior knot of multiplicity graad.
	 */
	public boolean isBezierSpline() {
		if (isLagrange() || coords.length < graad + 1) {
			return false;
		}
		for (int i = 0; i < knopen.length;) {
			int j = i;
			while (j + 1 < knopen.length && knopen[j + 1] == knopen[i]) {
				j++;
			}
			if (j - i + 1 != ((i == 0 || j == knopen.length - 1) ? graad + 1 : graad)) {
				return false;
			}
			i = j + 1;
		}
		return true;
	}

	/**
	 * Turns the B-spline into a Bezier spline by knot insertion, so the curve stays the same: ends
	 * clamped, every interior knot of multiplicity graad, what lies outside the real range
	 * dropped and the knots rescaled to [0,1].
	 */
	public void maakBezierspline() {
		voorWijziging();
		double tmin = geefTminReeel(), tmax = geefTmaxReeel();
		double[] oud = knopen.clone();
		double[][] punten = naarDouble(coords);
		for (int j = graad; j <= coords.length; j++) {
			int nodig = (oud[j] == tmin || oud[j] == tmax) ? graad + 1 : graad;
			while (multipliciteit(oud[j]) < nodig) {
				punten = voegKnoopIn(punten, oud[j]);
			}
		}
		int begin = invoegPlaats(tmin) - 1 - graad;
		int eind = invoegPlaats(tmax) - multipliciteit(tmax);
		coords = afronden(Arrays.copyOfRange(punten, begin, eind));
		knopen = Arrays.copyOfRange(knopen, begin, eind + graad + 1);
		for (int i = 0; i < knopen.length; i++) {
			knopen[i] = (knopen[i] - tmin) / (tmax - tmin);
		}
		naWijziging();
	}

	public boolean starkPossible() {
		return isBezierSpline() && coords.length == 2 * graad + 1;
	}

	public Starkhulpconstructie getStark() {
		if (stark == null) {
			stark = new Starkhulpconstructie(graad, this);
		}
		return stark;
	}

	public void setStark(Starkhulpconstructie stark) {
		this.stark = stark;
	}

// MODE EN ZOOM

	public void setMode(int mode) {
		this.mode = mode;
		fireStateChanged();
	}

	public double[] getZoomTable() {
		return ZOOMTABEL.clone();
	}

	public double getZoomFactor() {
		return zoomFactor;
	}

	public void setZoom(int index) {
		zoomFactor = ZOOMTABEL[index];
		fireStateChanged();
	}

	/**
	 * procent is a percentage: 150 gives factor 1.5.
	 */
	public void setZoomValue(int procent) {
		zoomFactor = procent / 100.0;
		fireStateChanged();
	}

	public void zoomIn() {
		for (int i = 0; i < ZOOMTABEL.length; i++) {
			if (ZOOMTABEL[i] > zoomFactor) {
				setZoom(i);
				return;
			}
		}
	}

	public void zoomUit() {
		for (int i = ZOOMTABEL.length - 1; i >= 0; i--) {
			if (ZOOMTABEL[i] < zoomFactor) {
				setZoom(i);
				return;
			}
		}
	}

	public boolean zoomInPossible() {
		return coords.length != 0 && zoomFactor < ZOOMTABEL[ZOOMTABEL.length - 1];
	}

	public boolean zoomUitPossible() {
		return coords.length != 0 && zoomFactor > ZOOMTABEL[0];
	}

// UNDO EN REDO

	public boolean undoPossible() {
		return !undoStapel.isEmpty();
	}

	public boolean redoPossible() {
		return !redoStapel.isEmpty();
	}

	public void undo() {
		wissel(undoStapel, redoStapel);
	}

	public void redo() {
		wissel(redoStapel, undoStapel);
	}

	private void wissel(Stack van, Stack naar) {
		if (van.isEmpty()) {
			return;
		}
		naar.push(geefToestand());
		herstel((Toestand) van.pop());
		veranderd = true;
		bereken();
		fireStateChanged();
	}

// BESTANDEN

	public boolean isVeranderd() {
		return veranderd;
	}

	public boolean isSaved() {
		return bestand != null;
	}

	public File getBestand() {
		return bestand;
	}

	public String getTitel() {
		return "ComputerGraphicsIllustrator - " + (bestand == null ? "naamloos.cg" : bestand.getName());
	}

	/**
	 * Writes the curve as XML; null writes to the current file. Returns false on failure.
	 */
	public boolean save(File bestand) {
		if (bestand == null) {
			bestand = this.bestand;
		}
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element wortel = document.createElement("kromme");
			wortel.setAttribute("type", isLagrange() ? "Lagrange" : "BSpline");
			wortel.setAttribute("graad", "" + graad);
			document.appendChild(wortel);
			for (int i = 0; i < knopen.length; i++) {
				Element knoop = document.createElement("knoop");
				knoop.setTextContent("" + knopen[i]);
				wortel.appendChild(knoop);
			}
			for (int i = 0; i < coords.length; i++) {
				Element punt = document.createElement("punt");
				punt.setAttribute("x", "" + coords[i][XCO]);
				punt.setAttribute("y", "" + coords[i][YCO]);
				wortel.appendChild(punt);
			}
			FileOutputStream uitvoer = new FileOutputStream(bestand);
			try {
				TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document),
						new StreamResult(uitvoer));
			} finally {
				uitvoer.close();
			}
		} catch (Exception e) {
			return false;
		}
		this.bestand = bestand;
		veranderd = false;
		return true;
	}

	/**
	 * Reads a curve written by save; a file that is not such a curve throws and leaves the current
	 * curve as it was.
	 */
	public void load(File bestand) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Element wortel = factory.newDocumentBuilder().parse(bestand).getDocumentElement();
		String type = wortel.getAttribute("type");
		if (!wortel.getNodeName().equals("kromme") || !(type.equals("Lagrange") || type.equals("BSpline"))) {
			throw new Exception("geen kromme-bestand: " + bestand);
		}
		int nieuweGraad = Integer.parseInt(wortel.getAttribute("graad"));
		NodeList knoopNodes = wortel.getElementsByTagName("knoop");
		double[] nieuweKnopen = new double[knoopNodes.getLength()];
		for (int i = 0; i < nieuweKnopen.length; i++) {
			nieuweKnopen[i] = Double.parseDouble(knoopNodes.item(i).getTextContent());
		}
		NodeList puntNodes = wortel.getElementsByTagName("punt");
		int[][] nieuweCoords = new int[puntNodes.getLength()][];
		for (int i = 0; i < nieuweCoords.length; i++) {
			Element punt = (Element) puntNodes.item(i);
			nieuweCoords[i] = new int[] {Integer.parseInt(punt.getAttribute("x")), Integer.parseInt(punt.getAttribute("y"))};
		}
		int verwacht = nieuweCoords.length + (type.equals("Lagrange") ? 0 : nieuweGraad + 1);
		if (nieuweKnopen.length != verwacht || nieuweGraad < 1) {
			throw new Exception("knopenvector past niet bij de controlepunten in " + bestand);
		}
		begin(type.equals("Lagrange") ? new Lagrange() : new BSpline());
		graad = nieuweGraad;
		coords = nieuweCoords;
		knopen = nieuweKnopen;
		this.bestand = bestand;
		bereken();
		fireStateChanged();
	}

	/**
	 * Paints the drawing window into an image and writes it as GIF.
	 */
	public boolean saveGif(File bestand, TekenVenster tekenVenster) {
		try {
			BufferedImage beeld = new BufferedImage(tekenVenster.getWidth(), tekenVenster.getHeight(),
					BufferedImage.TYPE_INT_RGB);
			Graphics2D g = beeld.createGraphics();
			tekenVenster.paint(g);
			g.dispose();
			return ImageIO.write(beeld, "gif", bestand);
		} catch (Exception e) {
			return false;
		}
	}

// HULPMETHODES

	private void bereken() {
		int n = coords.length;
		kromme.setDetail(dragging && !gedetailleerdSlepen ? Tools.LOW : detail);
		if (isLagrange()) {
			kromme.berekenBasisFuncties(knopen.clone(), n, 0, 0);
			kromme.berekenShape(getCoords(), n, 0, knopen.clone(), 0);
		} else {
			kromme.berekenBasisFuncties(knopen.clone(), knopen.length, n, graad + 1);
			kromme.berekenShape(getCoords(), n, graad + 1, knopen.clone(), knopen.length);
		}
	}

	/**
	 * Lagrange: one knot per point, i/(n-1); B-spline: n+graad+1 knots, i/(K-1).
	 */
	private void maakUniform() {
		int aantal = isLagrange() ? coords.length : coords.length + graad + 1;
		knopen = new double[aantal];
		for (int i = 1; i < aantal; i++) {
			knopen[i] = (double) i / (aantal - 1);
		}
	}

	/**
	 * Outside a group, the state before a change becomes one undo step.
	 */
	private void voorWijziging() {
		if (saven) {
			bewaarUndo(geefToestand());
		}
	}

	private void naWijziging() {
		if (saven) {
			bereken();
			// In mode 3 the Bezier points follow every change that is not a Bezier-point drag.
			if (vergelijkMode(Modes.BEZIER_MET_LAGRANGE)) {
				vulBezierpunten();
			} else {
				fireStateChanged();
			}
		}
	}

	private void begintSlepen() {
		if (saven && sleepToestand == null) {
			sleepToestand = geefToestand();
		}
	}

	/**
	 * While dragging the curve follows; the release makes the whole drag one undo step.
	 */
	private void eindigtSlepen(boolean slepen) {
		if (!slepen) {
			bewaarSleepstap();
		}
		naWijziging();
	}

	private void bewaarSleepstap() {
		if (sleepToestand != null && verschilt(sleepToestand)) {
			bewaarUndo(sleepToestand);
		}
		sleepToestand = null;
	}

	private void bewaarUndo(Toestand toestand) {
		undoStapel.push(toestand);
		redoStapel.clear();
		veranderd = true;
	}

	private Toestand geefToestand() {
		Toestand toestand = new Toestand();
		toestand.mode = mode;
		toestand.graad = graad;
		toestand.coords = kopie(coords);
		toestand.knopen = knopen.clone();
		toestand.bezier = new ArrayList(bezierLijst);
		return toestand;
	}

	private void herstel(Toestand toestand) {
		// Only the Bezier-spline mode goes with its data: undo of the conversion goes back to the
		// mode it came from, redo to mode 4.
		if (mode == Modes.BEZIERSPLINE || toestand.mode == Modes.BEZIERSPLINE) {
			mode = toestand.mode;
			inBeziersplineConvertie = mode == Modes.BEZIERSPLINE;
		}
		graad = toestand.graad;
		coords = kopie(toestand.coords);
		knopen = toestand.knopen.clone();
		bezierLijst = new ArrayList(toestand.bezier);
		stark = null;
	}

	private boolean verschilt(Toestand toestand) {
		return toestand.graad != graad || !Arrays.deepEquals(toestand.coords, coords)
				|| !Arrays.equals(toestand.knopen, knopen) || !toestand.bezier.equals(bezierLijst);
	}

	/**
	 * Boehm's knot insertion of t on the given points; the knot vector gets t, the result one
	 * point more. t must lie in the real range.
	 */
	private double[][] voegKnoopIn(double[][] punten, double t) {
		int n = punten.length;
		int k = graad;
		for (int j = graad; j < n; j++) {
			if (knopen[j] <= t && knopen[j] < knopen[j + 1]) {
				k = j;
			}
		}
		double[][] nieuw = new double[n + 1][];
		for (int i = 0; i <= n; i++) {
			if (i <= k - graad) {
				nieuw[i] = punten[i];
			} else if (i > k) {
				nieuw[i] = punten[i - 1];
			} else {
				double a = (t - knopen[i]) / (knopen[i + graad] - knopen[i]);
				nieuw[i] = new double[] {(1 - a) * punten[i - 1][XCO] + a * punten[i][XCO],
						(1 - a) * punten[i - 1][YCO] + a * punten[i][YCO]};
			}
		}
		knopen = voegIn(knopen, k + 1, t);
		return nieuw;
	}

	private int multipliciteit(double waarde) {
		int aantal = 0;
		for (int i = 0; i < knopen.length; i++) {
			if (knopen[i] == waarde) {
				aantal++;
			}
		}
		return aantal;
	}

	/**
	 * Index after the last knot that is not larger than waarde.
	 */
	private int invoegPlaats(double waarde) {
		int plaats = 0;
		while (plaats < knopen.length && knopen[plaats] <= waarde) {
			plaats++;
		}
		return plaats;
	}

	private static double[] voegIn(double[] rij, int plaats, double waarde) {
		double[] nieuw = new double[rij.length + 1];
		System.arraycopy(rij, 0, nieuw, 0, plaats);
		nieuw[plaats] = waarde;
		System.arraycopy(rij, plaats, nieuw, plaats + 1, rij.length - plaats);
		return nieuw;
	}

	private static int[][] voegIn(int[][] rij, int plaats, int[] punt) {
		int[][] nieuw = new int[rij.length + 1][];
		System.arraycopy(rij, 0, nieuw, 0, plaats);
		nieuw[plaats] = punt;
		System.arraycopy(rij, plaats, nieuw, plaats + 1, rij.length - plaats);
		return nieuw;
	}

	private static int[][] kopie(int[][] punten) {
		int[][] kopie = new int[punten.length][];
		for (int i = 0; i < punten.length; i++) {
			kopie[i] = punten[i].clone();
		}
		return kopie;
	}

	private static double[][] naarDouble(int[][] punten) {
		double[][] uitkomst = new double[punten.length][];
		for (int i = 0; i < punten.length; i++) {
			uitkomst[i] = new double[] {punten[i][XCO], punten[i][YCO]};
		}
		return uitkomst;
	}

	/**
	 * Rounds half up, as the curve classes do.
	 */
	private static int[][] afronden(double[][] punten) {
		int[][] uitkomst = new int[punten.length][];
		for (int i = 0; i < punten.length; i++) {
			uitkomst[i] = new int[] {(int) Math.floor(punten[i][XCO] + 0.5), (int) Math.floor(punten[i][YCO] + 0.5)};
		}
		return uitkomst;
	}
}
