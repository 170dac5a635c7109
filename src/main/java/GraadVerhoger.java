/*
 * Raises the degree of the workspace curve by one through blossoms. graadVerhogen adds knots to
 * the workspace and raises its order. It then takes the blossom of each new control point and
 * drops each of its values in turn. Each shortened blossom is evaluated with De Boor on old
 * control points picked by a segment schema, and the results are averaged. The old knots and
 * coordinates from the constructor stay the input throughout, and the new points overwrite and
 * extend the workspace's control points only at the end.
 */
import java.util.ArrayList;

class GraadVerhoger {
    private WorkSpace ws;
    private double[]    oudeKnopen;
    private int[][]     oudeCoords;
    private int         aantalOudeControlepunten;
    private int         aantalOudeKnopen;
    private int         oudeGraad;
    private int         nieuweGraad;
    private double[]    nieuweKnopen;
    private int[][]     nieuweCoords;
    private int         aantalNieuweControlepunten;
    private int         aantalNieuweKnopen;
    private int         aantalSegmenten;

    public GraadVerhoger(WorkSpace ws,double[] oudeKnopen,int[][] oudeCoords,
			 int aantalOudeControlepunten,int aantalOudeKnopen,int oudeGraad) {
	this.ws=ws;
	this.oudeKnopen=oudeKnopen;
	this.oudeCoords=oudeCoords;
	this.aantalOudeControlepunten = aantalOudeControlepunten;
	this.aantalOudeKnopen = aantalOudeKnopen;
	this.oudeGraad=oudeGraad;
	this.aantalSegmenten=geefAantalSegmenten();
    }

    public Punt geefHogereOrdePunt(Punt[] lijstLagereOrdePunten,int[][] segmentenSchema,
				   int segment) throws Exception {
	try {
	    Punt p=null;
	    DeBoor deBoor=new DeBoor();
	    int sizeLOP=lijstLagereOrdePunten.length;
	    double[] blossomlijst;
	    
	    for (int i=0;i<sizeLOP;i++) {
		// Every lower-order point of one new control point is evaluated on the same old points,
		// those flagged in that control point's schema row.
		ArrayList input=bepaalInput(segment,segmentenSchema);
		Lijst blossomlij=lijstLagereOrdePunten[i].getBlossom();
		blossomlijst=new double[blossomlij.size()];
		for (int j=0;j<blossomlij.size();j++) {
		    blossomlijst[j]=blossomlij.getDouble(j);
		}
		// Overwrites the caller's array entry with the evaluated point; the blossom values are
		// copied into a double[] first because uitvoerenDeBoor takes them as mus.
		lijstLagereOrdePunten[i]=deBoor.uitvoerenDeBoor(input,
								blossomlijst,oudeGraad);
	    }
	    p=lijstLagereOrdePunten[0];
	    for (int i=1;i<sizeLOP;i++) {
		p=p.telop(lijstLagereOrdePunten[i]);
	    }
	    // With three lower-order points the result is (q0 + q1 + q2) scaled by 1/3.
	    return p.verm(1.0/(sizeLOP)); // DE UITMIDDELING !!!
	} catch (Exception e) {
	    throw new Exception("Problemen met De Boor in geefHogereOrdePunt bij graad verhogen",e);
	}
    }

    public ArrayList geefNieuweBlossomPunten() {
	ArrayList punten=new ArrayList();

	for (int i=0;i<aantalNieuweControlepunten;i++) {
	    Lijst blossom=new Lijst();
	    for (int j=0;j<nieuweGraad;j++) {
		// Point i takes nieuweGraad consecutive new knots from index 1+i; with nieuweGraad 3,
		// point 0 gets knots 1-3 and point 1 knots 2-4.
		blossom.add(nieuweKnopen[1+i+j]);
	    }
	    punten.add(new Punt(blossom));
	}
	return punten;
    }

    /**
     * Returns one point per dropped element, so (a,b,c) gives (b,c), (a,c) and (a,b).
     */
    public Punt[] geefLagereOrdePunten(Punt blossomPunt) {
	Lijst blossom=blossomPunt.getBlossom();
	int blossoms=blossom.size();
	Punt[] punten=new Punt[blossoms];
	
	for (int i=0;i<blossoms;i++) {
	    Lijst nieuweBlossomElementen=new Lijst();
	    for (int j=0;j<blossoms;j++) {
		if (j!=i) {
		    nieuweBlossomElementen.add(blossom.getDouble(j));
		}
	    }
	    punten[i]=new Punt(nieuweBlossomElementen);
	}
	return punten;
    }

    public int[][] geefCoordsVerhoogdeGraad(int[][] segmentenSchema) throws Exception {
	int[][] coords=new int[aantalNieuweControlepunten][2];
	try {
	// per nieuw blossompunt: de lagere-orde punten via De Boor berekenen en uitmiddelen
	    ArrayList Npunten=geefNieuweBlossomPunten();
	    for (int i=0;i<Npunten.size();i++) {
		Punt[] lagereOrdePunten=geefLagereOrdePunten((Punt)Npunten.get(i));
		Punt hogereOrdePunt=geefHogereOrdePunt(lagereOrdePunten,segmentenSchema,i);
		// The cast truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
		coords[i][0]=(int)hogereOrdePunt.getX();
		coords[i][1]=(int)hogereOrdePunt.getY();
	    }
	    return coords;
	} catch (Exception e) {
	    throw new Exception("problemen in geefCoordsVerhoogdeGraad",e);
	}
    }

    /**
     * Each row marks up to oudeOrde consecutive old points, starting at the current segment's
     * first column and cut off at the last column. The segment advances when the row reaches the
     * running end. The first segment starts one column further for each extra copy of the first
     * real knot, and its rows run as many rows further. For multiplicities {1,1} and a single
     * first real knot, rows 0-1 start at column 0, rows 2-3 at column 1, and row 4 onward at
     * column 2. An empty array keeps every row at the first segment's column.
     */
    public int[][] geefSegmentenSchema(int[] deMultiplicity) {
	int[][] segmentenSchema=new int[aantalNieuweControlepunten][aantalOudeControlepunten];
	int oudeOrde=oudeGraad+1;
	int unieKolom=0;
	int[] multiplicitySegmenten=new int[deMultiplicity.length];

	for (int i=0;i<aantalNieuweControlepunten;i++) {
	    for (int j=0;j<aantalOudeControlepunten;j++) {
		segmentenSchema[i][j]=0;
	    }
	}
	for (int i=0;i<deMultiplicity.length;i++) {
	    multiplicitySegmenten[i]=deMultiplicity[i]+1;
	}
	int segmentID=0;
	int eersteKolomNummer=0;
	// Counts the extra copies of the first real knot oudeKnopen[oudeGraad]; some later knot must
	// differ from it, or the index runs past the array.
	while (oudeKnopen[oudeGraad+eersteKolomNummer+1]==oudeKnopen[oudeGraad]) {
	    eersteKolomNummer++;
	}
	int huidigEindWaarde=-1;
	if (multiplicitySegmenten.length!=0) {
	    huidigEindWaarde=eersteKolomNummer+multiplicitySegmenten[0];
	}
	
	for (int i=0;i<aantalNieuweControlepunten;i++) {
	    if (i==huidigEindWaarde) {
		segmentID++;
		if (segmentID< multiplicitySegmenten.length) {
		    huidigEindWaarde+=multiplicitySegmenten[segmentID];
		}
		// segmentID stays at most deMultiplicity.length, because the end is not advanced after the
		// last segment, so i cannot reach it again and this index stays in range.
		eersteKolomNummer+=deMultiplicity[segmentID-1];
	    }
	    
	    for (int k=eersteKolomNummer;k<aantalOudeControlepunten;k++) {
		if (unieKolom<oudeOrde) {
		    segmentenSchema[i][k]=1;
		    unieKolom++;
		}
	    }
	    unieKolom=0;
	}
	return segmentenSchema;
    }

    public int aantalNieuweControlepunten() {
	// Example: 9 new knots and degree 3 give 9-3-1 = 5 control points.
	return aantalNieuweKnopen-nieuweGraad-1;
    }

    public int[] geefMultipliciteitSegmenten() {
	int[] invul=new int[aantalSegmenten+1];
	int[] multipliciteit;

	for (int i=0;i<invul.length;i++) {
	    invul[i]=1;
	}	
	// Example: at degree 2 the knots 0,0,0,1,1,2,2,2 scan as 0,1,1,2, giving invul {1,2,1} and the
	// interior multiplicities {2}. With one segment the result is empty; with none, new int[-1]
	// throws NegativeArraySizeException.
	multipliciteit=new int[aantalSegmenten-1];

	int dePositie=0;
	double vorigeKnoop=-1;
	double dezeKnoop=0.0;
	int aantalKnopen=oudeKnopen.length;

	for (int i=oudeGraad;i<aantalKnopen-oudeGraad;i++) {
	    dezeKnoop=oudeKnopen[i];
	    if (dezeKnoop!=vorigeKnoop) {
		dePositie++;
	    } else {
		invul[dePositie-1]++;
	    }
	    vorigeKnoop=dezeKnoop;
	}

	for (int i=1;i<invul.length-1;i++) {
	    multipliciteit[i-1]=invul[i];
	}
	return multipliciteit;
    }

    public void knopenAanpassenHogereGraad() {
	double dezeKnoop,vorigeKnoop;
	double tmin=ws.geefTminReeel();

	// Adds tmin once, then each value between indices oudeGraad+1 and aantalOudeKnopen-oudeGraad-1
	// that differs from the one before it. At degree 2 the knots 0,0,0,1,2,2,2 pass tmin, 1 and 2.
	ws.toevoegenKnoop(tmin);
	vorigeKnoop=oudeKnopen[oudeGraad];
	dezeKnoop=-1;
	for (int i=oudeGraad+1;i<aantalOudeKnopen-oudeGraad;i++) {
	    dezeKnoop=oudeKnopen[i];
	    if (vorigeKnoop!=dezeKnoop) {
		ws.toevoegenKnoop(dezeKnoop);
		vorigeKnoop=dezeKnoop;
	    }
	}
	nieuweKnopen=ws.getKnopenVector();
	aantalNieuweKnopen=ws.getAantalKnopen();
    } 
    


    public void setNieuweCoords(int[][] nieuweCoords) {
	for (int i=0;i<aantalOudeControlepunten;i++) {
	    // nieuweCoords needs at least aantalOudeControlepunten rows; that many points are moved in
	    // place and the remaining rows are appended.
	    ws.changeControlePunt(i,nieuweCoords[i][0],nieuweCoords[i][1],false);
	}
	int extraCP=aantalNieuweControlepunten-aantalOudeControlepunten;
	for (int i=0;i<extraCP;i++) {
	    ws.toevoegenControlePunt(nieuweCoords[aantalOudeControlepunten+i][0],
				    nieuweCoords[aantalOudeControlepunten+i][1]);
	}
	this.nieuweCoords=ws.getCoords();
    }

    public ArrayList bepaalInput(int segment, int[][] segmentenSchema) {
	ArrayList    input=new ArrayList();
	int[]        segments=segmentenSchema[segment];
	ArrayList    punten=new ArrayList();
	Lijst KnopenVanPunt;

	// 1 we verassemblen de oude punten
	for (int i=0;i<aantalOudeControlepunten;i++) {
	    KnopenVanPunt=new Lijst();
	    for (int j=0;j<oudeGraad;j++) {
		// Old point i gets the oudeGraad knots from index 1+i as its blossom for De Boor.
		KnopenVanPunt.add(oudeKnopen[1+i+j]);
	    }
	    punten.add(new Punt(oudeCoords[i][0],
				oudeCoords[i][1],
				KnopenVanPunt));
	}
	// 2 we kiezen er segmenten uit obv segmentenSchema
	for (int i=0;i<segments.length;i++) {
	    if (segments[i]==1) {
		input.add(punten.get(i));
	    }
	}
	return input;
    }

    public int geefAantalSegmenten() {
	int aantalSegmenten=0;
	int aantalKnopen=aantalOudeKnopen;
	double vorigeKnoop=-1,dezeKnoop=-1;
	
	// Counts distinct knots from index oudeGraad to aantalKnopen-oudeGraad-1 and subtracts one. At
	// degree 2 the knots 0,0,0,1,2,2,2 give 0,1,2, so 2 segments.
	for (int i=oudeGraad;i<aantalKnopen-oudeGraad;i++) {
	    dezeKnoop=oudeKnopen[i];
	    if (dezeKnoop!=vorigeKnoop) {
		aantalSegmenten++;
	    }
	    vorigeKnoop=dezeKnoop;
	}
	return aantalSegmenten-1;
    }

    public void graadVerhogen() throws Exception {
	try {
	// Order matters: the added knots and raised degree must be in the workspace before
	// aantalNieuweControlepunten() reads them, and the schema and coordinates need that count.
	knopenAanpassenHogereGraad();
	ws.verhoogOrde();
	nieuweGraad=ws.getGraad();
	aantalNieuweControlepunten=aantalNieuweControlepunten();
	int[][] segmentenSchema=geefSegmentenSchema(geefMultipliciteitSegmenten());
	int[][] deCoords=geefCoordsVerhoogdeGraad(segmentenSchema);
	setNieuweCoords(deCoords);

	} catch (Exception e) {
	    throw new Exception("problemen bij GRAAD VERHOGEN",e);
	}
    }
}
