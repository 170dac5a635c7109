/*
 * Action bound to Alt+N that puts the workspace into BSPLINE_NORMAAL mode each time it fires,
 * printing a trace line before and after.
 */
import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
class ActieBsplineNormaal extends AbstractAction {

    private TekenVenster tekenvenster;

    private WorkSpace ws;

    public ActieBsplineNormaal(String naam, TekenVenster tekenvenster,
        WorkSpace ws) {
        super(naam, null);
        this.tekenvenster = tekenvenster;
        this.ws = ws;
        this
                .putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
                        KeyEvent.VK_N, Event.ALT_MASK));
    }

    public void actionPerformed(ActionEvent e) {
        System.out.println("in de actionperformed Normaal");
        // No repaint or state-change notification follows the mode change here.
        ws.setMode(Modes.BSPLINE_NORMAAL);
        System.out.println("naar mode normaal gezet");
    }
}
