/*
 * Action bound to Alt+V that toggles whether the workspace's Greville data is shown and repaints
 * the graph window, not the drawing window. The Greville values are recomputed each time the
 * display is switched on.
 */
import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

class ActieGreville extends AbstractAction {

    private WorkSpace ws;

    private GrafiekVenster grafiekVenster;

    public ActieGreville(String naam, WorkSpace ws,
            GrafiekVenster grafiekVenster) {
        super(naam, null);
        this.ws = ws;
        this.grafiekVenster = grafiekVenster;
        this.putValue (Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke(KeyEvent.VK_V,Event.ALT_MASK));
    }

    public void actionPerformed(ActionEvent e) {
        //debug
        System.out.println("in de actionperformed greville");
        // The toonGreville flag on the workspace is the only toggle state; this action keeps none
        // of its own.
        if (ws.toonGreville == true) {
            ws.toonGreville = false;
            grafiekVenster.repaint();
        } else {
            try {
                // toonGreville is set only after vulGreville returns, so if it throws, the display
                // stays off and the stack trace goes to the console.
                ws.vulGreville();
                ws.toonGreville = true;
                grafiekVenster.repaint();
            } catch (Exception e1) {
                System.out.println("problemen bij berekenen van greville");
                e1.printStackTrace();
            }
        }

    }
}
