import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.GeneralPath;

public class Grid{
  /* bevat de grid die gebruikt wordt voor de punten */
  
  private int grootte = 30;
  private int grootteAangepast;
  private double grootteAangepastD;
  private Color kleur = Color.LIGHT_GRAY;
  private double dikte = 1.0;
  private TekenVenster tekenPaneel;
  private boolean snapping;
  
  public Grid(TekenVenster tekenPaneel){
    this.tekenPaneel = tekenPaneel;
    
    // Snapping is on until setSnapping turns it off.
    this.snapping = true;
    // zodat tweerichtingsassociatie behouden blijft
    tekenPaneel.setGrid(this);
  }
  
  public boolean isSnapping(){ return snapping; }
  public void setSnapping(boolean snapping){
    this.snapping = snapping;
  }
  
  public void setGrootte(int grootte){ this.grootte = grootte; }
  public int getGrootte(){ return grootte; }
  public int getGrootteAangepast(){ return grootteAangepast; }
  public double getGrootteAangepastD(){ return grootteAangepastD; }
  
  /*
   * het grid bestaat uit lijnen die om de x_grootte het pixels 
   * horizontaal en verticaal getekend moeten worden
   * voor elk punt dus nagaan welke het dichtste bij is
   */
  
  public void tekenGrid(Graphics g, double factor){
    double width = tekenPaneel.getWidth();
    double height = tekenPaneel.getHeight();
    
    /* niet de grootte, maar de grootte maal de schaalfactor */
    grootteAangepast = (int)Math.floor(factor*grootte+.5);
    // grootteAangepast is grootte scaled and rounded: grootte 30 at factor 1.5 gives 45, so a
    // 400-pixel-wide panel gets 8 vertical lines. Lines start one step from the edge, so none is
    // drawn at 0.
    int hor = (int)Math.floor(width/grootteAangepast);
    int ver = (int)Math.floor(height/grootteAangepast);
    
    // verticale lijnen
    for(int y = 1; y <= hor; y++){
      // The caller's colour is restored after each line.
      Color oudeKleur = g.getColor();
      g.setColor(kleur);
      
      // verwijst naar de lijn in pixels
      int lijn = y*grootteAangepast;
      
      Graphics2D g2D = (Graphics2D) g;
      GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 500);
      path.moveTo(lijn, 0);
      path.lineTo(lijn, (float) height);
      g2D.draw(path);
      
      g.setColor(oudeKleur);
    }
    
    // horizontale lijnen
    for(int y = 1; y <= ver; y++){
      Color oudeKleur = g.getColor();
      g.setColor(kleur);
      
      // verwijst naar de lijn in pixels 
      int lijn = y*grootteAangepast;
      
      Graphics2D g2D = (Graphics2D) g;
      GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 500);
      path.moveTo(0, lijn);
      path.lineTo((float) width, lijn);
      g2D.draw(path);
      
      g.setColor(oudeKleur);
    }
  }
  
  /**
   * Uses grootteAangepast from the last tekenGrid call, so points snap to the grid as drawn;
   * factor is not used. Example: a step of 45 and x = 100 give 90.
   */
  public Point verplaatsNaarGrid(double x, double y, double factor){
    /* verplaatsen van (x,y) naar het dichtstbijzijnde gridpunt */
    
    int p = (int)Math.round(x/grootteAangepast)*grootteAangepast;
    int q = (int)Math.round(y/grootteAangepast)*grootteAangepast;
    
    return new Point(p,q);
  }
}
