/*
 * Action bound to Alt+C that puts the workspace into BSPLINE_CURRY mode each time it fires.
 */
import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
class ActieBsplineCurry extends AbstractAction {

    private TekenVenster tekenvenster;

    private WorkSpace ws;

    public ActieBsplineCurry(String naam, TekenVenster tekenvenster,
        WorkSpace ws) {
        super(naam, null);
        this.tekenvenster = tekenvenster;
        this.ws = ws;
        this
                .putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
                        KeyEvent.VK_C, Event.ALT_MASK));
    }

    public void actionPerformed(ActionEvent e) {
        // Only the mode changes here; the stored drawing window is not repainted and no state
        // change is fired.
        ws.setMode(Modes.BSPLINE_CURRY);
    }
}
