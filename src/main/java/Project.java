/**
 * The project window's two jobs that ProjectCloseListener and ProjectResizeListener forward to.
 */
interface Project {
	/**
	 * Wordt opgeroepen als het venster gesloten wordt.
	 */
	public void close();

	/**
	 * Wordt opgeroepen als het venster van grootte verandert.
	 */
	public void resize();
}
