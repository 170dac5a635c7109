/*
 * Lists the settings the program reads and changes: twelve getters, a setter for each, and
 * schrijfConfiguratieBestand to persist them. Configuratie implements it through
 * ConfiguratieFabriek, whose geefInstantie hands out the single instance.
 */
package Configuratie;

/**
* Interface voor klasse Configuratie.
* Definieert methoden voor het aanmaken en raadplegen van 
* configuratieparameters.
*/
public interface IConfiguratie{
  public java.awt.Color geefAchtergrondkleurTekenveld();
  public double geefSchaalTekenveld();
  public boolean toonGrid();
  public boolean snapToGrid();
  public boolean toonBasisfuncties();
  public boolean toonKnopenvector();
  public int geefDikteKromme();
  public java.awt.Color geefKleurKromme();
  public int geefDikteControlepunt();
  public java.awt.Color geefStandaardkleurControlepunt();
  public java.awt.Color geefGeselecteerdekleurControlepunt();
  public java.awt.Color geefKleurEindpunt();

  //methodes om attributen te wijzigen
  public void zetAchtergrondkleurTekenveld(java.awt.Color achtergrondkleur);
  /**
   * Takes a whole number while geefSchaalTekenveld returns a double, so setting 2 reads back as
   * 2.0.
   */
  public void zetSchaalTekenveld(int schaal);
  public void toonGrid(boolean zichtbaar);
  public void snapToGrid(boolean aan);
  public void toonBasisfuncties(boolean zichtbaar);
  public void toonKnopenvector(boolean zichtbaar);
  public void zetDikteKromme(int dikte);
  public void zetKleurKromme(java.awt.Color kleur);
  public void zetDikteControlepunt(int dikte);
  public void zetStandaardkleurControlepunt(java.awt.Color kleur);
  public void zetGeselecteerdekleurControlepunt(java.awt.Color kleur);
  public void zetKleurEindpunt(java.awt.Color kleur);
  
  /**
   * Setters change memory only; this call stores their values, and it throws when the file cannot
   * be parsed or written.
   */
  public void schrijfConfiguratieBestand() throws Exception;
  
}
