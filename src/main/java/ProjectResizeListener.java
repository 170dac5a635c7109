/*
 * Calls resize on the given Project each time the component this listener is registered on changes
 * size.
 */
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ProjectResizeListener extends ComponentAdapter {
	private final Project project;

	ProjectResizeListener (Project p) {
		project=p;
	}

	/**
	 * @see ComponentAdapter#componentResized(java.awt.event.ComponentEvent)
	 */
	public void componentResized(ComponentEvent e) {
	    project.resize();
	}
	
} // class ProjectResizeListener
