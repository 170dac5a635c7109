/*
 * Action bound to Ctrl+G that opens a curve chooser in GIF mode for the current workspace, with
 * console trace lines around it.
 */
import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
class ActieGif extends AbstractAction {
    private TekenVenster tekenvenster;

    private WorkSpace workSpace;

    public ActieGif(String naam, TekenVenster tekenvenster, WorkSpace ws) {
        super(naam, null);
        this.tekenvenster = tekenvenster;
        workSpace = ws;
        this.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
                KeyEvent.VK_G, Event.CTRL_MASK));
    }

    public void actionPerformed(ActionEvent e) {
        System.out.println("in de actionperformed Gif");
        // A new chooser with no parent component is built on each activation, so no chooser state
        // is carried from one activation to the next.
        KrommeChooser kc = new KrommeChooser(null, workSpace);
        // The drawing window is handed over before toon(GIF), so the chooser has it when it is
        // displayed.
        kc.setTekenVenster(tekenvenster);
        // The GIF constant selects which kind of chooser dialog is shown.
        kc.toon(KrommeChooser.GIF);
        System.out.println("einde actionperformed Gif");
    }
}
