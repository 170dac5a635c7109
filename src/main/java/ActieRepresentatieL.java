/*
 * Action bound to Alt+L that, when its button is selected, puts the workspace into
 * Lagrange-with-Bezier mode, marks the switched flag and repaints. The workspace is supplied later
 * through setWorkSpace.
 */
import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.KeyStroke;

class ActieRepresentatieL extends AbstractAction {

    private TekenVenster tekenvenster;

    private WorkSpace ws;

    public ActieRepresentatieL(String naam, TekenVenster tekenvenster) {
        super(naam, null);
        this.tekenvenster = tekenvenster;
        this
                .putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
                        KeyEvent.VK_L, Event.ALT_MASK));
    }

    public void actionPerformed(ActionEvent e) {
        AbstractButton b = (AbstractButton) e.getSource();
        // The action does nothing until setWorkSpace has been called, and it does nothing on
        // deselection.
        if (ws != null && b.isSelected()) {
            ws.setMode(Modes.LAGRANGE_MET_BEZIER);
            // This flag is set to true here; ActieRepresentatie resets it to false after replaying
            // this action.
            ws.setModeLagrangeBezierGeschakeld(true);
            tekenvenster.repaint();
        }
    }

    public void setWorkSpace(WorkSpace w) {
        ws = w;
    }
}
