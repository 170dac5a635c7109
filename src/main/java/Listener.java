/**
 * Listener wordt gebruikt om wijzigingen door te geven.
 *
 */
interface Listener {
	/**
	 * Wordt opgeroepen als er een wijziging gebeurt.
	 */
	public void changed();
}
