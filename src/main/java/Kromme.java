/*
 * Contract for a curve: compute its path from control points, order and knot vector, compute its
 * basis functions from the knot vector, and get or set the points, detail level, basis functions
 * and path.
 */
import java.awt.geom.GeneralPath;

interface Kromme{  
  public void berekenShape(
    int [][] knoopPunten,
    int coordAantal, int orde,
    double [] knopenVector, int knoopAantal
  );
  
  public void berekenBasisFuncties(
    double [] knopenVector,
    int knoopAantal,
    int basisAantal,
    int orde
  );
  
  public void setKnoopPunten(int [][] knoopPunten);
  public void setDetail(int detail);
  public void setBasisFuncties(double [][][] basisFuncties);
  public void setShape(GeneralPath shape);
  
  public int [][] getKnoopPunten();
  public int [][] getBezier();
  public int getDetail();
  public double [][][] getBasisFuncties();
  public GeneralPath getShape();
}
