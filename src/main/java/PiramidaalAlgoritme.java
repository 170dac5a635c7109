/*
 * Reduces veelheid+1 points to one point through levels of weighted pairwise sums, with subclasses
 * supplying one mu per level and the weights for each level. Each level turns n points into n-1,
 * and each new point carries a blossom label built from its two parents plus that level's mu.
 */
import java.util.ArrayList;

abstract class PiramidaalAlgoritme  {


	public abstract double[] bepaalMus();

	public abstract double [] bepaalFactoren(ArrayList punten,double mu) throws Exception;


	public Punt samenvoegen(Punt pA,Punt pB,
							double facA,double facB,
							double mu) throws Exception {

		Punt punt=(pA.verm(facA)).telop(pB.verm(facB));
		Lijst gelijken=pA.getBlossom();
			
		try {
			Lijst nodelijst=Blossom.blossomRechte(pA,pB);
			nodelijst.add(mu);//mu hoort erbij
			gelijken=nodelijst;
		}
		catch (Exception e) {
			throw new Exception("de gelijken zoeken bij samenvoegen van PiramidaalAlgoritme lukts niet",e);
		}

			punt.setBlossom(gelijken);
			return punt;

	}


	public void samenvoegenNiveau(ArrayList punten,double[] getallen, double mu) throws Exception {
		int index;
		ArrayList nieuwePunten=new ArrayList();
		// Pair i uses weights getallen[2i] and getallen[2i+1], so bepaalFactoren must return at
		// least 2*(n-1) values; three points need four weights and yield two points.
		for(int i=0;i<punten.size()-1;i++) {
				index=2*i;
				nieuwePunten.add(samenvoegen(
										(Punt)punten.get(i),
										(Punt)punten.get(i+1),
										getallen[index],
										getallen[index+1],
										mu));
		}

		punten.clear();
		for(int i=0;i<nieuwePunten.size();i++)
			punten.add(nieuwePunten.get(i));
	}


	public Punt piramideUitvoeren(ArrayList inputPunten,int veelheid) throws Exception {
		double[] getallen=bepaalMus();
		Punt outPunt=null;
		// The caller's list itself is reduced in place and ends up holding only the result point.
		ArrayList punten=inputPunten;
		if(punten.size()!=veelheid+1) {
				throw new Exception("kan piramide niet uitvoeren want het aantal inputpunten is= "
	                            +punten.size()+" en het moeten er "+(veelheid+1)+" zijn!");
		}

		int teller=0;

		while(punten.size()>1) {
			// bepaalMus must give at least veelheid values, one per level; four points take three
			// levels, using mu indices 0, 1 and 2.
			samenvoegenNiveau(punten, bepaalFactoren(punten, getallen[teller]),getallen[teller]);
			teller++;
		}


		if(punten.size()==1) {
				outPunt=(Punt) punten.get(0);
		}
		return outPunt;
	}




}
