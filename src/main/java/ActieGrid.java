/*
 * Action bound to Alt+G that shows or hides the drawing window's grid and keeps the snap action
 * and the stored configuration in step with it. Hiding the grid also turns snapping off.
 */
import Configuratie.ConfiguratieFabriek;

import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

class ActieGrid extends AbstractAction {

    private TekenVenster tekenvenster;

    private ActieSnap snapActie;

    public ActieGrid(String naam, TekenVenster tekenvenster, ActieSnap snapActie) {
        super(naam, null);
        this.tekenvenster = tekenvenster;
        this.snapActie = snapActie;
        this.putValue (Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke(KeyEvent.VK_G,Event.ALT_MASK));
    }

    public void actionPerformed(ActionEvent e) {

        if (tekenvenster.tekenGrid == true) {
            tekenvenster.tekenGrid = false;
            // Hiding the grid clears snapToGrid and disables the snap action, so snapping cannot
            // stay active without a visible grid.
            tekenvenster.snapToGrid = false;
            snapActie.setEnabled(false); 
            tekenvenster.repaint();
        } else {
            tekenvenster.tekenGrid = true;
            // Showing the grid only enables the snap action; snapToGrid keeps its current value,
            // which is false after an earlier hide.
            snapActie.setEnabled(true); 
            tekenvenster.repaint();
        }
        try
        {
            // The new grid state is written to the configuration singleton after the window has
            // changed; any exception there is ignored, so a configuration failure does not undo
            // the toggle.
            ConfiguratieFabriek fab = ConfiguratieFabriek.geefInstantie();
            fab.toonGrid(tekenvenster.tekenGrid);
            if (tekenvenster.tekenGrid == false)
            {
                fab.snapToGrid(false);
            }
        }catch (Exception ex){}
    }
}
