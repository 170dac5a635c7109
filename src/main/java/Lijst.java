import java.util.ArrayList;

/**
 * Lijst<br><br>
 * Java laat slechts objecten toe in de lijst-klassen, wij moeten doubles toevoegen,
 * hiervoor wordt een extra klasse gebruikt gebaseerd op de ArrayList klasse.
 */
class Lijst extends ArrayList
{
    /**
     * Voegt een getal toe als Double.
     *
     * @param getal het getal
     */
    public void add(double getal)
    {
        // Stored as Double. int values are stored the same way so that contains() and indexOf()
        // compare them alike.
        super.add(new Double(getal)); 
    }
    
    /**
     * Voegt een geheel getal toe, geconverteerd naar een Double.
     *
     * @param getal het getal
     */
    public void add(int getal)
    {
        super.add(new Double(getal)); 
    }
    
    /**
     * Controleert of de lijst een getal bevat.
     *
     * @param getal het getal
     * @return true, als de lijst het getal bevat
     */
    public boolean contains(double getal)
    {
        boolean ok = false;
        
        // Scans the whole list even after a match.
        for(int i = 0; i < size(); i++)
            if(Double.parseDouble(get(i).toString()) == getal)
                ok = true;
                
        return ok;
    }
    
    /**
     * Geef index.
     *
     * @param getal het getal
     * @return de index van het getal, -1 als de lijst het niet bevat
     */
    public int indexOf(double getal)
    {
        int teReturnen = -1;
        int j = 0;

        // Stops at the first match, so the lowest index is returned.
        while (j < size() && teReturnen == -1) {
            if (Double.parseDouble(get(j).toString()) == getal) {
                teReturnen = j;
            }
            j++;
        }
        
        return teReturnen;
    }
    
    /**
     * Geeft het juiste getal terug
     *
     * @param index de index van het element dat binnen de lijst wordt gezocht.
     * @return het double dat zich op de index in de lijst bevindt.
     */
    public double getDouble(int index) {
    	return Double.parseDouble(get(index).toString());
    }
    
    /**
     * Test van de lijst.
     *
     * @param args the arguments
     */
    public static void main(String[] args)
    {
        Lijst l = new Lijst();
        
        l.add(2.2);
        l.add(3);
        l.add(1.0 / 7.0);
        
        for(int i = 0; i < l.size(); i++){
            System.out.println("**** l bevat: " + l.getDouble(i));
        }
        // 1.0 / 7.0 is computed the same way both times, so the exact comparison succeeds.
        if(l.contains(1.0 / 7.0))
            System.out.println("bevat 1/7 dus het is ok!");
        if(!l.contains(2.1))
            System.out.println("bevat 2.1 NIET, dat is goed!");
        System.out.println("de index van 1/7 is " + l.indexOf(1.0 / 7.0) + " dat moet 2 zijn");
  
    }
}
