/*
 * A 2D point with double coordinates plus a blossom label list; verm and telop return new points
 * without a label, so callers such as the pyramid merge set one afterwards.
 */
import java.awt.geom.Point2D;

class Punt extends Point2D.Double {
	private Lijst blossom;
	
	public Punt(double x,double y) {
			super(x,y);
	}
	
	public Punt(Lijst blossom) {
		super();
		this.blossom=blossom;		
	}
	
	
	public Punt(double x,double y,Lijst lijst) {
			super(x,y);
			this.blossom=lijst;
	}
	
	
	public Punt verm(double getal) {
		return new Punt(getal*x,getal*y);
	}

	public Punt telop (Punt PuntA) {
		return new Punt(x+PuntA.getX(),y+PuntA.getY());
	}
	
	public void print() {
		System.out.print("Punt: ("+x+","+y+") met Blossomnotatie: [");			
		for(int i=0;i<blossom.size();i++) {
			System.out.print(blossom.get(i));
			if(i!=blossom.size()-1) System.out.print(",");
		}
		System.out.println("]");	
	}
		
	/**
	 * Compares coordinates only, with exact double equality; the blossom labels play no part.
	 */
	public boolean gelijk(Punt p) {
		return ((p.getX()==x) && (p.getY()==y));
	
	}
	
	/**
	 * True only when the label has exactly i entries.
	 */
	public boolean blossomIsCorrect(int i) {
		return blossom.size()==i;
	}
	
	
	public Lijst getBlossom() {
		return blossom;
	}

	public void setBlossom(Lijst lijst) {
		blossom=lijst;
	}


	/**
	 * Builds a new Lijst holding the same values, so changes to the copy leave this point's own
	 * label untouched.
	 */
	public Lijst getKopieBlossom() {
		Lijst kopie=this.blossom;
		Lijst lijst=new Lijst();
		for(int i=0;i<kopie.size();i++)
			lijst.add(kopie.getDouble(i));
		return lijst;
	}
	
	
	public String toString() {
		String st="Punt: ("+x+","+y+") met Blossomnotatie: [";
		for(int i=0;i<blossom.size();i++) {
			st=st+blossom.get(i);
			if(i!=blossom.size()-1) st+=",";
		}
		st+="]";
		return st;	
	}

}
