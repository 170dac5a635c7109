import Configuratie.ConfiguratieFabriek;

import java.awt.Color;

/**
 * Deze klasse test is enkel van nut wanneer je na aanpassingen van het
 * configuratiebestand wil zien of je ook overeenstemt
 * met die "aanpassingen" en er geen fouten in het configuratiebestand
 * zaten
 */
class Test_Configuratie {

	/**
	 * Leest de configuratie in, past enkele waarden aan en schrijft ze weg.
	 * 
	 * @param args niet gebruikt
	 */
	public static void main(String[] args) {
		try {
			ConfiguratieFabriek config = ConfiguratieFabriek.geefInstantie();
			System.out.println(config.toString());
			System.out.println(config.geefAchtergrondkleurTekenveld());
			config.zetAchtergrondkleurTekenveld(new Color(222,111,222));
			System.out.println(config.geefAchtergrondkleurTekenveld());
			config.toonBasisfuncties(false);
			config.zetDikteKromme(2);
			// Writes the changed values back. Running this permanently alters the stored
			// background colour, basis function display and curve thickness (set to 2).
			config.schrijfConfiguratieBestand();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
