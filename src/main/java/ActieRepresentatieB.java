/*
 * Action bound to Alt+B that, when its button is selected, fills the workspace's Bezier points
 * from the current curve and switches to Bezier-with-Lagrange mode. If there are no control
 * points, it then tells the user to draw a Lagrange curve first.
 */
import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

class ActieRepresentatieB extends AbstractAction {

    private TekenVenster tekenvenster;

    private WorkSpace ws;

    public ActieRepresentatieB(String naam, TekenVenster tekenvenster) {
        super(naam, null);
        this.tekenvenster = tekenvenster;
        this
                .putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
                        KeyEvent.VK_B, Event.ALT_MASK));
    }

    public void actionPerformed(ActionEvent e) {
        AbstractButton b = (AbstractButton) e.getSource();
        // Nothing happens until setWorkSpace has been called, or when the source button is
        // deselected.
        if (ws != null && b.isSelected()) {
            // The Bezier points are filled before the mode switch and repaint, so the repaint
            // draws the new points.
            ws.vulBezierpunten();
            ws.setMode(Modes.BEZIER_MET_LAGRANGE);
            tekenvenster.repaint();
            // The control-point count is checked after the repaint, so the empty view is already
            // visible when the message appears.
            if(ws.getAantalControlePunten() == 0 ){
            	JOptionPane.showMessageDialog(null,"Gelieven een lagrange-kromme te tekenen \n waarvan de bezierrepresentatie kan getoond worden","Opmerking",JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    public void setWorkSpace(WorkSpace w) {
        ws = w;
    }
}
