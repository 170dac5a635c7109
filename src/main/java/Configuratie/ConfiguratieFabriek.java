package Configuratie;

/**
* Deze klasse maakt gebruik van het factorypattern.
* Er wordt voorkomen dat er meerdere configuratie-objecten worden gemaakt.
* Er wordt enkel 1 instantie van de klasse Configuratie in 
* deze klasse gemaakt. 
* 
* ConfiguratieFabriek vraag je op met een statische methode.
* De functionaliteit van ConfiguratieFabriek is volledig afhankelijk 
* van de klasse Configuratie. Erven van ConfiguratieFabriek vereist 
* het volledige implementatie van de interface IConfiguratie.
*/

public abstract class ConfiguratieFabriek implements IConfiguratie{
  //1 statische attribuut
  //1 (statische) referentie naar een Configuratie-object
  private static ConfiguratieFabriek configuratieFabriek=null;
  
  /**
	* Enkel deze methode maakt een Configuratie-instantie.
	* De methode zorgt ervoor dat er slechts 1 instantie
	* ooit wordt aangemaakt.
	* @return de enige instantie van Configuratie wordt hier teruggegeven
	*/
  public static synchronized ConfiguratieFabriek geefInstantie()
  throws Exception{
    
    // synchronized makes the null check and the creation one step, so concurrent first calls share
    // one instance. If construction throws, the field stays null and the next call tries again.
    if(configuratieFabriek==null){
      try{
        // Loaded by name; its constructor reads the configuration file, so file errors surface
        // here.
        configuratieFabriek = (ConfiguratieFabriek)
        Class.forName("Configuratie.Configuratie")
        .getConstructor(null).newInstance(null);
           
      }
      catch(Exception e){
       throw e;
      }
    }
  return configuratieFabriek;
  }

  
}
