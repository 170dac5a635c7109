/*
 * Plots the workspace's basis functions as coloured curves on a black label, with zero axis, value
 * ticks, knot marks and optional dashed Greville lines. The label registers itself as a listener
 * on the WorkSpace. Each changed() call samples every basis function once per pixel column into
 * values and derives a vertical scale (factor) and offset (dy) from the smallest and largest
 * sample. paintComponent only reads that state, so nothing is plotted until changed has run at the
 * label's current size. Initial visibility comes from the configuration and falls back to hidden
 * if reading it throws.
 */
import Configuratie.ConfiguratieFabriek;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Stroke;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.border.Border;

class GrafiekVenster extends JLabel implements Listener{
   
  /**
   * Horizontal margin in pixels: the vertical axis sits at x = SPACE, tick labels go to its left,
   * and the curves span the width minus twice this value.
   */
  private final static int SPACE = 30;
  /**
   * Vertical margin: the scaling in changed maps the largest sample to y = V_SPACE and the
   * smallest to height - V_SPACE.
   */
  private final static int V_SPACE = 20;
  
  /**
   * Curve colours, picked by basis-function index modulo the array length, so with these nine
   * entries the tenth function reuses the first colour.
   */
  protected final static Color [] colors = {
    new Color(204,204,255),
    new Color(255,153,0),
    new Color(255,153,255),
    new Color(0,204,153),
    new Color(102,0,51),
	    Color.magenta,
	    Color.cyan,
	    Color.orange,
	    Color.lightGray
	    };
	    
  private WorkSpace workSpace;
  /**
   * Indexed [interval][basis function]; each entry is what Wiskunde.functieWaarde evaluates at a
   * parameter t.
   */
  private double [][][] functies = null;
  
  /**
   * Together with factor this maps a sample v to screen y = height - dy - round(factor * v).
   */
  private int dy = 0;
  private double factor = 1.0, minY, maxY;
  /**
   * One row per basis function, one column per pixel; null means paintComponent draws only the
   * background.
   */
  private double [][] values = null;
  
  /**
   * A single-entry dash array gives 6-pixel dashes separated by 6-pixel gaps for the Greville
   * lines.
   */
  protected float [] stippellijnpatroon = {6f};
  
  
  protected GrafiekVenster(WorkSpace workSpace){
    this.workSpace = workSpace;
    workSpace.addListener(this);
    setBorder(new GrafiekBorder());
    setOpaque(true);
    setBackground(Color.black);
    try{
      // If the configuration can be read, it alone decides whether the graph is shown.
      setVisible(ConfiguratieFabriek.geefInstantie().toonBasisfuncties());
    }catch(Exception e){
      JOptionPane.showMessageDialog(
        new JFrame(),
        "Er is een fout opgetreden tijdens het inlezen en parsen\n"+
	"van het configuratiebestand. Ten gevolge daarvan kon niet\n"+
	"worden bepaald of de basisfuncties zichtbaar moeten zijn.\n"+
	"Daarom werd overgeschakeld naar de standaardinstelling\n"+
	"voor de basisfuncties, zijnde \"onzichtbaar\".\n",
	"Belangrijke opmerking",
	JOptionPane.ERROR_MESSAGE,
	new ImageIcon("images/48x48/uitroepingsteken.png")
      );
      // Fallback when the configuration cannot be read: the graph stays hidden, so changed leaves
      // values null.
      setVisible(false);
    }
  }
  
  public void changed(){
    dy = 0;
    factor = 1.0;
    // Both extremes start at 0, so the sampled range always contains 0 and the zero axis drawn in
    // paintComponent falls inside the plot.
    minY = 0.0;
    maxY = 0.0;
    
    functies = workSpace.getBasisFuncties();
    // With no basis functions or a hidden label, the samples are discarded and the repaint shows
    // only the background.
    if(functies == null || !isVisible()){
      values = null;
    }else{
    
      if(isVisible()){
        double [] knopenVector = workSpace.getKnopenVector();
        int aantalIntervallen = functies.length;
        int aantalBasisfuncties = functies[0].length;
        // Uses the label's current size; values gets breedte + 1 columns so both end pixels of the
        // curve get a sample.
        int breedte = getSize().width - 2*SPACE;
        values = new double [aantalBasisfuncties][breedte+1];
      
        /* bepalen van de functiewaarden, de grootste en de kleinste */
        for(int basisIndex = 0; basisIndex < aantalBasisfuncties; basisIndex++){
	
          /* welk is het eerste interval met een niet-nulle lengte */
          int interval = 0;
          // Skips leading zero-length intervals caused by repeated knots, with a 1e-6 tolerance
          // for equal knots.
          while(knopenVector[interval+1] - knopenVector[interval] < 0.000001)
            interval++;
        
          double tmin = workSpace.geefTmin();
          double tmax = workSpace.geefTmax();
          // The epsilon lets t still reach tmax despite rounding in the repeated addition.
          for(
	    double t = tmin;
	    t < tmax + 0.000001;
	    t += tmax / breedte
	  ){
            // Rounds the parameter to the nearest column; for example breedte 300 and t = 0.5 give
            // pixel 150.
            int pixel = (int)(Math.floor(t*breedte+.5));
	    
	    // In B-spline mode the interval moves on once t passes its right knot; in Lagrange mode
	    // the interval found before this loop is kept for every t.
	    if(!workSpace.isLagrange() && (t > knopenVector[interval+1])){
	      interval++;
	      
	      /* eventueel naar een interval met een niet-nulle lengte gaan */
	      /* soms is interval == aantalIntervallen */
	      while(
	        interval < aantalIntervallen &&
	        knopenVector[interval+1] - knopenVector[interval] < 0.000001
	      ){ interval++; }
	      
	      // Past the last interval there is nothing to evaluate, so sampling of this function
	      // stops and its remaining columns stay 0.
	      if(interval == aantalIntervallen) break;
            }
            
            values[basisIndex][pixel] = Wiskunde.functieWaarde(
	      functies[interval][basisIndex], t
	    );
            
            // Extremes are tracked across all functions together, so every curve shares one
            // vertical scale.
            minY = Math.min(minY, values[basisIndex][pixel]);
            maxY = Math.max(maxY, values[basisIndex][pixel]);
          }
        }
        
        // Example: height 220, minY -0.5 and maxY 1.0 give factor 180 / 1.5 = 120 and dy = 20 + 60
        // = 80, so 1.0 lands at y = 20 and -0.5 at y = 200.
        factor = (getSize().height-2*V_SPACE)/(maxY - minY);
        dy = (int)(V_SPACE - minY*factor);
        
	// Greville abscissae are recomputed only for B-splines with the option on; a failure is
	// printed and the curves are still drawn.
	if(!workSpace.isLagrange() && workSpace.toonGreville)
	  try{ workSpace.vulGreville(); }
	  catch(Exception e){
	    System.out.println("problemen bij berekenening van grevillelijnen");
	    e.printStackTrace();
	  }        
      }
    }
    
    // Repaints on every change, including the hidden or empty case, so stale curves disappear.
    repaint();
  }
  
  public void paintComponent(Graphics g){
    super.paintComponent(g); // needed to set the background color
    
    if(values != null){
      int aantalKrommen = values.length;
      int width = getSize().width,
          height = getSize().height;
      
      for(int kromIndex = 0; kromIndex < aantalKrommen; kromIndex++){
        g.setColor(colors[kromIndex % colors.length]);
        
        // Each curve is a polyline joining consecutive columns, shifted right by SPACE so column 0
        // sits on the vertical axis.
        int vorigeY = height-dy - (int)Math.floor(factor*values[kromIndex][0]+.5);
        for(int pixel  = 1;
                pixel  < values[kromIndex].length;
                pixel ++
        ){
          int y = height-dy - (int)Math.floor(factor*values[kromIndex][pixel]+.5);
          g.drawLine(pixel-1+SPACE, vorigeY, pixel+SPACE, y);
	  vorigeY = y;
        }
      }
      
      FontMetrics fontMetrics = g.getFontMetrics();
      
      /* 
       * functiewaarde van 0 gaat ook 
       * tussen minY en maxY liggen
       */
      g.setColor(Color.white);
      // The zero axis sits at height - dy and overshoots both margins by 5 pixels; the vertical
      // axis runs at x = SPACE.
      g.drawLine(SPACE-5, height-dy, width-SPACE+5, height-dy);
      g.drawLine(SPACE,   V_SPACE-5, SPACE,        height-V_SPACE+5);
      g.drawString("0", SPACE-10-fontMetrics.stringWidth("0"), height-dy+5);
      
      /* positieve verticale verdeling */
      int y = height-dy-(int)Math.floor(.1*factor+.5);
      // Ticks every 0.1 upward while inside the top margin. Here y always lags one step behind
      // waarde, so the tick being drawn belongs to waarde - 0.1.
      double waarde = 0.2;
      while(y >= V_SPACE){
        // Because of that lag, waarde 1.1 gives round(11) - 1 = 10: the tick at 1.0 becomes long
        // and is labelled floor(1.1) = 1. Rounding absorbs the drift from repeatedly adding 0.1.
        if((-1+(int)Math.floor(waarde*10+.5)) % 10 == 0){
	  g.drawLine(SPACE-6, y, SPACE+6, y);
	  String waardeString = ""+(int)Math.floor(waarde);
	  g.drawString(waardeString, SPACE-10-fontMetrics.stringWidth(waardeString), y+5);
	}else
	  g.drawLine(SPACE-3, y, SPACE+3, y);
	
	y = height-dy-(int)Math.floor(waarde*factor+.5);
	waarde += 0.1;
      }
      
      /* negatieve verticale verdeling */
      y = height-dy-(int)Math.floor(-.1*factor+.5);
      // Mirror of the positive ticks, downward while above the bottom margin, with the same
      // one-step lag.
      waarde = -0.2;
      while(y <= height - V_SPACE){
        // With waarde -1.1, floor(-10.5) = -11 and 1 - 11 = -10, so the tick at -1.0 is long and
        // labelled ceil(-1.1) = -1.
        if((1+(int)Math.floor(waarde*10+.5)) % 10 == 0){
	  g.drawLine(SPACE-6, y, SPACE+6, y);
	  String waardeString = ""+((int)Math.ceil(waarde));
	  g.drawString(waardeString, SPACE-10-fontMetrics.stringWidth(waardeString), y+5);
	}else
	  g.drawLine(SPACE-3, y, SPACE+3, y);
	
	y = height-dy-(int)Math.floor(waarde*factor+.5);
	waarde -= 0.1;
      }
      
      /* horizontale verdeling voor B-spline en Lagrange */
      
      if(!workSpace.isLagrange()){
	        
        // Parameters map to x = SPACE + t * (width - 2*SPACE), so t = 0 falls on the vertical axis
        // and t = 1 on the right margin; two vertical lines mark this range.
        double tmin = workSpace.geefTminReeel();
        double tmax = workSpace.geefTmaxReeel();
        
        int xMin = (int)Math.floor(SPACE + tmin*(width - 2*SPACE));
        int xMax = (int)Math.floor(SPACE + tmax*(width - 2*SPACE));
        
        g.drawLine(xMin, height-dy, xMin, V_SPACE);
        g.drawLine(xMax, height-dy, xMax, V_SPACE);
        
        double [] knopenVector = workSpace.getKnopenVector();
        /*
         * de eerste en laatste graad knopen in donkerrood,
         * de overige knopen in groen
         */
        int xKnoop;
        // Example: degree 3 and 10 knots give dark red marks for indices 0-2, green for 3-6 and
        // dark red for 7-9.
        g.setColor(Color.red.darker());
        int graad = workSpace.getGraad();
        for(int index = 0; index < graad; index++){
	  xKnoop = (int)Math.floor(
	    SPACE + knopenVector[index]*(width - 2*SPACE)
	  );
	  g.drawLine(
	    xKnoop, height - dy - 6,
	    xKnoop, height - dy + 6
	  );
	}
        
        g.setColor(Color.green);
	for(
	  int index = graad;
	  index < knopenVector.length - graad;
	  index++
	){
	  xKnoop = (int)Math.floor(
	    SPACE + knopenVector[index]*(width - 2*SPACE)
	  );
	  g.drawLine(
	    xKnoop, height - dy - 6,
	    xKnoop, height - dy + 6
	  );
	}
        
        g.setColor(Color.red.darker());
	for(
	  int index = knopenVector.length - graad;
	  index < knopenVector.length;
	  index++
	){
	  xKnoop = (int)Math.floor(
	    SPACE + knopenVector[index]*(width - 2*SPACE)
	  );
	  g.drawLine(
	    xKnoop, height - dy - 6,
	    xKnoop, height - dy + 6
	  );
	}
	
	/* indien de grevillepunten moeten getekend worden */
	if(workSpace.toonGreville){
	  int xGrev;
	  // The cast gives access to setStroke for the dashed pattern; the previous stroke is saved so
	  // it can be restored afterwards.
	  Graphics2D g2d = (Graphics2D) g;
	  Stroke oldStroke = g2d.getStroke();
	  g2d.setStroke(new BasicStroke(1,
	    BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,
	    10f, stippellijnpatroon, 0.0f
	  ));
	  g2d.setColor(Color.magenta);
	  double [] greville = workSpace.getGreville();
	  for(int index = 0; index < greville.length; index++){
	    xGrev = (int)Math.floor(
	      SPACE + greville[index]*(width - 2*SPACE)
	    );
	    /* gestippelde verticale lijn op het grevillepunt */
	    g2d.drawLine(xGrev, height - dy, xGrev, V_SPACE);
	  }
	  // Restores the saved stroke so later drawing with this Graphics is not dashed.
	  g2d.setStroke(oldStroke);
	}
      
      }else{
        /* Lagrange interpolatie */
	double [] knopenVector = workSpace.getKnopenVector();
	
        int xKnoop;
        // Lagrange mode draws every knot in one colour and never draws Greville lines.
        g.setColor(Color.green.darker());
	for(
	  int index = 0;
	  index < knopenVector.length;
	  index++
	){
	  xKnoop = (int)Math.floor(
	    SPACE + knopenVector[index]*(width - 2*SPACE)
	  );
	  g.drawLine(
	    xKnoop, height - dy - 6,
	    xKnoop, height - dy + 6
	  );
	}
      }
    }
  }
  
  /**
   * Paints a bevelled frame: a raised outer edge (light top-left, dark bottom-right), a flat grey
   * band, then a sunken inner edge with the shading reversed.
   */
  private class GrafiekBorder implements Border{
    
    /**
     * Interne klasse die de rand in reliëf
     * rond de grafiek tekent
     */
    
    private final Color grijs = new Color(204, 204, 204);
    
    public Insets getBorderInsets(Component c){
      return new Insets(4, 4, 4, 4);
    }
    
    public boolean isBorderOpaque(){
      // Reports opaque because paintBorder draws rings at offsets 0 to 3 on every side, covering
      // the full 4-pixel inset.
      return true;
    }
    
    public void paintBorder(
      Component c, Graphics g,
      int x, int y,
      int breedte, int hoogte
    ){
      // Outermost ring: light grey on the top and left, dark grey on the right and bottom, the
      // first half of the raised look.
      g.setColor(grijs);
      g.drawLine(x, y, x + breedte - 1, y);
      g.drawLine(x, y, x, y + hoogte - 1);

      g.setColor(Color.darkGray);
      g.drawLine(x + breedte - 1, y, x + breedte - 1, y + hoogte - 1);
      g.drawLine(x, y + hoogte - 1, x + breedte - 1, y + hoogte - 1);
      
      g.setColor(Color.white);
      g.drawLine(x + 1, y + 1, x + breedte - 3, y + 1);
      g.drawLine(x + 1, y + 1, x + 1, y + hoogte - 3);
      
      g.setColor(Color.gray);
      g.drawLine(x + breedte - 2, y + 1, x + breedte - 2, y + hoogte - 2);
      g.drawLine(x + 1, y + hoogte - 2, x + breedte - 2, y + hoogte - 2);
      
      g.setColor(grijs);
      // Two flat grey rectangles at offsets 2 and 3 form the band between the raised and sunken
      // edges.
      g.drawRect(x+2, y+2, breedte-5, hoogte-5);
      g.drawRect(x+3, y+3, breedte-7, hoogte-7);
      
      g.setColor(Color.gray);
      // The rings at offsets 4 and 5 reverse the shading (dark top-left, light bottom-right), so
      // the inner edge looks sunken.
      g.drawLine(x + 4, y + 4, x + breedte - 5, y + 4);
      g.drawLine(x + 4, y + 4, x + 4, y + hoogte - 5);

      g.setColor(Color.white);
      g.drawLine(x + breedte - 5, y + 4, x + breedte - 5, y + hoogte - 5);
      g.drawLine(x + 4, y + hoogte - 5, x + breedte - 5, y + hoogte - 5);
      
      g.setColor(Color.darkGray);
      g.drawLine(x + 5, y + 5, x + breedte - 6, y + 5);
      g.drawLine(x + 5, y + 5, x + 5, y + hoogte - 6);
      
      g.setColor(grijs);
      g.drawLine(x + breedte - 6, y + 5, x + breedte - 6, y + hoogte - 6);
      g.drawLine(x + 5, y + hoogte - 6, x + breedte - 6, y + hoogte - 6);
    }
  }
  
}
