import java.util.ArrayList;

/**
 * bepaalMus returns the array last passed to uitvoerenDeBoor, or null before the first call.
 */
class DeBoor extends PiramidaalAlgoritme {
     private double[] mus;

     public DeBoor() {
     }
     
     /**
      * mus is stored before the pyramid runs over input with degree graad.
      */
     public Punt uitvoerenDeBoor(ArrayList input,double[] mus,int graad) 
	 throws Exception {
	 this.mus=mus;
	 return piramideUitvoeren(input,graad);
     }

     /**
      * precondition input is een <in>Punt</in>-array voor het eerste niveau
      */
      public double[] bepaalFactoren(ArrayList input,double deC)
	  throws Exception {
	  // There are two factors per adjacent pair, so n points give 2(n-1) entries: left at even
	  // indices, right at odd. One point gives an empty array. An empty list gives a negative size
	  // and throws NegativeArraySizeException.
	  double[] factoren = new double[(input.size()-1)*2];

	  for (int i = 0;i < input.size()-1;i++) {
	      double[] eenF=bepaalLinksEnRechts((Punt)input.get(i),
						(Punt)input.get(i+1),deC);
	      if (eenF.length!=2) {
		  throw new Exception("er zijn geen twee factoren gevonden in bepaalFactoren van DeBoor");
	      }
	      factoren[i*2] = eenF[0];
	      factoren[i*2+1] = eenF[1];
	  }
	  return factoren;
    }
    
    public double[] bepaalMus() {
	return mus;
    }

    /**
     * @returns an array of doubles (size==2) of the form (a,b) then we know that
     * a represent the factor at the LEFT of the point and 
     * b represents the factor at the RIGHT of the point
     */
    public double[] bepaalLinksEnRechts(Punt p1,Punt p2,double deC) 
	throws Exception {
	double noemer;
	double[] verschillen=null;

	try {
	    verschillen = Blossom.verschillenZoeken(p1,p2);	    
	} catch (Exception e) {
	    throw new Exception("verschillen zoeken in bepaalLinksEnRechts is misgelopen"+
				": de punten zijn p1= "+p1+"  en p2= "+p2,e);
	}

	// With values a and b and parameter c, left=(b-c)/(b-a) and right=(c-a)/(b-a), and the two
	// always sum to 1. For a=0.2, b=0.6, c=0.5 this gives 0.25 and 0.75.
	noemer = verschillen[1] -verschillen[0]; 
	// This is an exact comparison, so equal values are rejected rather than divided by zero.
	if (noemer == 0){
	    throw new Exception("de deler is nul , en dus zou dat deling door nul tot gevolg hebben");
	}
	double factorLinks= (verschillen[1]-deC)/noemer;
	double factorRechts= (deC-verschillen[0])/noemer;
	double[] fact = new double[2];
	fact[0] = factorLinks;
	fact[1] = factorRechts;
	
	return fact;
    }

    // ruimte voor testen
    public static void main(String[] args) {
	Lijst l1,l2,l3,l4;
	l1=new Lijst();
	l1.add(0.14285714285714285);
	l1.add(0.2857142857142857);
	l1.add(0.42857142857142855);
	l2=new Lijst();
	l2.add(0.2857142857142857);
	l2.add(0.42857142857142855);
	l2.add(0.5714285714285714);
	l3=new Lijst();
	l3.add(0.42857142857142855);
	l3.add(0.5714285714285714);
	l3.add(0.7142857142857143);
	l4=new Lijst();
	l4.add(0.5714285714285714);
	l4.add(0.7142857142857143);
	l4.add(0.8571428571428571);
	Punt p1 = new Punt(2,2,l1);
	Punt p2 = new Punt(2,6,l2);
	Punt p3 = new Punt(8,6,l3);
	Punt p4 = new Punt(8,2,l4);
	ArrayList input = new ArrayList();
	input.add(p1);
	input.add(p2);
	input.add(p3);
	input.add(p4);
	double[] mu= {0.5714285714285714,1.0,1.0};
	DeBoor boor = new DeBoor();
	try {
	    Punt out = boor.uitvoerenDeBoor(input,mu,3);
	    System.out.println("Test: De Boor uitgevoerd--> het punt moet (4,-4.6666666) zijn:");
	    System.out.println("Test: De Boor uitgevoerd--> het punt is"+out);
	} catch (Exception e) {
	    System.out.println("FOUT: "+e.getMessage());
	    e.printStackTrace();
	}
    }
}
