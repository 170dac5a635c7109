/*
 * Converts between the Bezier control points of one polynomial segment and the points that segment
 * passes through at given parameter values. BepaalLBMatrix builds a square matrix whose row k
 * holds the Bernstein basis values at knot k, which BepaalRij computes by repeated (1-t, t)
 * blending. The constructor multiplies the matrix's inverse by the given points to get control
 * points, and BepaalLagrangePunten multiplies the matrix by control points to get rounded curve
 * points. The degree is the number of knots minus one, so each conversion needs one input point
 * per knot.
 */
import Jama.Matrix;

import java.awt.geom.Point2D;

class BezierRepresentatie {
    /**
     * Null after the no-argument constructor; otherwise holds one point per input row.
     */
    private Point2D.Double [] Bezierpunten;

    BezierRepresentatie(double [] knoopwaarden, double [][] lagrange){
        Matrix lb = BepaalLBMatrix(knoopwaarden);
        // Needs distinct knot values: two equal knots give two equal rows and a singular matrix.
        Matrix LBtm1 = lb.inverse();

        Matrix lag = new Matrix(lagrange);
        // For example, knots {0,.5,1} and points (2,2),(4,0),(6,2) give control points
        // (2,2),(4,-2),(6,2), because 0.25*(2,2)+0.5*(4,-2)+0.25*(6,2) = (4,0).
        Matrix bez = LBtm1.times(lag);

        double [][] bezi = bez.getArray();
        Bezierpunten = new Point2D.Double[lagrange.length];

        for (int i = 0; i < bezi.length; i++)
        {

            Point2D.Double bezpunt = new Point2D.Double(bezi[i][0],bezi[i][1]);
            Bezierpunten[i] = bezpunt;
        }
    }

    BezierRepresentatie(){
        Bezierpunten = null;
    }

    public Point2D.Double[] getBezierpunten() {
        return Bezierpunten;
    }


// Deze methode stelt een matrix samen waarin elke rij een LTG lijn voorstelt in de
    // Bezierdomein.
    Matrix BepaalLBMatrix(double[] knopen) {
        int graad = knopen.length - 1;
        double[][] LBObj = new double[graad + 1][graad + 1];
        for (int k = 0; k < graad + 1; k++) {
            LBObj[k] = BepaalRij(knopen[k], graad);
        }
        Matrix LBTM1 = new Matrix(LBObj);
        return LBTM1;

    }

    // Deze methode stelt een rij samen waarin elk element een LTG lijn voorstelt in de
    // Bezierdomein.
    double[] BepaalRij(double knoop, int graad) {
        double[][] bezier = new double[graad + 1][graad + 1];
        double[][] levelcoeff = new double[graad][graad + 1];
        double[] rij = new double[graad + 1];

        int i;
        // Waarden toekennen aan bezier voor de eerste laag LBMatrix.
        for (i = 0; i < graad + 1; i++) {
            for (int j = 0; j < graad + 1; j++) {
                if (i == j) {
                    bezier[i][j] = 1.00;
                } else {
                    bezier[i][j] = 0.00;
                }

            }
        }

        // Hier worden de voorlaatste, de laatste laag LB coefficienten berekend met
        // de waarden uit de eerste laag LB coefficienten.
        int laagGrootte = graad + 1;
        // Starting from identity rows, one per Bernstein polynomial, neighbouring rows are blended
        // graad times with weights (1-knoop, knoop), alternating between bezier and levelcoeff;
        // knoop 1/3 with graad 2 gives [4/9, 4/9, 1/9].
        for (int j = 0; j < graad; j++) {
            if ((j % 2) == 0) {

                for (i = 0; i < (laagGrootte - 1); i++) {
                    levelcoeff[i] = samenvoegen(bezier[i], bezier[i + 1], knoop);
                }

            } else if ((j % 2) == 1) {

                for (i = 0; i < (laagGrootte - 1); i++) {
                    bezier[i] = samenvoegen(levelcoeff[i], levelcoeff[i + 1], knoop);
                }

            }
            laagGrootte--;
        }

        // After graad passes, the last write went to bezier when graad is even and to levelcoeff
        // when it is odd.
        if ((graad % 2) == 0) {
            rij = bezier[0];

        } else if ((graad % 2) == 1) {
            rij = levelcoeff[0];
        }

        return rij;
    }


    private double[] samenvoegen(double [] vector1, double[] vector2 , double knoop)
    {
        double punt1 = 1 - knoop;
        double punt2 = knoop;
        double[] output = new double[vector1.length];
        for(int i = 0; i< output.length ; i++)
        {
            output[i] = punt1*vector1[i] + punt2 * vector2[i];
        }
        return output;
    }

    /**
     * Only the first two columns of each coef row are used, as x and y; the results are rounded
     * half up.
     */
    LagrangePunt[] BepaalLagrangePunten(int[][] coef, double knopenvector[])
    {
        double[][] coefficienten = new double[coef.length][2];
        for (int i = 0; i < coef.length; i++)
        {
            for (int j = 0; j < coef[i].length; j++)
            {
                coefficienten[i][j] = coef[i][j];
            }
        }

        int punten = coefficienten.length;
        Matrix LBTM1 = BepaalLBMatrix(knopenvector);
        Matrix coordinaten = new Matrix(coefficienten);

        Matrix lagrangecoordinaten = LBTM1.times(coordinaten);
        LagrangePunt[] pts = new LagrangePunt[punten];
        double[][] lpts = lagrangecoordinaten.getArray();

        for (int i = 0; i < punten; i++)
        {
            pts[i] = new LagrangePunt((int) Math.floor(lpts[i][0] + 0.5)
                    , (int) Math.floor(lpts[i][1] + 0.5));
        }
        return pts;

    }

    /**
     * Prints the degree-2 row at 1/3, the matrix for knots {0,.5,1}, the control points of the
     * sample interpolation, and converts three points back to curve points.
     */
    public static void main(String [] args )
    {double knoop = .3333333333333333;
        BezierRepresentatie lb = new BezierRepresentatie();
        double[] hulp = lb.BepaalRij(knoop, 2);
        System.out.println(.3333333333333333);
        for (int i = 0; i < hulp.length; i++)
        {
            System.out.println (  hulp[i]);

        }
        double[] knopenVector = {0,.5,1};
        Matrix bezier = lb.BepaalLBMatrix( knopenVector);
        bezier.print(4,2);
        
        
        double[][] lcoef = {{2,2},{4,0},{6,2}};
        BezierRepresentatie bezrep = new BezierRepresentatie(knopenVector,lcoef);
        Point2D.Double [] bezpunten = bezrep.getBezierpunten();
        System.out.println(bezpunten.length);
        for (int i = 0;i<bezpunten.length;i++)
            System.out.println(""+bezpunten[i].getX()+"  "+bezpunten[i].getY());
        
        
        int [][] LagrangePunten = 
        {
        		{131,	170},
        		{244,	163},
        		{212,	151}
        	
        	
        };
        
        BezierRepresentatie bzrp = new BezierRepresentatie();
        LagrangePunt[] averechts = bzrp.BepaalLagrangePunten(LagrangePunten,knopenVector);
        for(int i  = 0; i<averechts.length;i++){
        }
    }
}
