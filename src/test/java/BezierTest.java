/*
 * Checks how Bezier control points are derived from curves and fed back into them: for a Lagrange
 * curve in the two modes that show them, for a cubic B-spline converted into a Bezier spline, and
 * for the Stärk helper construction on such a spline. Tests act through menu items and simulated
 * mouse events, so mode switches, undo and redo follow the same paths as in the user interface.
 * Expected coordinates follow from the quadratic Lagrange curve through (100,100), (200,300) and
 * (300,150) with knots 0, 0.5 and 1.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/**
 * Bezier representation, Bezier spline and Stärk's construction.
 */
class BezierTest {
	/**
	 * Passed as the modifiers of the synthetic mouse events, marking them as left-button presses
	 * and drags.
	 */
	private static final int KNOP1 = InputEvent.BUTTON1_MASK;

	@Test
	void bezierpuntenVanEenLagrangeKrommeVolgenHetSlepen() {
		Opstelling o = Opstelling.lagrange();
		o.menuItem("tonen").doClick();
		assertTrue(o.teken.toonBezier);
		assertTrue(o.ws.vergelijkMode(Modes.LAGRANGE_MET_BEZIER));
		int[][] bezier = o.ws.getBezier();
		// For a parabola the middle Bezier point is 2·P(0.5) − (P0+P2)/2: x 400 − 200 = 200, y 600
		// − 125 = 475.
		assertArrayEquals(new int[] {200, 475}, bezier[1], "het middelste Bezierpunt van de parabool");
		// Converting the Bezier points back must recover the middle Lagrange point within one
		// pixel.
		LagrangePunt[] terug = new BezierRepresentatie().BepaalLagrangePunten(bezier, o.ws.getKnopenVector());
		assertEquals(200, terug[1].getX(), 1);
		assertEquals(300, terug[1].getY(), 1);
		o.sleep(o.ml, 200, 300, 200, 260, KNOP1);
		// After the middle point moves to (200,260), the same rule gives y 520 − 125 = 395.
		assertArrayEquals(new int[] {200, 395}, o.ws.getBezier()[1]);
		o.menuItem("tonen").doClick();
		assertTrue(o.ws.vergelijkMode(Modes.ENKEL_LAGRANGE));
	}

	/** The Lagrange set-up in mode 3, hovered away from its points first. */
	private static Opstelling inBezierMode() {
		Opstelling o = Opstelling.lagrange();
		o.muis(o.ml, java.awt.event.MouseEvent.MOUSE_MOVED, 50, 350, 0);
		o.menuItem("tonen").doClick();
		o.menuItem("Bezier").doClick();
		return o;
	}

	@Test
	void bezierpuntSlepenVerplaatstDeLagrangepunten() {
		Opstelling o = inBezierMode();
		assertTrue(o.ws.vergelijkMode(Modes.BEZIER_MET_LAGRANGE));
		assertEquals(new Point(200, 475), o.ws.getBezierList().get(1));
		o.sleep(o.ml, 200, 475, 200, 435, KNOP1);
		assertEquals(new Point(200, 435), o.ws.getBezierList().get(1));
		// Inverting the rule, the middle Lagrange point becomes ((200+200)/2, (435+125)/2) = (200,
		// 280).
		assertArrayEquals(new int[][] {{100, 100}, {200, 280}, {300, 150}}, o.ws.getCoords());
		o.klik(50, 50);
		// A click that would add a point in Lagrange mode adds nothing while the Bezier points are
		// edited.
		assertEquals(3, o.ws.getAantalControlePunten(), "in mode 3 voegt een klik geen punt toe");
		o.menuItem("Undo").doClick();
		assertArrayEquals(new int[][] {{100, 100}, {200, 300}, {300, 150}}, o.ws.getCoords());
		assertEquals(new Point(200, 475), o.ws.getBezierList().get(1));

		// Drags the middle knot from 0.5 (pixel 254) to 0.4 (pixel 208); the Lagrange points stay
		// but their Bezier points are recomputed.
		o.sleep(o.knopen, o.knoopX(0.5), 24, o.knoopX(0.4), 24, KNOP1);
		assertArrayEquals(new int[][] {{100, 100}, {200, 300}, {300, 150}}, o.ws.getCoords());
		assertNotEquals(new Point(200, 475), o.ws.getBezierList().get(1), "nieuwe Bezierpunten bij de nieuwe knoop");
		o.menuItem("Lagrange").doClick();
		assertTrue(o.ws.vergelijkMode(Modes.LAGRANGE_MET_BEZIER));

		// Hovering over the first point marks it before the mode switch; the drag that follows
		// must still move Bezier point 0.
		o.muis(o.ml, java.awt.event.MouseEvent.MOUSE_MOVED, 100, 100, 0);
		o.menuItem("Bezier").doClick();
		o.sleep(o.ml, 100, 100, 120, 140, KNOP1);
		assertEquals(new Point(120, 140), o.ws.getBezierList().get(0), "een eerder aangewezen controlepunt houdt het slepen niet tegen");
		// The first Bezier point and the first Lagrange point coincide, so both move together.
		assertArrayEquals(new int[] {120, 140}, o.ws.getCoords()[0]);
	}

	@Test
	void inBezierModeVolgenDeBezierpuntenElkeAndereWijziging() {
		Opstelling o = inBezierMode();
		// A click on the knot bar at 0.25 inserts a fourth point, after which the Bezier list must
		// again equal the curve's Bezier points.
		o.muis(o.knopen, java.awt.event.MouseEvent.MOUSE_CLICKED, o.knoopX(0.25), 24, KNOP1);
		assertEquals(4, o.ws.getAantalControlePunten());
		assertBezierpuntenVanDeKromme(o);
		Point b = (Point) o.ws.getBezierList().get(1);
		o.sleep(o.ml, b.x, b.y, b.x + 20, b.y, KNOP1);
		assertEquals(new Point(b.x + 20, b.y), o.ws.getBezierList().get(1));
		o.menuItem("Zet uniform").doClick();
		assertBezierpuntenVanDeKromme(o);
	}

	/**
	 * Compares every entry of the editable Bezier list with the Bezier points computed from the
	 * current curve.
	 */
	private static void assertBezierpuntenVanDeKromme(Opstelling o) {
		int[][] bezier = o.ws.getBezier();
		assertEquals(bezier.length, o.ws.getBezierList().size());
		for (int i = 0; i < bezier.length; i++) {
			assertEquals(new Point(bezier[i][0], bezier[i][1]), o.ws.getBezierList().get(i));
		}
	}

	@Test
	void undoVanDeConvertieGeeftDeBSplineModeTerug() {
		Opstelling o = Opstelling.bspline(new int[][] {{100, 300}, {150, 100}, {250, 80}, {300, 300}, {400, 320}});
		o.menuItem("Convertie BezierSpline").doClick();
		o.menuItem("Undo").doClick();
		assertTrue(o.ws.vergelijkMode(Modes.BSPLINES));
		// Undo must also clear the menu check mark, and redo set it again.
		assertFalse(o.menuItem("Convertie BezierSpline").isSelected());
		o.menuItem("Redo").doClick();
		assertTrue(o.ws.vergelijkMode(Modes.BEZIERSPLINE));
		assertTrue(o.menuItem("Convertie BezierSpline").isSelected());
	}

	@Test
	void convertieNaarBezierSplineBehoudtDeKromme() {
		Opstelling o = Opstelling.bspline(new int[][] {{100, 300}, {150, 100}, {250, 80}, {300, 300}, {400, 320}, {450, 120}});
		o.menuItem("Bezierpunten").doClick();
		// Six cubic B-spline points give three segments, so 3·3 + 1 = 10 points.
		assertEquals(10, o.ws.getBezier().length, "knooppunten en Bezierpunten van de B-spline");
		GeneralPath voor = o.ws.getShape();
		o.menuItem("Convertie BezierSpline").doClick();
		assertTrue(o.ws.vergelijkMode(Modes.BEZIERSPLINE));
		assertTrue(o.ws.isBezierSpline());
		// The converted spline has ten points and degree 3, so 10 + 4 = 14 knots: four at each end
		// and each inner joint repeated three times.
		assertArrayEquals(new double[] {0, 0, 0, 0, 1 / 3.0, 1 / 3.0, 1 / 3.0, 2 / 3.0, 2 / 3.0, 2 / 3.0, 1, 1, 1, 1},
				o.ws.getKnopenVector(), 1e-12);
		assertEquals(10, o.ws.getAantalControlePunten());
		// The distance is measured both ways, so neither curve may stray more than 1.5 pixels from
		// the other.
		assertTrue(Opstelling.afstand(voor, o.ws.getShape()) < 1.5 && Opstelling.afstand(o.ws.getShape(), voor) < 1.5);
		// Repaints the knot bar so its knot positions are placed before the click.
		o.tekenKnopen();
		o.muis(o.knopen, java.awt.event.MouseEvent.MOUSE_CLICKED, o.knoopX(0.5), 24, KNOP1);
		assertTrue(o.ws.isBezierSpline(), "een klik splitst een segment");
		// Splitting a cubic segment at 0.5 adds three points: 10 + 3 = 13.
		assertEquals(13, o.ws.getAantalControlePunten());
		assertTrue(Opstelling.afstand(voor, o.ws.getShape()) < 2);
		o.menuItem("Convertie BezierSpline").doClick();
		assertTrue(o.ws.vergelijkMode(Modes.BSPLINES));

		o.ws.nieuw(new BSpline());
		o.klik(100, 100);
		o.klik(200, 100);
		o.klik(300, 100);
		// Three points on a degree 3 B-spline are fewer than degree + 1 = 4.
		assertFalse(o.ws.omzettingBezierMogelijk(), "graad+1 punten nodig");
	}

	@Test
	void starkConstructieValtSamenBijEenC2Overgang() {
		Opstelling o = Opstelling.bspline(new int[][] {{100, 300}, {150, 100}, {250, 80}, {300, 300}, {400, 320}});
		// The construction is only available on a Bezier spline, so it turns on after the
		// conversion.
		assertFalse(o.ws.starkPossible());
		o.menuItem("Convertie BezierSpline").doClick();
		assertTrue(o.ws.starkPossible());
		Starkhulpconstructie stark = o.ws.getStark();
		// Continuity 0 and 4 are refused, 2 is accepted.
		assertFalse(stark.setContinuiteit(0));
		assertFalse(stark.setContinuiteit(4));
		assertTrue(stark.setContinuiteit(2));
		stark.berekenhulppunten();
		for (int i = 1; i <= 2; i++) {
			// Row i holds 3 − i helper points, so two points in row 1 and one in row 2.
			assertEquals(3 - i, stark.geefRijHulppuntenP(i).length);
			assertEquals(3 - i, stark.geefRijHulppuntenQ(i).length);
			// The joint comes from a C2 B-spline, so the helper points from both sides coincide
			// within 2 pixels.
			assertSamen(stark.geefPuntenpaar1(i), true);
			assertSamen(stark.geefPuntenpaar2(i), true);
		}
		ArrayList<Point[]> apex = stark.geefStarkgelijken(1);
		assertEquals(1, apex.size());
		assertSamen(apex.get(0), true);

		o.menuItem("Hulpconstructie graad verhogen").doClick();
		o.menuItem("Hulpconstructie graad verhogen").doClick();
		// Two clicks on the menu item leave the construction's degree at 2.
		assertEquals(2, o.teken.Starkgraad);

		// Point 2 lies just before the joint between the two Bezier segments; moving it breaks the
		// C2 transition, so the pairs separate.
		int[] naastVoeg = o.ws.getCoords()[2];
		o.sleep(o.ml, naastVoeg[0], naastVoeg[1], naastVoeg[0] + 40, naastVoeg[1] - 30, KNOP1);
		stark.setContinuiteit(2);
		stark.berekenhulppunten();
		assertSamen(stark.geefPuntenpaar1(1), false);
		assertSamen(stark.geefPuntenpaar2(1), false);
	}

	/**
	 * Two points count as together when they are at most 2 pixels apart.
	 */
	private static void assertSamen(Point[] paar, boolean samen) {
		assertEquals(samen, paar[0].distance(paar[1]) <= 2, paar[0] + " " + paar[1]);
	}
}
