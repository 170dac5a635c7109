import java.util.ArrayList;

class BezierSpline {

    private ArrayList segment1 = new ArrayList();
    private ArrayList segment2 = new ArrayList();
    private WorkSpace ws;

    public BezierSpline(WorkSpace ws){
        this.ws = ws;
    }

    /**
     * The local knot values of one segment: 0, the interior knot, and 1. The knot vector needs at
     * least graad+2 entries.
     */
    public double[] geefknoopwaarden(){
        double[] knopen = ws.getKnopenVector();
        double[] knoopwaarden = new double[3];

        knoopwaarden[0] = 0.0;// Het beginpunt van elke BlossomSpline is 0
        knoopwaarden[2] = 1.0;// Het eindpunt van elke BlossomSpline is 1
        knoopwaarden[1] = knopen[ws.getGraad()+1];
        return  knoopwaarden;
    }

    /**
     * Points graad down to 0, in reverse order.
     */
    public ArrayList geefSegmentP(){
        ArrayList Segmentpunten = new ArrayList();
        int[][] coord = ws.getCoords();
        for(int i = ws.getGraad(); i >= 0; i--){
            Punt punt = new Punt(coord[i][0],coord[i][1]);
            Segmentpunten.add(punt);
        }
        return Segmentpunten;
    }

    /**
     * Points from graad up to the last one. The point at graad is shared with geefSegmentP.
     */
    public ArrayList geefSegmentQ(){
        ArrayList Segmentpunten = new ArrayList();
        int[][] coord = ws.getCoords();
        //TODO: OPVANG BIJ SPLINES DIE MINDER LAGRANGEPUNTEN HEBBEN DAN DE GRAAD VAN DE SPLINE

        for(int i = ws.getGraad(); i < coord.length; i++){
            Punt punt = new Punt(coord[i][0],coord[i][1]);
            Segmentpunten.add(punt);
        }
        return Segmentpunten;
    }

    public static void main(String [] args){
    }
}
