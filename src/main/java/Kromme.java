import java.awt.geom.GeneralPath;

/**
 * A curve type that computes its shape and basis functions from the control points, the degree and
 * the knot vector.
 */
interface Kromme{  
  public void berekenShape(
    int [][] knoopPunten,
    int graad, int detail,
    double [] knopenVector, int bezierIndex
  );
  
  public void berekenBasisFuncties(
    double [] knopenVector,
    int graad,
    int p,
    int N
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
