/*
 * Exercises the main window's parts as Opstelling wires them: menu and toolbar construction,
 * placing points by clicks, dragging with and without snapping, undo and redo, zoom steps and box
 * zoom, scrolling and rotation, the view menu toggles and the settings panel. Each test builds a
 * fresh set-up, but grid and snap sit in the ConfiguratieFabriek instance that every test shares,
 * so they are read before and written back after each test. Assertions read state from the
 * WorkSpace, the drawing window and the enabled flags of menu items.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JSpinner;
import javax.swing.JToolBar;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Configuratie.ConfiguratieFabriek;

/**
 * Start, drawing, dragging, undo/redo, zoom, view menu and settings.
 */
class HoofdvensterTest {
	/**
	 * Passed as the modifiers of the synthetic mouse events, marking them as left-button presses
	 * and drags.
	 */
	private static final int KNOP1 = InputEvent.BUTTON1_MASK;
	/**
	 * Grid and snap values as found before the test, written back by herstelGrid.
	 */
	private boolean grid, snap;

	/** Grid and snap live in the shared configuration: each test leaves them as it found them. */
	@BeforeEach
	void bewaarGrid() throws Exception {
		// Runs before each test, so the saved values are those left by the previous test.
		grid = ConfiguratieFabriek.geefInstantie().toonGrid();
		snap = ConfiguratieFabriek.geefInstantie().snapToGrid();
	}

	@AfterEach
	void herstelGrid() throws Exception {
		// Runs even when the test fails, so one failure cannot change the grid for later tests.
		ConfiguratieFabriek.geefInstantie().toonGrid(grid);
		ConfiguratieFabriek.geefInstantie().snapToGrid(snap);
	}

	@Test
	void startBouwtMenusWerkbalkEnStatusbalk() {
		Opstelling o = new Opstelling();
		String[] menus = {"Bestand", "Bewerken", "Beeld", "Mode"};
		for (int i = 0; i < menus.length; i++) {
			assertEquals(menus[i], o.menuBalk.getMenu(i).getText());
		}
		assertNotNull(o.menuItem("Teken box"), "Teken box hangt in Bewerken");
		JToolBar werkbalk = o.tools.getToolBar();
		int knoppen = 0;
		for (Component c : werkbalk.getComponents()) {
			if (c instanceof AbstractButton) {
				knoppen++;
				// Each toolbar button must have an icon that loaded with a real width.
				assertTrue(((ImageIcon) ((AbstractButton) c).getIcon()).getIconWidth() > 0);
			}
		}
		// The toolbar holds 17 buttons besides its separators and other components.
		assertEquals(17, knoppen);
		assertEquals(9, o.teken.getPuntStraal(), "instellingen uit Configuratie/configuratie.xml");
		// With empty text the status bar must not collapse.
		o.status.positie.setText("");
		assertTrue(o.status.getPreferredSize().height > 10, "de statusbalk houdt zijn hoogte");
	}

	@Test
	void klikkenTekentLagrangeKrommeDoorAllePunten() {
		Opstelling o = new Opstelling();
		o.klik(100, 100);
		// One point is not enough for a curve, so the shape is null.
		assertNull(o.ws.getShape(), "een punt geeft nog geen kromme");
		o.klik(200, 300);
		o.klik(300, 150);
		assertArrayEquals(new int[][] {{100, 100}, {200, 300}, {300, 150}}, o.ws.getCoords());
		// Three points get uniform knots 0, 0.5 and 1.
		assertArrayEquals(new double[] {0, 0.5, 1}, o.ws.getKnopenVector());
		java.util.ArrayList<double[]> pad = Opstelling.punten(o.ws.getShape());
		assertArrayEquals(new double[] {100, 100}, pad.get(0), 1e-3);
		// The path has 501 samples, so sample 250 lies at t = 0.5, the knot of the middle point.
		assertArrayEquals(new double[] {200, 300}, pad.get(250), 1e-3);
		assertArrayEquals(new double[] {300, 150}, pad.get(pad.size() - 1), 1e-3);
		// one basis function per point: 1 at its own knot, 0 at the others, summing to 1
		double[][] basis = o.ws.getBasisFuncties()[0];
		assertEquals(3, basis.length);
		for (int i = 0; i < 3; i++) {
			for (int k = 0; k < 3; k++) {
				// k / 2.0 walks the knots 0, 0.5 and 1.
				assertEquals(i == k ? 1 : 0, Wiskunde.functieWaarde(basis[i], k / 2.0), 1e-9);
			}
		}
		// At t = 0.3, between knots, the three basis functions still sum to 1.
		assertEquals(1, Wiskunde.functieWaarde(Wiskunde.telOp(Wiskunde.telOp(basis[0], basis[1]), basis[2]), 0.3), 1e-9);
		// The status bar shows the position of the last click.
		assertEquals("300,150", o.status.positie.getText());
	}

	@Test
	void nieuweBSplineTekentVanafVierPunten() {
		Opstelling o = new Opstelling();
		o.klik(50, 50);
		// A new B-spline drops the point clicked on the Lagrange curve.
		o.ws.nieuw(new BSpline());
		assertEquals(0, o.ws.getAantalControlePunten());
		assertFalse(o.ws.isLagrange());
		assertTrue(o.ws.vergelijkMode(Modes.BSPLINES));
		o.klik(100, 300);
		o.klik(150, 100);
		o.klik(300, 100);
		// Three points are too few for a cubic B-spline.
		assertNull(o.ws.getShape());
		o.klik(350, 300);
		assertNotNull(o.ws.getShape());
		assertEquals(3, o.ws.getGraad());
		// Four points with degree 3 give 4 + 3 + 1 = 8 knots.
		assertEquals(8, o.ws.getAantalKnopen());
		assertEquals(2, o.ws.getKnoopPunten().length, "curve points at both ends of the real range");
		assertTrue(o.teken.toonKnoopPunten);
		// the basis functions sum to 1 over the real range
		double[][][] basis = o.ws.getBasisFuncties();
		// The middle of the real parameter range, between geefTminReeel and geefTmaxReeel.
		double t = (o.ws.geefTminReeel() + o.ws.geefTmaxReeel()) / 2;
		double som = 0;
		for (double[] functie : basis[3]) {
			som += Wiskunde.functieWaarde(functie, t);
		}
		assertEquals(1, som, 1e-9);
	}

	@Test
	void slepenVerplaatstPuntMetSnapEnGrofDetail() {
		Opstelling o = Opstelling.lagrange();
		o.menuItem("Gedetailleerd slepen").doClick();
		o.muis(o.ml, MouseEvent.MOUSE_MOVED, 202, 302, 0);
		o.muis(o.ml, MouseEvent.MOUSE_PRESSED, 202, 302, KNOP1);
		// The point keeps its offset from the cursor: pressed at (202,302) on (200,300), dragged
		// by (50,−20), it lands on (250,280).
		o.muis(o.ml, MouseEvent.MOUSE_DRAGGED, 252, 282, KNOP1);
		assertArrayEquals(new int[] {250, 280}, o.ws.getCoords()[1], "de kromme volgt tijdens het slepen");
		// While dragging, the curve is sampled with Tools.LOW segments.
		assertEquals(Tools.LOW + 1, Opstelling.punten(o.ws.getShape()).size());
		o.muis(o.ml, MouseEvent.MOUSE_RELEASED, 262, 282, KNOP1);
		assertArrayEquals(new int[] {260, 280}, o.ws.getCoords()[1]);
		// After release the curve goes back to 500 segments, 501 points.
		assertEquals(501, Opstelling.punten(o.ws.getShape()).size());

		if (!o.teken.tekenGrid) o.menuItem("aan").doClick();
		if (!o.teken.snapToGrid) o.menuItem("snap-to-grid").doClick();
		// Paints once so the grid is laid out before the snapped drag.
		o.teken.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
		o.sleep(o.ml, 300, 150, 214, 98, KNOP1);
		// Released at (214,98) with snap on, the point lands on (210,90).
		assertArrayEquals(new int[] {210, 90}, o.ws.getCoords()[2], "losgelaten op het grid");
		o.klik(210, 90);
		assertEquals(3, o.ws.getAantalControlePunten(), "drukken op een punt voegt er geen toe");
	}

	@Test
	void undoEnRedoStappenOverPuntenEnSleepbewegingen() {
		Opstelling o = new Opstelling();
		assertFalse(o.menuItem("Undo").isEnabled());
		o.klik(100, 100);
		o.klik(200, 300);
		o.sleep(o.ml, 200, 300, 220, 250, KNOP1);
		assertTrue(o.menuItem("Undo").isEnabled());
		assertFalse(o.menuItem("Redo").isEnabled());
		o.menuItem("Undo").doClick();
		// The press, both drag steps and the release are undone as one step.
		assertArrayEquals(new int[][] {{100, 100}, {200, 300}}, o.ws.getCoords(), "de hele sleepbeweging is een stap");
		o.menuItem("Undo").doClick();
		assertEquals(1, o.ws.getAantalControlePunten());
		o.menuItem("Redo").doClick();
		o.menuItem("Redo").doClick();
		assertArrayEquals(new int[] {220, 250}, o.ws.getCoords()[1]);
		assertFalse(o.menuItem("Redo").isEnabled());
		o.menuItem("Undo").doClick();
		o.klik(400, 50);
		// A new click after an undo empties the redo stack.
		assertFalse(o.ws.redoPossible(), "een nieuwe wijziging wist redo");
	}

	@Test
	void zoomStaptDoorDeTabelEnBlijftBinnenDeGrenzen() {
		Opstelling o = new Opstelling();
		// With no points, neither zoom direction is possible.
		assertFalse(o.ws.zoomInPossible() || o.ws.zoomUitPossible(), "zonder punten geen zoom");
		o.klik(100, 100);
		o.klik(300, 200);
		o.menuItem("Inzoomen").doClick();
		assertEquals(1.5, o.ws.getZoomFactor());
		o.menuItem("Uitzoomen").doClick();
		o.menuItem("Uitzoomen").doClick();
		// From the start, one step in gives 1.5 and two steps out from there give 0.75.
		assertEquals(0.75, o.ws.getZoomFactor());
		double[] tabel = o.ws.getZoomTable();
		// At the last table entry zooming in is disabled, and at entry 0 zooming out.
		o.ws.setZoom(tabel.length - 1);
		assertFalse(o.ws.zoomInPossible());
		assertFalse(o.menuItem("Inzoomen").isEnabled());
		o.ws.setZoom(0);
		assertFalse(o.ws.zoomUitPossible());

		o.menuItem("Fit to screen").doClick();
		Point links = o.teken.getTransformPoint(0, 200);
		// Fit to screen zooms past 2 for points spanning x 100 to 300, with screen (0,200) mapping
		// just left of 100.
		assertTrue(o.ws.getZoomFactor() > 2 && links.x > 100 - 20 && links.x < 100, "de kromme vult het venster");

		o.ws.setZoom(3);
		o.menuItem("Teken box").doClick();
		assertTrue(o.tools.zoomMode);
		// A 300 by 200 box in the 600 by 400 window zooms to about 2 and then leaves box mode.
		o.sleep(o.ml, 100, 100, 400, 300, KNOP1);
		assertFalse(o.tools.zoomMode);
		assertEquals(1.99, o.ws.getZoomFactor(), 0.011);

		Point voor = o.teken.getTransformPoint(50, 50);
		new ScrollButton(null, o.teken, new Point(30, 0), 4).doClick();
		Point verschoven = o.teken.getTransformPoint(50, 50);
		// A 30 pixel scroll moves the mapped point 15 units at factor 2.
		assertEquals(voor.x - 15, verschoven.x, 1, "30 pixels op het scherm bij factor 2");
		o.menuItem("Roteren").doClick();
		assertNotEquals(verschoven, o.teken.getTransformPoint(50, 50));
		o.menuItem("Teken box").doClick();
		o.klik(200, 200);
		assertFalse(o.tools.zoomMode);
		// The click only ends the box mode and adds no third point.
		assertEquals(2, o.ws.getAantalControlePunten(), "een klik in de zoommode voegt geen punt toe");
	}

	@Test
	void beeldmenuToontEnVerbergtDelen() {
		Opstelling o = new Opstelling();
		o.klik(100, 100);
		o.klik(300, 200);
		boolean grafiekZichtbaar = o.grafiek.isVisible();
		o.menuItem("Basisfuncties").doClick();
		// Only the change is checked, since the graph's starting visibility is not fixed.
		assertNotEquals(grafiekZichtbaar, o.grafiek.isVisible());
		o.menuItem("Basisfuncties").doClick();
		o.menuItem("Knopenvector").doClick();
		assertFalse(o.knopen.isVisible());
		o.menuItem("Knopenvector").doClick();
		assertTrue(o.knopen.isVisible());
		o.menuItem("Knooppunten").doClick();
		assertTrue(o.teken.toonKnoopPunten);
		o.menuItem("Lijnen").doClick();
		assertFalse(o.teken.tekenLijnen);
		o.menuItem("Controlepunten").doClick();
		assertFalse(o.teken.tekenPunten);
		o.menuItem("Low").doClick();
		// Low sampling gives Tools.LOW + 1 points, High gives 1000 segments, 1001 points.
		assertEquals(Tools.LOW + 1, Opstelling.punten(o.ws.getShape()).size());
		o.menuItem("High").doClick();
		assertEquals(1001, Opstelling.punten(o.ws.getShape()).size());
		boolean grid = o.teken.tekenGrid;
		o.menuItem("aan").doClick();
		assertNotEquals(grid, o.teken.tekenGrid);
		// snap-to-grid is enabled exactly when the grid is shown.
		assertEquals(o.teken.tekenGrid, o.menuItem("snap-to-grid").isEnabled());
	}

	@Test
	void instellingenApplyVeranderTekenvenster() {
		Opstelling o = new Opstelling();
		InstellingenPanel panel = new InstellingenPanel(null, o.teken);
		java.util.ArrayList<JSpinner> spinners = new java.util.ArrayList<JSpinner>();
		zoekSpinners(panel, spinners);
		// The first spinner sets the curve's line thickness and the second the point radius; both
		// apply only on "apply".
		spinners.get(0).setValue(7);
		spinners.get(1).setValue(12);
		panel.actionPerformed(new ActionEvent(panel, 0, "apply"));
		assertEquals(7f, o.teken.shapeDikte);
		assertEquals(12, o.teken.getPuntStraal());
		spinners.get(0).setValue(4);
		spinners.get(1).setValue(9);
		panel.actionPerformed(new ActionEvent(panel, 0, "apply"));
		// A second apply overwrites the first, restoring the radius of 9.
		assertEquals(9, o.teken.getPuntStraal());
	}

	/**
	 * Collects spinners depth first in component order, so the indexes above follow the panel's
	 * layout.
	 */
	private static void zoekSpinners(java.awt.Container c, java.util.ArrayList<JSpinner> spinners) {
		for (Component kind : c.getComponents()) {
			if (kind instanceof JSpinner) spinners.add((JSpinner) kind);
			else if (kind instanceof java.awt.Container) zoekSpinners((java.awt.Container) kind, spinners);
		}
	}
}
