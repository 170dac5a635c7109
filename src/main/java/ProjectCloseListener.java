/*
 * Closes the given Project when the window this listener is registered on is about to close.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ProjectCloseListener extends WindowAdapter {
	private final Project project;

	ProjectCloseListener(Project p) {
		project=p;
	}
	
	/**
	 * @see WindowAdapter#windowClosing(java.awt.event.WindowEvent)
	 */
	public void windowClosing(WindowEvent e) {
	    project.close();
	}
	
} // class ProjectCloseListener
