/**
 * Static helpers that compare the blossom argument lists of two points.
 */
class Blossom
{
	public Blossom() 
	{		
	}	
	/**
	 * 
	 * Deze methode berekent de blossomrechte die door de twee uitgegeven punten gaat.
	 * De punten moeten dezelfde orde hebben
	 * @param p1 is het eerste Punt
	 * @param p2 is het tweede Punt
	 * @throws Exception wanneer de lijsten van de twee punten verschillen van lengte
	 * 					of wanneer het aantal gelijke argumenten niet klopt
	 * @return Een Lijst r van Doubles met de gemeenschappelijke argumenten van de twee punten
	 * 					
	 */
	
	public static Lijst blossomRechte(Punt p1, Punt p2) throws Exception
	{
		Lijst r;
		Lijst p1blossom = p1.getKopieBlossom();
		Lijst p2blossom = p2.getKopieBlossom();
		
		if (p1blossom.size() != p2blossom.size()) 
				throw new Exception("In blossomRechte, het aantal blossomargumenten van de twee punten is niet gelijk!");
			
		r = new Lijst();
		int p1argAantal = p1blossom.size();
		int p2argAantal = p2blossom.size();
		if(p1argAantal != p2argAantal)
			throw new Exception("het aantal argumenten in de Blossomnotatie van p1 verschilt van" +
					" het aantal argumenten bij p2 \n bij p1 : " + p1argAantal +  " en bij p2 : " + 
					p2argAantal );
		// Two points on one blossom line share all but one argument. For example, (3/7, 3/7, 4/7)
		// and (4/7, 3/7, 4/7) share 3/7 and 4/7.
		int argGelijkverwacht = p1argAantal -1;
		int aantalArgGelijk =0;
		// Works on copies, so the points themselves are not changed.
		for(int i=0;i<p1argAantal;i++)
		{	
			double a = p1blossom.getDouble(i);
			if(p2blossom.contains(a))
			{
				aantalArgGelijk++;
				int destIndex = p2blossom.indexOf(a);
				double b = p2blossom.getDouble(destIndex);
				// hoeveel aantal keer is gelijk blijkt niet uit de datastructuur maar
				// uit het verwijderen uit p2Blossom
				p2blossom.remove(destIndex);		
				r.add(b);
			}
		}
		if(aantalArgGelijk != argGelijkverwacht )
			throw new Exception("het aantal gelijke argumenten van de twee punten moet gelijk zijn aan " + 
					argGelijkverwacht + " maar het werkelijk aantal gelijken is " + aantalArgGelijk);
		
		return r;
	}
	
			
	/**
	 * 
	 * deze methode zoekt wat de twee verschillen zijn van de blossom notaties van de twee punten
	 * @param p1 
	 * @param p2
	 * @return double[2] waarde 0 = verschil bij p1, waarde 1 = verschil bij p2
	 * @throws Exception
	 * 	 */
	public static double[] verschillenZoeken(Punt p1, Punt p2) throws Exception
	{
		Lijst tmp_gelijken = new Lijst();
		double tmp_verschil[] = new double[2];
		
		try
		{
			tmp_gelijken = blossomRechte(p1,p2 );
		}
		catch (Exception ex)
		{
			throw new Exception("de gelijke argumenten zoeken lukt niet in verschillenZoeken",ex);
		}
		Lijst p1blossom = p1.getKopieBlossom();
		Lijst p2blossom = p2.getKopieBlossom();
		
		for(int i=0; i < tmp_gelijken.size();i++)
		{
			int p1desIndex = p1blossom.indexOf(tmp_gelijken.getDouble(i));
			int p2desIndex = p2blossom.indexOf(tmp_gelijken.getDouble(i));
			// de gelijken weghalen 
			p1blossom.remove(p1desIndex);
			p2blossom.remove(p2desIndex);
		}
		if( (p1blossom.size() == 1) && (p2blossom.size() == 1) )
		{
			tmp_verschil[0] = p1blossom.getDouble(0);
			tmp_verschil[1] = p2blossom.getDouble(0);
			return tmp_verschil;
		}
		else
		{
			throw new Exception("het aantal getallen dat verschilt in de blossomnoataties moet precies 2 zijn, maar het is " +
				(p1blossom.size() +p2blossom.size() ));
		}		
	}

	public static void main(String[] args)
	{
		Lijst b1 = new Lijst();
		Lijst b2 = new Lijst();
		b1.add(0.42857142857142855); // == 3/7
		b1.add(0.42857142857142855);
		b1.add(0.57142857142857140); // == 4/7
		b2.add(0.57142857142857140);
		b2.add(0.42857142857142855);
		b2.add(0.57142857142857140);
		Punt punt1 = new Punt(1,1,b1);
		Punt punt2 = new Punt(3,2.2,b2);
		
		try
		{
			double []i = verschillenZoeken(punt1,punt2);
		
			Lijst j = blossomRechte(punt1,punt2);
			System.out.println("******** de verschillen en gelijken zijn: *******************");
			for(int z=0;z<i.length;z++) {System.out.println("verschil " + z + " is " + i[z]); }
			for(int z=0;z<j.size();z++){ System.out.println("gelijke " + z + " is " + j.get(z));}
		}
		
		
		catch (Exception ex)
		{
			System.out.println("foutje: " + ex.getMessage());
			ex.printStackTrace();
		}			
	} //einde main
}
