import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The program's parts joined as ComputerGraphicsIllustrator.main joins them, without the frame,
 * with mouse events sent to their handlers the way Swing sends them.
 */
class Opstelling {
	WorkSpace ws = new WorkSpace(new Lagrange());
	GrafiekVenster grafiek = new GrafiekVenster(ws);
	TekenVenster teken = new TekenVenster(ws, grafiek);
	KnopenVenster knopen = new KnopenVenster(ws);
	Tools tools;
	StatusBar status;
	Grid grid;
	MouseLabel ml;
	JMenuBar menuBalk;

	Opstelling() {
		ws.setKnopenvenster(knopen);
		ws.setTekenvenster(teken);
		tools = new Tools(ws, null, teken, knopen, grafiek);
		status = new StatusBar(null, ws, teken);
		grid = new Grid(teken);
		tools.setGrid(grid);
		ml = new MouseLabel(ws, grafiek, teken, tools, status, grid);
		tools.getToolBar();
		menuBalk = tools.getMenuBalk();
		teken.setBounds(0, 0, 600, 400);
		ml.setBounds(0, 0, 600, 400);
		grafiek.setBounds(700, 0, 250, 250);
		knopen.setBounds(0, 0, 510, 50);
		knopen.setVisible(true);
		tools.changed();
	}

	/** A Lagrange curve through (100,100), (200,300) and (300,150). */
	static Opstelling lagrange() {
		Opstelling o = new Opstelling();
		o.klik(100, 100);
		o.klik(200, 300);
		o.klik(300, 150);
		o.tekenKnopen();
		return o;
	}

	/** A new cubic B-spline, clicked point by point. */
	static Opstelling bspline(int[][] punten) {
		Opstelling o = new Opstelling();
		o.ws.nieuw(new BSpline());
		for (int[] p : punten) {
			o.klik(p[0], p[1]);
		}
		o.tekenKnopen();
		return o;
	}

	void muis(JComponent c, int id, int x, int y, int knop) {
		MouseEvent e = new MouseEvent(c, id, 0, knop, x, y, 1, false);
		if (c == ml) {
			if (id == MouseEvent.MOUSE_CLICKED) ml.mouseClicked(e);
			else if (id == MouseEvent.MOUSE_PRESSED) ml.mousePressed(e);
			else if (id == MouseEvent.MOUSE_DRAGGED) ml.mouseDragged(e);
			else if (id == MouseEvent.MOUSE_RELEASED) ml.mouseReleased(e);
			else ml.mouseMoved(e);
		} else {
			if (id == MouseEvent.MOUSE_CLICKED) knopen.mouseClicked(e);
			else if (id == MouseEvent.MOUSE_PRESSED) knopen.mousePressed(e);
			else if (id == MouseEvent.MOUSE_DRAGGED) knopen.mouseDragged(e);
			else if (id == MouseEvent.MOUSE_RELEASED) knopen.mouseReleased(e);
			else knopen.mouseMoved(e);
		}
	}

	/** Press and release at (x,y) without moving: Swing then sends a click as well. */
	void klik(int x, int y) {
		muis(ml, MouseEvent.MOUSE_MOVED, x, y, 0);
		muis(ml, MouseEvent.MOUSE_PRESSED, x, y, InputEvent.BUTTON1_MASK);
		muis(ml, MouseEvent.MOUSE_RELEASED, x, y, InputEvent.BUTTON1_MASK);
		muis(ml, MouseEvent.MOUSE_CLICKED, x, y, InputEvent.BUTTON1_MASK);
	}

	/** Press at (x,y), drag through the middle to (nx,ny), release there. */
	void sleep(JComponent c, int x, int y, int nx, int ny, int knop) {
		muis(c, MouseEvent.MOUSE_MOVED, x, y, 0);
		muis(c, MouseEvent.MOUSE_PRESSED, x, y, knop);
		muis(c, MouseEvent.MOUSE_DRAGGED, (x + nx) / 2, (y + ny) / 2, knop);
		muis(c, MouseEvent.MOUSE_DRAGGED, nx, ny, knop);
		muis(c, MouseEvent.MOUSE_RELEASED, nx, ny, knop);
	}

	/** The knot bar places its knots while it paints. */
	void tekenKnopen() {
		knopen.paint(new BufferedImage(510, 50, BufferedImage.TYPE_INT_RGB).getGraphics());
	}

	/** Pixel of knot value t in the knot bar (bar width 459 from x 25). */
	int knoopX(double t) {
		return 25 + (int) (459 * t);
	}

	JMenuItem menuItem(String tekst) {
		for (int i = 0; i < menuBalk.getMenuCount(); i++) {
			JMenuItem item = zoek(menuBalk.getMenu(i), tekst);
			if (item != null) return item;
		}
		return null;
	}

	private static JMenuItem zoek(JMenu menu, String tekst) {
		for (int i = 0; i < menu.getItemCount(); i++) {
			JMenuItem item = menu.getItem(i);
			if (item == null) continue;
			if (tekst.equals(item.getText())) return item;
			if (item instanceof JMenu) {
				JMenuItem gevonden = zoek((JMenu) item, tekst);
				if (gevonden != null) return gevonden;
			}
		}
		return null;
	}

	static ArrayList<double[]> punten(GeneralPath pad) {
		ArrayList<double[]> punten = new ArrayList<double[]>();
		double[] c = new double[6];
		for (PathIterator it = pad.getPathIterator(null); !it.isDone(); it.next()) {
			it.currentSegment(c);
			punten.add(new double[] {c[0], c[1]});
		}
		return punten;
	}

	/** Largest distance from a sample of a to the polyline b. */
	static double afstand(GeneralPath a, GeneralPath b) {
		ArrayList<double[]> pa = punten(a), pb = punten(b);
		double max = 0;
		for (double[] p : pa) {
			double min = Double.MAX_VALUE;
			for (int i = 1; i < pb.size(); i++) {
				min = Math.min(min, java.awt.geom.Line2D.ptSegDist(pb.get(i - 1)[0], pb.get(i - 1)[1],
						pb.get(i)[0], pb.get(i)[1], p[0], p[1]));
			}
			max = Math.max(max, min);
		}
		return max;
	}
}
