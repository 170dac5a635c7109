/*
 * Paints the curve held by the workspace, its control points and optional helper figures (knot
 * points, Bezier points and Stark construction levels) under a zoom, rotation and scroll
 * transform. Colours and sizes start from the field defaults and are overwritten from the
 * configuration singleton when it can be read. paintComponent builds the transform as translate,
 * scale, rotate, translate, and getTransformPoint undoes the same steps in reverse to map a screen
 * point back to drawing coordinates. zoom and fitToScreen set zoomBox and the scroll offset, then
 * hand the computed scale to the workspace. setGrid must be called before a non-empty point table
 * is painted, since painting then calls the grid unconditionally.
 */
import Configuratie.ConfiguratieFabriek;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

class TekenVenster extends JLabel implements Listener {
        
    /**
     * Column indices into the int[n][2] coordinate tables used throughout: column 0 holds x and
     * column 1 holds y.
     */
    private static final int XCO = 0,YCO =1;

    /**
     * Index of the highlighted control point; -1 matches no index, so no point is highlighted.
     */
    protected int selIndex = -1;
    /**
     * Index of the highlighted Bezier point, with the same -1 convention as selIndex.
     */
    protected int selBezierIndex = -1;

    private WorkSpace workSpace;
    private GrafiekVenster grafiek;
    private Grid grid;
    
    protected Color kleurBack = new Color(110, 110, 110).brighter();
    protected boolean  tekenGrid = false;
    protected boolean  snapToGrid = false;

    protected Color kleurShape      = new Color(90,  63,  92).darker();
    protected float shapeDikte      = 4;
    /**
     * Line width used for the solid polylines of each Stark level.
     */
    protected float StarkDikte      = 1;

    protected Color kleurPunt       = new Color(90,  63,  92);
    protected Color kleurSel        = new Color(228, 226, 203);
    protected Color kleurBeginEindPunt      = new Color(181, 174, 193);
    protected int   puntStraal      = 9;

    protected boolean   tekenLijnen      = true;
    protected boolean   tekenPunten      = true;
    
    protected boolean   toonKnoopPunten  = false;
    protected boolean   toonBezier = false;
    protected boolean   toonStark = false;

    /**
     * Number of Stark levels to draw; paintComponent lowers it to the workspace degree when it is
     * larger.
     */
    protected int       Starkgraad  = 0;

    protected Color     kleurLijn      = Color.darkGray;
    protected Color     kleurZoomBox   = Color.white;
    protected Color     kleurKnoopPunt = new Color(0, 102, 0);
    protected Color     kleurBezier   = new Color(255, 0, 0);
    /**
     * Hmin and Hmax are the two ends of the colour ramp that geefTussenkleuren spreads over the
     * Stark levels.
     */
    protected Color     Hmin   = new Color(255, 0, 0);
    protected Color     Hmax   = new Color(255, 255, 255);

    /**
     * Only the first element is read; as a one-element dash array it gives equal dash and gap
     * lengths.
     */
    protected float[]   stippellijnpatroon = {6};


    // zoomBox has dual uses: (1) either it is the box containing the Shape and zoomFactor == 1, dx == 0, dy == 0
    // or (2) it is the untransformed version of the zoomed in TekenVenster.
    private Rectangle zoomBox = new Rectangle(0,0,0,0);
    /**
     * Copied from the workspace in changed(), so it follows the workspace zoom setting.
     */
    private double zoomFactor = 1.0d;
    /**
     * Rotation in degrees; each roteer adds 90 and the value is never wrapped, so zoom uses
     * draaiHoek % 180 to tell upright from sideways.
     */
    private int  draaiHoek = 0;

    // dx & dy are in scaled coordinates!
    private int dx = 0;
    private int dy = 0;

    // verschilX and verschilY: verschil tussen het eerste controlepunt en zijn positie op het grid
    private int verschilX;
    /**
     * Recomputed on each paint as the offset of the first control point from its grid-snapped
     * position.
     */
    private int verschilY;


    protected TekenVenster(WorkSpace workSpace, GrafiekVenster grafiekVenster) {
        // we lezen enkele parameters in, indien de parsing dit toelaat
        // indien het bestand niet kan gevonden worden of de parsing laat dit niet toe, dan
        // blijven de standaardwaarden bestaan, zoals hierboven gedeclareerd 
        try {
            ConfiguratieFabriek instanceConfig = ConfiguratieFabriek.geefInstantie();
            this.kleurBack =                instanceConfig.geefAchtergrondkleurTekenveld();
            this.tekenGrid =                instanceConfig.toonGrid();
            // Snapping is read from the configuration only when the grid is shown, so snapping is
            // never on while the grid is hidden.
            if (tekenGrid) {
                this.snapToGrid =           instanceConfig.snapToGrid();
            } else {
                this.snapToGrid = false;
            }
            this.kleurBeginEindPunt =       instanceConfig.geefKleurEindpunt();
            this.kleurPunt =                instanceConfig.geefStandaardkleurControlepunt();
            this.kleurSel =                 instanceConfig.geefGeselecteerdekleurControlepunt();
            this.puntStraal =               instanceConfig.geefDikteControlepunt();                
            this.kleurShape =               instanceConfig.geefKleurKromme();
            this.shapeDikte =               instanceConfig.geefDikteKromme();    
        } catch (Exception ex) {
            // Any exception lands here; fields assigned before the failing call keep their
            // configured values and the rest keep the declared defaults.
            JOptionPane.showMessageDialog(new JFrame(), "Er is een fout opgetreden tijdens het inlezen en parsen\n" +
                    "van het configuratiebestand. Daarom werd overgeschakeld\n" +
                    "naar de standaardinstellingen voor het tekenvenster." ,"Belangrijke opmerking",JOptionPane.ERROR_MESSAGE, new ImageIcon("images/48x48/uitroepingsteken.png"));
        }
        this.workSpace = workSpace;
        this.grafiek = grafiekVenster;
        // Registers this view with the workspace; changed() re-reads the zoom factor and repaints.
        workSpace.addListener(this);
        // A JLabel is not opaque by default, so without this the background colour would not be
        // painted.
        setOpaque(true);
        setBackground(this.kleurBack);    
    }
    
    public void setGrid(Grid grid) {
        this.grid = grid;
    }
    
    public void nieuwVenster() {
        this.toonStark = false;
        this.Starkgraad = 0;
    }

    public int getGridGrootteAangepast() {
        // Delegates to the grid, which must already have been set through setGrid.
        return grid.getGrootteAangepast();
    }
    
    public double getGridGrootteAangepastD() {
        return grid.getGrootteAangepastD();
    }
    
    public void setToonStark(boolean b) {
        this.toonStark = b;
    }
    
    public void InitStarkGraad() {
        Starkgraad = 0;
    }
    
    public void nieuwBsplineVenster() {
        this.toonKnoopPunten = true;
        // Besides showing knot points, clears the workspace flag for Bezier spline conversion.
        workSpace.inBeziersplineConvertie = false;
    }
    
    public void nieuwLagrangeVenster() {
        this.toonKnoopPunten = false;
        this.toonBezier = false;
    }
    
    public Point verplaatsNaarGrid(double x, double y, double zoomFactor) {
        return this.grid.verplaatsNaarGrid(x,y,zoomFactor);
    }

    public void changed() {
        setBackground(kleurBack);
        zoomFactor = workSpace.getZoomFactor();
        repaint();
    }
    
    
    /**
     * Deze methode stelt de straal van de zgn controle punten in.
     * @param straal nieuwe straal van de controle punten
     */
    public void setPuntStraal(int straal) {
        puntStraal = straal;
    }
    
    /**
     * Deze methode geeft de straal van de zgn controle punten terug
     * @return straal van de zgn controle punten
     */
    public int getPuntStraal() {
        return puntStraal;
    }

   /** 
    * Deze methode past de curve aan op de beschikbare ruimte. Dus de curve wordt zo groot mogelijk getekend.
    */
    protected void fitToScreen() {
        // Pads the shape bounds by the point radius on every side so the circles at the edges stay
        // visible; for example bounds (10,20,100,50) with radius 9 become (1,11,118,68).
        int d = puntStraal;
        Rectangle r = workSpace.getShape().getBounds();
        r.x -= d; r.y -= d; r.width += 2*d; r.height += 2*d;
        zoom(r);
    }


   /**
    * Zet een punt in schermcoordinaten om naar een punt in ongetransformeerde coordinaten.
    * 
    * @param x x-coordinaat op het scherm
    * @param y y-coordinaat op het scherm
    * @return het ongetransformeerde punt
    */
    protected Point getTransformPoint(int x,int y) {
    
        double xp = x, yp = y;
        // With a factor of 1, getZoomX reduces to c - c*1 = 0, so skipping this step changes
        // nothing.
        if (zoomFactor != 1) {
            // Undoes the zoom translation and scale first, because they were applied last when
            // painting. Example: zoomBox (0,0,100,100) and factor 2 give getZoomX = 50 - 100 =
            // -50, so screen x 150 maps to (150+50)/2 = 100.
            double xn = xp - getZoomX();
            double yn = yp - getZoomY();
            xn /= zoomFactor;
            yn /= zoomFactor;
            xp = xn; 
            yp = yn;
        }

        if (draaiHoek != 0) {
            double x0 = getRotateX();
            double y0 = getRotateY();
            double xn = xp - x0;
            double yn = yp - y0;
            // Rotates by the negated angle around the same centre paintComponent rotates around,
            // which reverses the painted rotation.
            double ca = Math.cos(Math.toRadians(-draaiHoek));
            double sa = Math.sin(Math.toRadians(-draaiHoek));
            xp = ca*xn-sa*yn + x0;
            yp = sa*xn+ca*yn + y0;
        }
        
        // dx and dy are stored in scaled units, so they are divided by the zoom factor before
        // being removed from the unscaled point.
        xp -= dx/zoomFactor;
        yp -= dy/zoomFactor;
        
        // floor(v + 0.5) rounds to the nearest integer, with halves going up: 2.5 gives 3 and -2.5
        // gives -2.
        return new Point((int)Math.floor(xp+0.5),(int)Math.floor(yp+0.5));
    }
    
    /**
     * Tekent de curve, de controlepunten en de hulpconstructies
     */ 
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;

 		// The grid is drawn before the transform is set, so it is drawn in screen space, with the
 		// zoom factor passed in.
 		if (tekenGrid && grid != null)
 			grid.tekenGrid(g, zoomFactor);

        int [][] tabel = null;
        if (workSpace.vergelijkMode(Modes.BEZIER_MET_LAGRANGE)) 
        {
            tabel = workSpace.getCoords();
        }
        else
        {
            tabel = workSpace.getCoords();        		 
        }

        // With no control points, only the background and grid are painted, and no transform is
        // applied.
        if (tabel.length != 0) {
            // The zoom box is built lazily from the points' bounding box the first time a zoom or
            // rotation is active and no box has been set yet.
            if ((zoomFactor != 1 || draaiHoek != 0) && zoomBox.width == 0 && zoomBox.height == 0) {
                zoomBox = getBox(tabel);
            }
            int x0 = tabel[0][XCO];
            int y0 = tabel[0][YCO];
            Point x0_p = grid.verplaatsNaarGrid(x0, y0, zoomFactor);
            this.verschilX = x0 - x0_p.x;
            this.verschilY = y0 - x0_p.y;
            // Transforms compose so that drawing coordinates are shifted by the scroll first, then
            // rotated about the scrolled zoomBox centre, then scaled, then translated. The last
            // step keeps the zoomBox centre fixed: a centre of 50 at factor 2 gives -50 + 2*50 =
            // 50.
            g2.translate(getZoomX(), getZoomY());
            g2.scale(zoomFactor, zoomFactor);
            g2.rotate(Math.toRadians(draaiHoek), getRotateX(), getRotateY());
            g2.translate(dx/zoomFactor, dy/zoomFactor);          
        
        /** oorspronkelijke stroke bewaren */
        Stroke str = g2.getStroke();
        
        GeneralPath shape = workSpace.getShape();

        /** indien de shape niet geledigd is, wordt deze hier getekend*/
        if (shape != null) {
            // Round caps and joins keep the thick curve smooth at its ends and corners.
            g2.setStroke(new BasicStroke(shapeDikte,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
            g2.setPaint(kleurShape);
            g2.draw(shape);
        }

        if (tekenLijnen) {
            /** stel standaard dikte en kleurpatroon in*/
            g2.setStroke(str);
            // Restores the stroke saved before the curve was drawn, so the connecting lines use
            // the default thin stroke.
            g2.setPaint(kleurLijn);
      
            /* teken de verbindingslijnen tussen de controlepunten*/
            for (int i=1;i<tabel.length;i++) {
                 // Joins consecutive points, so n points give n-1 segments.
                 g2.drawLine(tabel[i-1][XCO],tabel[i-1][YCO],tabel[i][XCO],tabel[i][YCO]);
            }        
        }

        if (tekenPunten) {
            /** teken de controle punten */
            for (int i=0;i<tabel.length;i++) {
                // Selection takes priority over start/end colouring; each circle's gradient runs
                // horizontally from its colour at the left edge to white at the right.
                if (i == selIndex) {            			
                	g2.setPaint(new GradientPaint(tabel[i][XCO]-puntStraal,tabel[i][YCO],kleurSel,tabel[i][XCO]+puntStraal,tabel[i][YCO],Color.white));
                } else {    
	                // indien het begin- of eindpunt van een curve
	                if (i==0 || i==tabel.length-1) {
	                	// While the graph window is visible, points take their colour from
	                	// grafiek.colors; the index is taken modulo the array length, so colours
	                	// repeat when there are more points than colours.
	                	if (grafiek.isVisible()) {
	                		g2.setPaint(new GradientPaint(tabel[i][XCO]-puntStraal,tabel[i][YCO],grafiek.colors[i%grafiek.colors.length],tabel[i][XCO]+puntStraal,tabel[i][YCO],Color.white));
		                } else {
		                	g2.setPaint(new GradientPaint(tabel[i][XCO]-puntStraal,tabel[i][YCO],kleurBeginEindPunt,tabel[i][XCO]+puntStraal,tabel[i][YCO],Color.white));
		                }
	                } else {
	                     if (grafiek.isVisible()) {
	                   		g2.setPaint(new GradientPaint(tabel[i][XCO]-puntStraal,tabel[i][YCO],grafiek.colors[i%grafiek.colors.length],tabel[i][XCO]+puntStraal,tabel[i][YCO],Color.white));
	                     } else {
	                     	 g2.setPaint(new GradientPaint(tabel[i][XCO]-puntStraal,tabel[i][YCO],kleurPunt,tabel[i][XCO]+puntStraal,tabel[i][YCO],Color.white));
	                     }
	                }
                }
                // Fills a circle of radius puntStraal centred on the point.
                g2.fill(new Ellipse2D.Double(tabel[i][XCO]-puntStraal,tabel[i][YCO]-puntStraal,2*puntStraal,2*puntStraal));
            }
        }
        
        if (toonKnoopPunten) {
   	        // Knot points are drawn only when the workspace returns a table; null skips them.
   	        int knoopTabel[][] = workSpace.getKnoopPunten();
			if (knoopTabel != null) {
		        for (int i=0;i<knoopTabel.length;i++) {
		      g2.setPaint(new GradientPaint(knoopTabel[i][XCO]-puntStraal,knoopTabel[i][YCO], kleurKnoopPunt,knoopTabel[i][XCO]+puntStraal,knoopTabel[i][YCO],Color.white));
		              g2.fill(new Ellipse2D.Double(knoopTabel[i][XCO]-puntStraal,knoopTabel[i][YCO]-puntStraal,2*puntStraal,2*puntStraal));
		        }
			}
        }
        
        if (toonBezier) {
   	        int bezier[][] = null;
   	        
   	        // In Bezier-with-Lagrange mode, the points always come from the Bezier list. Otherwise
   	        // the list is used once, right after a mode switch, and the flag is cleared, so later
   	        // repaints read getBezier().
   	        if (workSpace.vergelijkMode(Modes.BEZIER_MET_LAGRANGE))
   	        {
   	        	bezier = vulTabel(workSpace.getBezierList());
   	        }
   	        else
   	        {
   	        	if (workSpace.modeLagrangeBezierGeschakeld()) {
   	        		workSpace.setModeLagrangeBezierGeschakeld(false);
   	        		bezier = vulTabel(workSpace.getBezierList());
   	        	} else
		   	        bezier = workSpace.getBezier();        		 
   	        }

			if (bezier != null) {
				int bezierLengte = bezier.length;
		        for (int i=0;i<bezierLengte;i++) {

	        		// Every point except the last gets a segment to its successor.
	        		if (i < bezierLengte-1) {
		                g2.setPaint(kleurBezier);	        		
	        			g2.drawLine(bezier[i][XCO], bezier[i][YCO], bezier[i+1][XCO], bezier[i+1][YCO]);
	        		}
	        		
	        		// The selected Bezier point gets the selection gradient; the others use the
	        		// Bezier colour.
	        		if (i==selBezierIndex) {	        			            			
				         g2.setPaint(new GradientPaint(bezier[i][XCO]-puntStraal,bezier[i][YCO],kleurSel,bezier[i][XCO]+puntStraal,bezier[i][YCO],Color.white));
				      } else {  
				         g2.setPaint(new GradientPaint(bezier[i][XCO]-puntStraal,bezier[i][YCO],kleurBezier,bezier[i][XCO]+puntStraal,bezier[i][YCO],Color.white));
				      }
				      g2.fill(new Ellipse2D.Double(bezier[i][XCO]-puntStraal,bezier[i][YCO]-puntStraal,2*puntStraal,2*puntStraal));
		        }
			}
        }

        // Stark levels are drawn only in Bezier spline mode, only when the workspace allows it,
        // and never above the workspace degree.
        if (toonStark && workSpace.vergelijkMode(Modes.BEZIERSPLINE)) 
        {
        	if (workSpace.starkPossible()) 
        	{
        		if (Starkgraad > workSpace.getGraad()) {
        			Starkgraad = workSpace.getGraad();        		
        		}
        		tekenStark(Starkgraad, g2);	        			
        	}
        }
        }

    }
    
    /*
     * Roteer het tekenvenster over precies 90 graden.
     */
    protected void roteer() {
        // Takes effect on the next paint, which rotates about the zoomBox centre.
        draaiHoek += 90;
        repaint();
    }
    
    protected void scroll(int dx,int dy) {
        // Offsets accumulate in screen pixels, which is why painting divides them by the zoom
        // factor.
        this.dx += dx;
        this.dy += dy;
        repaint();
    }

    /**
     * Sets the state only, with no repaint; callers such as zoom update the workspace afterwards.
     */
    protected void setTransform(Rectangle zoomBox,Point d) {
        this.zoomBox = zoomBox;
        dx = d.x;
        dy = d.y;
    }
    
    protected void zoom(Rectangle r) {
        // One pixel is subtracted from each dimension so the box fits inside the last row and
        // column.
        int w = getWidth()-1;
        int h = getHeight()-1;
        // Picks the largest scale that fits r, swapping r's sides when the view is turned 90 or
        // 270 degrees. Example: w=400, h=300 and r 200x100 upright give min(2, 3) = 2.
        double d = draaiHoek%180 == 0 ? Math.min((double)w/r.width,(double)h/r.height) : Math.min(((double)w)/r.height,(double)h/r.width);
        // Offset that moves r's corner to where an unscaled r would sit centred; for the example
        // above s = (100,100).
        Point s = new Point((w-r.width)/2,(h-r.height)/2);
        setTransform(r,new Point(s.x-r.x,s.y-r.y));

        double [] table = workSpace.getZoomTable();
        // The scale is clamped to the first and last entries of the zoom table, which serve as its
        // bounds; in between it is passed as a whole percentage, so 2.0 gives 200.
        if (d < table[0]) {
            workSpace.setZoom(0);
        } else if (d > table[table.length-1]) {
            workSpace.setZoom(table.length-1);
        } else {
            workSpace.setZoomValue((int)Math.floor(d*100));
        }
    }

    private Rectangle getBox(int [][] tabel) {
        // A single point gets a 2*puntStraal square around it, so the zoom box is not empty; a
        // point at (50,50) with radius 9 gives (41,41,18,18).
        if (tabel.length == 1) {
            return new Rectangle(tabel[0][XCO]-puntStraal,tabel[0][YCO]-puntStraal,2*puntStraal,2*puntStraal);
        }
        
        int minX = tabel[0][XCO],maxX = tabel[0][XCO];
        int minY = tabel[0][YCO],maxY = tabel[0][YCO];
        
        for (int i=1;i<tabel.length;i++) {
            minX = Math.min(minX,tabel[i][XCO]);
            maxX = Math.max(maxX,tabel[i][XCO]);
            minY = Math.min(minY,tabel[i][YCO]);
            maxY = Math.max(maxY,tabel[i][YCO]);
        }
        // Plain bounding box; identical points still give zero width or height here.
        return new Rectangle(minX,minY,maxX-minX,maxY-minY);
    }
    
    private double getRotateX() {
        // Rotation centre is the zoomBox centre moved by the scroll offset, converted to unscaled
        // units.
        return zoomBox.x+zoomBox.width/2.0+dx/zoomFactor;
    }

    private double getRotateY() {
        return zoomBox.y+zoomBox.height/2.0+dy/zoomFactor;
    }

    private double getZoomX() {
        // Translation c - c*z that keeps the zoomBox centre fixed under scaling; centre 50 at
        // factor 2 gives -50.
        return zoomBox.x+zoomBox.width/2.0-(zoomBox.x+zoomBox.width/2.0)*zoomFactor;
    }

    private double getZoomY() {
        return zoomBox.y+zoomBox.height/2.0-(zoomBox.y+zoomBox.height/2.0)*zoomFactor;
    }
    
    private int [][] vulTabel(ArrayList collecEntries) {
    	int[][] tabel = new int[collecEntries.size()][2];
    	for (int i = 0; i < collecEntries.size(); i++) {
    		// Each entry is cast to BezierPunt and its coordinates are truncated toward zero; an
    		// entry of another type throws ClassCastException.
    		tabel[i][XCO] = (int)((BezierPunt)collecEntries.get(i)).getX();
    		tabel[i][YCO] = (int)((BezierPunt)collecEntries.get(i)).getY();
    	}
    	return tabel;
    }


    private void tekenStark(int hGraad,Graphics2D g2) {
		// controle selecteren, en een kleurenpatroon genereren
		Starkhulpconstructie hulpconstructie = workSpace.getStark();
		// Nothing is drawn unless the construction accepts this level.
		if (hulpconstructie.setContinuiteit(hGraad)) {
		try {
		// Helper points must be computed before any row is fetched below.
		hulpconstructie.berekenhulppunten();
		// voor elk niveau een andere kleur kiezen
		Color[] tussenkleuren2 = geefTussenkleuren(hGraad);
		Stroke str = g2.getStroke();
		// voor elk niveau de hulppunten en hulplijnen tekenen
		for (int i = 1; i <= hGraad; i++) {
			
			// Level i (1-based) uses ramp colour i-1, so the first level gets Hmin and the last
			// gets Hmax.
			Color huidigeKleur = tussenkleuren2[i - 1];
			// de hulppunten ophalen
			Point[] werkRij = hulpconstructie.geefPuntenpaar1(i);
			// The second pair is indexed with the first pair's length, so it must hold at least as
			// many points.
			Point[] werkRij2 = hulpconstructie.geefPuntenpaar2(i);
			Point[] werkRijP;
			Point[] werkRijQ;
			werkRijP = hulpconstructie.geefRijHulppuntenP(i);
			// The Q row is walked with the P row's indices, so it needs at least as many points as
			// P.
			werkRijQ = hulpconstructie.geefRijHulppuntenQ(i);
			ArrayList<Point[]> werkTabel = hulpconstructie.geefStarkgelijken(i);
			// nu de punten een voor een tekenen
			for (int j = 0; j < werkRijP.length; j++) {
				// punt vervaardigen
				g2.setPaint(new GradientPaint((float) (werkRijP[j].getX()
						- puntStraal),
						(float) (werkRijP[j].getY()), huidigeKleur,
						(float) (werkRijP[j].getX() + puntStraal),
						(float) (werkRijP[j].getY()), Color.white));
				g2.fill(new Ellipse2D.Double(
						(werkRijP[j].getX() - puntStraal),
						(werkRijP[j].getY() - puntStraal), 2 * puntStraal,
						2 * puntStraal));
				g2.setPaint(new GradientPaint((float) (werkRijQ[j].getX()
						- puntStraal),
						(float) (werkRijQ[j].getY()), huidigeKleur,
						(float) (werkRijQ[j].getX() + puntStraal),
						(float) (werkRijQ[j].getY()), Color.white));
				g2.fill(new Ellipse2D.Double(
						(werkRijQ[j].getX() - puntStraal),
						(werkRijQ[j].getY() - puntStraal), 2 * puntStraal,
						2 * puntStraal));
			}
			for (int j = 0; j < werkRijP.length-1; j++) {
				// lijn tekenen
				g2.setColor(huidigeKleur);
				g2.setStroke(str);
				// Solid stroke of width StarkDikte for the P and Q polylines.
				g2.setStroke(new BasicStroke(StarkDikte));
				g2.drawLine((int) werkRijP[j].getX(),
						(int) werkRijP[j].getY(), (int) werkRijP[j + 1].getX(),
						(int) werkRijP[j + 1].getY());
				g2.drawLine((int) werkRijQ[j].getX(),
						(int) werkRijQ[j].getY(), (int) werkRijQ[j + 1].getX(),
						(int) werkRijQ[j + 1].getY());
			}
			for (int j = 0; j < werkRij.length; j++) {
				// punt vervaardigen
				g2.setPaint(new GradientPaint((float) (werkRij[j].getX()
						- puntStraal),
						(float) (werkRij[j].getY()), huidigeKleur,
						(float) (werkRij[j].getX() + puntStraal),
						(float) (werkRij[j].getY()), Color.white));
				g2.fill(new Ellipse2D.Double(
						(werkRij[j].getX() - puntStraal),
						(werkRij[j].getY() - puntStraal), 2 * puntStraal,
						2 * puntStraal));
				g2.setPaint(new GradientPaint(
						(float) (werkRij2[j].getX() - puntStraal),
						(float) (werkRij2[j].getY()), huidigeKleur,
						(float) (werkRij2[j].getX() + puntStraal),
						(float) (werkRij2[j].getY()), Color.white));
				g2.fill(new Ellipse2D.Double(
						(werkRij2[j].getX() - puntStraal),
						(werkRij2[j].getY() - puntStraal), 2 * puntStraal,
						2 * puntStraal));
			}
			float[] deellijn = new float[1];
			// stippellijn
			deellijn[0] = stippellijnpatroon[0];
			// Dashed stroke one pixel wide, with equal dash and gap lengths taken from
			// stippellijnpatroon, for the pair links and the lines from geefStarkgelijken.
			g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
					BasicStroke.JOIN_MITER, 10, deellijn, 0.0f));
			// lijn tekenen
			g2.setColor(huidigeKleur);
			// Only the first two points of each pair are joined, so each pair needs at least two
			// points.
			g2.drawLine((int) werkRij[0].getX(), (int) werkRij[0].getY(),
					(int) werkRij[1].getX(), (int) werkRij[1].getY());
			g2.drawLine(
					(int) werkRij2[0].getX(), (int) werkRij2[0].getY(),
					(int) werkRij2[1].getX(), (int) werkRij2[1].getY());
			// Each entry is drawn as one dashed segment from its first point to its second.
			for (int j = 0; j < werkTabel.size(); j++) {
				Point[] werkRij3 = werkTabel.get(j);
				g2.drawLine((int) werkRij3[0].getX(),
						(int) werkRij3[0].getY(), (int) werkRij3[1].getX(),
						(int) werkRij3[1].getY());
			}
		}
		} catch (Exception ex) {
			// Any failure in computing or drawing is printed; the remaining levels are skipped,
			// and levels already drawn stay on screen.
			System.out.println("tekenen van de hulpconstructie gaat niet door fout in het berekenen van hulppunten");
			System.out.println("e.PrintStackTrace");
			ex.printStackTrace();
			System.out.println("e.getMessage : " + ex.getMessage());
		}
		}
		
    }
			    
    // geeft een rij kleuren terug, een per niveau, verlopend van Hmin naar Hmax
	private Color[] geefTussenkleuren(int hgraadPlus) {
		// Divisor for the ramp, so step i gets the fraction i/hgraad; hgraadPlus 3 gives hgraad 2,
		// and the default red-to-white ramp becomes (255,0,0), (255,127,127), (255,255,255).
		int hgraad = hgraadPlus - 1;
		// bij een enkel niveau niet door nul delen
		if (hgraadPlus == 1)
			hgraad = 1;
		// initialiseren van veranderlijken
		int rr = Hmin.getRed();
		int bb = Hmin.getBlue();
		int gg = Hmin.getGreen();
		// Multiplying before dividing keeps the integer ramp exact at both ends.
		int redDifferentie = Hmax.getRed() - rr;
		int greenDifferentie = Hmax.getGreen() - gg;
		int blauwDifferentie = Hmax.getBlue() - bb;
		// A level count of 0 yields an empty array, because the loop then never runs.
		Color[] tussenkleuren = new Color[hgraadPlus];
		for (int i = 0; i < hgraadPlus; i++)
		{
			tussenkleuren[i] = new Color(rr + redDifferentie * i / hgraad, gg
					+ greenDifferentie * i / hgraad, bb + blauwDifferentie * i
					/ hgraad);
		}
		return tussenkleuren;
	}

}// klasse afsluiten
