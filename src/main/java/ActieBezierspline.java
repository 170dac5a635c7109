/*
 * Swing action, bound to Alt+Z, that switches the workspace between Bezier-spline mode and
 * B-spline mode depending on whether the firing button is now selected. When it is selected, the
 * action converts the current curve if the workspace allows it, or reuses a curve that already is
 * a Bezier spline. Otherwise it reports how many control points the degree needs and unselects the
 * button. When it is deselected, the mode goes back to BSPLINES and the conversion flag is
 * cleared.
 */
import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

class ActieBezierspline extends AbstractAction {

    private TekenVenster tekenvenster;

    private WorkSpace ws;

    public ActieBezierspline(String naam, TekenVenster tekenvenster,
            WorkSpace ws) {
        super(naam, null);
        this.tekenvenster = tekenvenster;
        this.ws = ws;
        this.putValue (Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke(KeyEvent.VK_Z,Event.ALT_MASK));
    }

    public void actionPerformed(ActionEvent e) {
        AbstractButton b = (AbstractButton) e.getSource();
        // The source is cast to AbstractButton, so this action must be attached to a button or
        // menu item; a toggle's selected state has already changed when the action runs.
        if (ws != null && b.isSelected()){
            if(ws.omzettingBezierMogelijk()){
                ws.maakBezierspline();
                ws.setMode(Modes.BEZIERSPLINE);
                ws.inBeziersplineConvertie = true;
                tekenvenster.repaint();
                ws.fireStateChanged();
            }
            else
            {
                // If conversion is not possible, a curve that is already a Bezier spline still
                // switches the mode, without calling maakBezierspline again.
                if(ws.isBezierSpline()){
                    ws.setMode(Modes.BEZIERSPLINE);
                    ws.inBeziersplineConvertie = true;
                    tekenvenster.repaint();
                    ws.fireStateChanged();
                }
                else{
                    // The required count is degree plus one: for degree 3 the message asks for 4
                    // control points.
                    JOptionPane.showMessageDialog(null, "het aantal controlepunten voldoet niet voor graad "+ ws.getGraad() +".\n Gelieve "
                        + (ws.getGraad()+1) + " controlepunten tekenen.", "Opmerking", JOptionPane.ERROR_MESSAGE, new ImageIcon("images/48x48/uitroepingsteken.png"));
                    // The button is unselected because no mode change took place.
                    b.setSelected(false);
                }
            }
            }
        else{
            if(ws != null && !b.isSelected()){
                ws.setMode(Modes.BSPLINES);
                ws.inBeziersplineConvertie = false;
                tekenvenster.repaint();
                ws.fireStateChanged();
            }
        }
    }

    public void setWorkSpace(WorkSpace w) {
        ws = w;
    }
}
