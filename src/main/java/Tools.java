/*
 * Builds the menu bar and toolbar of a curve editor and keeps their enabled and selected states in
 * step with a WorkSpace. The constructor creates one ToolsAction for each entry of three name
 * arrays. getMenuBalk and getToolBar wrap those same action objects in menu items and buttons, so
 * disabling an action greys out every control built from it. Clicks reach
 * ToolsAction.actionPerformed, which dispatches on the underscore-free command text to the
 * WorkSpace, the drawing label, the file chooser or the configuration. The constructor registers
 * this object as a WorkSpace listener, and its callback changed() reads fields that only the two
 * builder methods assign, so both builders must have run before the first notification.
 */
import Configuratie.ConfiguratieFabriek;

import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

/**
 * De toolbar en de menubar.
 */
class Tools implements Listener, ActionListener {

    /**
     * Detail levels passed to workSpace.setDetail by the Low, Normal and High entries; LOW is the
     * only one visible outside this class.
     */
    private static final int NORMAL = 500, HIGH = 1000;
    protected static final int LOW = 100;

    /**
     * True while the editable zoom field holds keyboard focus. The focus listener in getToolBar
     * sets it and clears it, and actionPerformed ends a zoom entry by moving focus to stdButton,
     * which clears it as well.
     */
    protected boolean busy = false;


    /**
     * Teken box mode flag. The Teken box action flips it, updateTekenBox copies it onto both the
     * menu item and the toolbar button, and enableTekenBox(false) forces it off.
     */
    protected boolean zoomMode = false;

    private WorkSpace workSpace;

    /**
     * First button of the toolbar. The index it is compared against, UNDO, is 0, which is the
     * Nieuw file action. actionPerformed gives it focus after a zoom change so that the zoom field
     * loses focus.
     */
    protected JButton stdButton;
    private Grid hetGrid;
    /**
     * Chooser that carries out the five Bestand commands through toon with the matching
     * KrommeChooser constant.
     */
    public KrommeChooser kC;
    private JFrame ouder;

    private TekenVenster tekenVenster;
    private JLabel knopenVenster, grafiek;

    /**
     * Raw action names. Underscores become spaces for labels and commands, but the names are used
     * unchanged to build icon file paths, so an icon file name must keep the underscores.
     */
    private String[] bestand = {
            "Nieuw",
            "Openen",
            "Opslaan",
            "Opslaan_als...",
            "Exit"
    };
    /**
     * Index-aligned with bestand: entry i is the shortcut for bestand[i]. getMenuBalk reads both
     * arrays with the same index, so the two must keep equal length and order.
     */
    private String[] keystrokesBestand = {
            "ctrl N",
            "ctrl O",
            "ctrl S",
            "ctrl A",
            "alt F4"
    };
    private int lengteBestand = bestand.length;

    /**
     * Positions are fixed by the index constants below and by the literal 3 used for Teken_box.
     * Reordering this array changes which action each of those indices enables or builds.
     */
    private String[] bewerken = {
            "Undo",
            "Redo",
            "Roteren",
            "Teken_box",
            "Halveren",
            "Zet_uniform",
            "Zet_open-uniform",
            "Verhogen_graad",
            "Verlagen_graad"
    };

    /**
     * Index-aligned with bewerken; only Undo, Redo and Roteren carry a shortcut.
     */
    private String[] keystrokesBewerken = {
            "ctrl U",
            "ctrl R",
            "ctrl T",
            "",
            "",
            "",
            "",
            "",
            ""
    };

    private int lengteBewerken = bewerken.length;

    /**
     * Degree actions for the auxiliary construction in the Bezier-Spline submenu. changed()
     * enables them only in BEZIERSPLINE mode, and only when workSpace.starkPossible() holds.
     */
    private ActieStarkVerhogen actieHplus;
    private ActieStarkVerlagen actieHmin;

    /**
     * changed() selects this item exactly when the WorkSpace mode is BEZIERSPLINE and clears it in
     * Lagrange mode.
     */
    private JCheckBoxMenuItem beziersplineTonen;

    /**
     * Layout used by getMenuBalk and getToolBar: index 0 is the settings dialog, 1–2 are window
     * toggles, 3–5 are zoom entries, 6–9 are drawing toggles, 10–12 are detail radio items and 13
     * is the dragging check item.
     */
    private String[] beeld = {
            "Instellingen...",
            "Basisfuncties",
            "Knopenvector",
            "Inzoomen",
            "Uitzoomen",
            "Fit_to_screen",
            "Knooppunten",
            "Bezierpunten",
            "Lijnen",
            "Controlepunten",
            "Low",
            "Normal",
            "High",
            "Gedetailleerd_slepen"
    };

    private String[] keystrokesBeeld = {
            "ctrl P",
            "",
            "",
            "ctrl I",
            "ctrl Z",
            "ctrl F",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };

    private int lengteBeeld = beeld.length;

    /**
     * Filled once in the constructor and shared by the menu and toolbar controls built later.
     */
    private ToolsAction[] bestandActions;
    private ToolsAction[] bewerkenActions;
    private ToolsAction[] beeldActions;

    private ActieBezierspline beziersplineActie;

    private ActieBsplineNormaal normaalActie;
    private ActieBsplineCurry curryActie;

    /**
     * Representation choices. changed() enables Bactie only when the WorkSpace is in Lagrange mode
     * and repTonen is checked.
     */
    private ActieRepresentatieB Bactie;
    private ActieRepresentatieL Lactie;

    private JComboBox modeComboBox;
    private JComboBox zoomComboBox;
    /**
     * Index 0 mirrors the grafiek window and index 1 the knopenVenster window; checkBoxMenuItems
     * uses the same mapping.
     */
    private JToggleButton[] toggleButton = new JToggleButton[2];
    private JToggleButton tekenBoxButton;

    private JCheckBoxMenuItem[] checkBoxMenuItems = new JCheckBoxMenuItem[2];
    private JCheckBoxMenuItem checkKnooppunten;
    private JCheckBoxMenuItem tekenBoxMenuItem;

    /**
     * Radio items for Low, Normal and High, stored at their beeld index minus 10.
     */
    private JRadioButtonMenuItem[] detailMenuItems = new JRadioButtonMenuItem[3];

    private ActieGreville grevilleActie;
    private JCheckBoxMenuItem checkGreville;

    private JCheckBoxMenuItem repTonen;
    private JRadioButtonMenuItem lagrange;
    private JRadioButtonMenuItem bezier;
    private JRadioButtonMenuItem normaal;
    private JRadioButtonMenuItem curry;

    /**
     * UNDO, REDO, ROTEREN and HALVEER to VERLAAG index bewerkenActions; ZOOM_IN, ZOOM_UIT and FIT
     * index beeldActions; KNOPEN indexes beeld. Values repeat because they index different arrays,
     * e.g. ROTEREN and KNOPEN are both 2.
     */
    private static final int
            UNDO = 0,
            REDO = 1,
            ROTEREN = 2,
            ZOOM_IN = 3,
            ZOOM_UIT = 4,
            FIT = 5,
            KNOPEN = 2,
            HALVEER = 4,
            UNIFORM = 5,
            OPEN_UNIFORM = 6,
            VERHOOG = 7,
            VERLAAG = 8;

    /**
     * Een inner-class ' eigenschap', een gebundelde actie/beschrijving
     */
    private static class ToolsAction extends AbstractAction {
        /**
         * Raw name with underscores, kept so the builders can form icon paths through getString.
         */
        String menuItem;
        private final Tools tools;

        private String getString() {
            return (menuItem);
        }

        public ToolsAction(Tools tools, String menuItem) {
            // Large icon used by the toolbar buttons; the menu builders replace it with a 16x16
            // icon.
            super(menuItem, new ImageIcon("images/" + menuItem + ".png"));
            this.tools = tools;
            this.menuItem = menuItem;
        }

        public void actionPerformed(ActionEvent actionEvent) {

            // The command is the underscore-free label. Menu items fall back on their text, which
            // the builders set without underscores, and toolbar buttons have it set explicitly. A
            // command that matches no branch does nothing.
            String actionCommand = actionEvent.getActionCommand();
            if (actionCommand.equals("Nieuw"))
                tools.kC.toon(KrommeChooser.NEW);
            else if (actionCommand.equals("Openen"))
                tools.kC.toon(KrommeChooser.OPEN);
            else if (actionCommand.equals("Opslaan"))
                tools.kC.toon(KrommeChooser.SAVE);
            else if (actionCommand.equals("Opslaan als..."))
                tools.kC.toon(KrommeChooser.SAVE_AS);
            else if (actionCommand.equals("Exit"))
                tools.kC.toon(KrommeChooser.EXIT);
            else if (actionCommand.equals("Undo"))
                tools.workSpace.undo();
            else if (actionCommand.equals("Redo"))
                tools.workSpace.redo();
            else if (actionCommand.equals("Roteren"))
                tools.tekenVenster.roteer();
            else if (actionCommand.equals("Teken box")) {
                // Flipped here rather than read from the clicked control, then copied to both
                // controls so the menu item and the toolbar button agree whichever was used.
                tools.zoomMode = !tools.zoomMode;
                tools.updateTekenBox();
            } else if (actionCommand.equals("Halveren"))
                tools.workSpace.halveer();
            else if (actionCommand.equals("Zet uniform"))
                tools.workSpace.setUniform();
            else if (actionCommand.equals("Zet open-uniform"))
                tools.workSpace.setOpenUniform();
            else if (actionCommand.equals("Verhogen graad"))
                tools.workSpace.verhoogGraad();
            else if (actionCommand.equals("Verlagen graad"))
                tools.workSpace.verlaagGraad();
            else if (actionCommand.equals("Instellingen..."))
                tools.showInstellingenDialog();
            else if (actionCommand.equals("Basisfuncties")) {
                // Toggles the basis-function window, stores the new visibility in the
                // configuration while ignoring any failure, repaints, and then aligns both window
                // controls with the actual visibility.
                tools.grafiek.setVisible(!tools.grafiek.isVisible());
                try {
                    ConfiguratieFabriek.geefInstantie().toonBasisfuncties(tools.grafiek.isVisible());
                } catch (Exception e) {
                }
                tools.tekenVenster.repaint();
                tools.updateGrafiekVenster();
            } else if (actionCommand.equals("Knopenvector")) {
                // The source may be either the toggle button or the check menu item, and both are
                // AbstractButtons. When the control has just been switched on but no shape exists,
                // the click is undone on both controls and a warning is shown.
                if (((AbstractButton) actionEvent.getSource()).isSelected() && tools.workSpace.getShape() == null) {
                    tools.toggleButton[1].setSelected(false);
                    tools.checkBoxMenuItems[1].setSelected(false);
                    Toolkit.getDefaultToolkit().beep();
                    JOptionPane.showMessageDialog(tools.ouder, "U moet eerst een kromme tekenen!", "Niet mogelijk!", JOptionPane.WARNING_MESSAGE);
                } else {
                    tools.knopenVenster.setVisible(!tools.knopenVenster.isVisible());
                    try {
                        ConfiguratieFabriek.geefInstantie().toonKnopenvector(tools.knopenVenster.isVisible());
                    } catch (Exception e) {
                    }
                }
                // Runs on both branches, so the two controls always end up showing the window's
                // real visibility.
                tools.updateKnopenVenster();
            } else if (actionCommand.equals("Inzoomen"))
                tools.workSpace.zoomIn();
            else if (actionCommand.equals("Uitzoomen"))
                tools.workSpace.zoomUit();
            else if (actionCommand.equals("Fit to screen"))
                tools.tekenVenster.fitToScreen();
            else if (actionCommand.equals("Knooppunten")) {
                // The flag is flipped rather than read from the check box. Box and flag stay in
                // step only because changed() sets the box from the flag.
                tools.tekenVenster.toonKnoopPunten = !tools.tekenVenster.toonKnoopPunten;
                tools.tekenVenster.repaint();
            } else if (actionCommand.equals("Bezierpunten")) {
                tools.tekenVenster.toonBezier = !tools.tekenVenster.toonBezier;
                tools.tekenVenster.repaint();
            } else if (actionCommand.equals("Lijnen")) {
                tools.tekenVenster.tekenLijnen = !tools.tekenVenster.tekenLijnen;
                tools.tekenVenster.repaint();
            } else if (actionCommand.equals("Controlepunten")) {
                tools.tekenVenster.tekenPunten = !tools.tekenVenster.tekenPunten;
                tools.tekenVenster.repaint();
            } else if (actionCommand.equals("Low"))
                tools.workSpace.setDetail(LOW);
            else if (actionCommand.equals("Normal"))
                tools.workSpace.setDetail(NORMAL);
            else if (actionCommand.equals("High"))
                tools.workSpace.setDetail(HIGH);
            else if (actionCommand.equals("Gedetailleerd slepen"))
                tools.workSpace.changeDetailSlepen();
        }
    }


    /**
     * label must be a TekenVenster, or the cast below throws ClassCastException. grafiek is later
     * cast to GrafiekVenster in getMenuBalk.
     */
    protected Tools(WorkSpace workSpace, JFrame ouder, JLabel label, JLabel knopenVenster, JLabel grafiek) {
        this.workSpace = workSpace;
        // Registers for changed() callbacks, which need getMenuBalk and getToolBar to have run
        // first.
        this.workSpace.addListener(this);
        this.knopenVenster = knopenVenster;
        this.grafiek = grafiek;
        this.ouder = ouder;
        kC = new KrommeChooser(this.ouder, this.workSpace);

        tekenVenster = (TekenVenster) label;

        bestandActions = new ToolsAction[lengteBestand];
        for (int i = 0; i < lengteBestand; i++)
            bestandActions[i] = new ToolsAction(this, bestand[i]);

        bewerkenActions = new ToolsAction[lengteBewerken];
        for (int i = 0; i < lengteBewerken; i++)
            bewerkenActions[i] = new ToolsAction(this, bewerken[i]);

        beeldActions = new ToolsAction[lengteBeeld];
        for (int i = 0; i < lengteBeeld; i++)
            beeldActions[i] = new ToolsAction(this, beeld[i]);
    }

    /**
     * Call before getMenuBalk: the grid reference is handed to the grid-size action when the menu
     * is built.
     */
    public void setGrid(Grid hetGrid) {
        this.hetGrid = hetGrid;
    }

    /**
     * Creeert de menubar
     */
    protected JMenuBar getMenuBalk() {
        // Builds the Bestand, Bewerken, Beeld and Mode menus and assigns the fields that changed()
        // and the update helpers rely on.
        JMenuBar menuBalk = new JMenuBar();
        // File
        JMenu bestand = new JMenu("Bestand");
        for (int i = 0; i < lengteBestand; i++) {
            JMenuItem menuItem = new JMenuItem(bestandActions[i]);
            menuItem.setText(verwijderUnderscore(bestandActions[i].getString()));
            menuItem.setIcon(new ImageIcon("images/16x16/" + bestandActions[i].getString() + ".png"));
            // An accelerator applies to the menu item only; toolbar buttons get none.
            menuItem.setAccelerator(KeyStroke.getKeyStroke(keystrokesBestand[i]));
            bestand.add(menuItem);
            // Export als gif na opslaan als... een separator en dan exit
            if (i == 3) {
                bestand.add(new ActieGif("Exporteren naar gif...", tekenVenster, workSpace));
                bestand.addSeparator();
            }
        }
        menuBalk.add(bestand);

        // Edit
        JMenu bewerken = new JMenu("Bewerken");
        JMenu activeer = new JMenu("Activeer");
        for (int i = 0; i < lengteBewerken; i++) {
            // Teken_box becomes a check item so it can show zoomMode. It is stored for
            // updateTekenBox and enableTekenBox and is preceded by a separator.
            if (i == 3) {
                bewerken.addSeparator();
                tekenBoxMenuItem = new JCheckBoxMenuItem(bewerkenActions[3]);
                tekenBoxMenuItem.setText(verwijderUnderscore(bewerkenActions[3].getString()));
                tekenBoxMenuItem.setIcon(new ImageIcon("images/16x16/" + bewerkenActions[i].getString() + ".png"));
                tekenBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(keystrokesBewerken[3]));
                bewerken.add(tekenBoxMenuItem);
            } else {
                JMenuItem bewerkenItem = new JMenuItem(bewerkenActions[i]);
                bewerkenItem.setText(verwijderUnderscore(bewerkenActions[i].getString()));
                bewerkenItem.setIcon(new ImageIcon("images/16x16/" + bewerkenActions[i].getString() + ".png"));
                bewerkenItem.setAccelerator(KeyStroke.getKeyStroke(keystrokesBewerken[i]));
                bewerken.add(bewerkenItem);

                // Zet (open)uniform
                // Separator
                if (i == 6)
                    bewerken.addSeparator();

            }
        }
        menuBalk.add(bewerken);

        // View
        JMenu beeld = new JMenu("Beeld");
        JMenu grafieken = new JMenu("Vensters");
        grafieken.setIcon(new ImageIcon("images/16x16/venster.png"));
        JMenu teken = new JMenu("Teken");
        teken.setIcon(new ImageIcon("images/16x16/teken.png"));
        JMenu detail = new JMenu("Detail");
        detail.setIcon(new ImageIcon("images/16x16/detail.png"));
        JMenu grid = new JMenu("Grid");
        grid.setIcon(new ImageIcon("images/16x16/grid.png"));
        // Receives the grid currently held in hetGrid, so setGrid must already have been called.
        ActieGridGrootte actieGridSize = new ActieGridGrootte("Grootte...", tekenVenster, hetGrid);
        grid.add(new JMenuItem(actieGridSize));
        grid.addSeparator();
        ActieSnap actieSnap = new ActieSnap("snap-to-grid", tekenVenster);
        ActieGrid showGrid = new ActieGrid("aan", tekenVenster, actieSnap);
        JCheckBoxMenuItem gridRoster = new JCheckBoxMenuItem(showGrid);
        JCheckBoxMenuItem snapToGrid = new JCheckBoxMenuItem(actieSnap);
        // Initial grid and snap states come from the configuration. Snapping is enabled only while
        // the grid is shown. On failure the stack trace is printed and the items keep their
        // defaults.
        try {
            ConfiguratieFabriek c = ConfiguratieFabriek.geefInstantie();
            gridRoster.setSelected(c.toonGrid());
            if (gridRoster.isSelected()) {
                actieSnap.setEnabled(true);
            } else {
                actieSnap.setEnabled(false);
            }
            snapToGrid.setSelected(c.snapToGrid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ButtonGroup buttongroup = new ButtonGroup();
        for (int i = 0; i < lengteBeeld; i++) {
            String currentBeeld = verwijderUnderscore(beeldActions[i].getString());
            // Basisfuncties (1) and Knopenvector (2) go into the Vensters submenu, mapped to index
            // 0 and 1 so they match toggleButton in the toolbar.
            if (i == KNOPEN || i == 1) {
                if (i == 1) {
                    beeld.add(grafieken);
                    beeld.addSeparator();
                }
                int index = (i == 1) ? 0 : 1;
                checkBoxMenuItems[index] = new JCheckBoxMenuItem(beeldActions[i]);
                checkBoxMenuItems[index].setText(currentBeeld);
                checkBoxMenuItems[index].setIcon(new ImageIcon("images/16x16/" + beeldActions[i].getString() + ".png"));
                checkBoxMenuItems[index].setAccelerator(KeyStroke.getKeyStroke(keystrokesBeeld[i]));
                grafieken.add(checkBoxMenuItems[index]);
            }
            else // Teken
                if (i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11 || i == 12 || i == 13) {
                // At index 6 the Grid and Teken submenus are inserted; at index 10 the Detail
                // submenu is inserted before its three radio items.
                if (i == 6) {
                    beeld.addSeparator();
                    beeld.add(grid);
                    grid.add(gridRoster);
                    grid.add(snapToGrid);
                    beeld.add(teken);
                } else if (i == 10) {
                    beeld.add(detail);
                }
                JCheckBoxMenuItem currentCheckBoxItem = new JCheckBoxMenuItem(beeldActions[i]);
                currentCheckBoxItem.setText(currentBeeld);
                currentCheckBoxItem.setAccelerator(KeyStroke.getKeyStroke(keystrokesBeeld[i]));
                // Lijnen and Controlepunten start from the drawing flags, while Knooppunten and
                // Bezierpunten start unchecked.
                if (i == 8)
                    currentCheckBoxItem.setSelected(tekenVenster.tekenLijnen);
                if (i == 9)
                    currentCheckBoxItem.setSelected(tekenVenster.tekenPunten);
                if (i == 6 || i == 7 || i == 8 || i == 9) {
                    teken.add(currentCheckBoxItem);
                    if (i == 6) {
                        checkKnooppunten = currentCheckBoxItem;
                    }
                    if(i==9){
                        // The Greville item is added after Controlepunten. Its initial state comes
                        // from workSpace, and it is disabled in Lagrange mode.
                        grevilleActie = new ActieGreville("Greville-lijnen", workSpace, (GrafiekVenster)grafiek);
                        checkGreville = new JCheckBoxMenuItem(grevilleActie);
                        teken.add(checkGreville);
                        checkGreville.setSelected(workSpace.toonGreville);
                        grevilleActie.setEnabled(!workSpace.isLagrange());
                    }
                }
                else {
                    // Gedetailleerd slepen starts checked. Its action toggles through
                    // changeDetailSlepen and never reads this box.
                    if (i == 13) {
                        detail.addSeparator();
                        detail.add(currentCheckBoxItem);
                        currentCheckBoxItem.setSelected(true);
                    } else {
                        // i - 10 maps Low, Normal and High to slots 0, 1 and 2. Sharing one
                        // ButtonGroup keeps exactly one of them selected.
                        detailMenuItems[i - 10] = new JRadioButtonMenuItem(beeldActions[i]);
                        detailMenuItems[i - 10].setText(currentBeeld);
                        detailMenuItems[i - 10].setIcon(new ImageIcon("images/16x16/" + beeldActions[i].getString() + ".png"));
                        detailMenuItems[i - 10].setAccelerator(KeyStroke.getKeyStroke(keystrokesBeeld[i]));
                        buttongroup.add(detailMenuItems[i - 10]);
                        detail.add(detailMenuItems[i - 10]);
                    }
                }
            } else {
                // Remaining indices 0, 3, 4 and 5 become plain items: settings, zoom in, zoom out
                // and fit.
                JMenuItem currentMenuItem = new JMenuItem(beeldActions[i]);
                currentMenuItem.setText(currentBeeld);
                currentMenuItem.setIcon(new ImageIcon("images/16x16/" + beeldActions[i].getString() + ".png"));
                currentMenuItem.setAccelerator(KeyStroke.getKeyStroke(keystrokesBeeld[i]));
                beeld.add(currentMenuItem);
            }
        }
        // Slot 1 is Normal, shown as the starting detail level.
        detailMenuItems[1].setSelected(true);
        menuBalk.add(beeld);

        // MODE
        JMenu mode = new JMenu("Mode");
        JMenu bezierRep = new JMenu("Bezierrepresentatie");
        beziersplineActie = new ActieBezierspline("Convertie BezierSpline", tekenVenster, workSpace);
        JMenu beziersplines = new JMenu("Bezier-Spline");
        JMenu bspline = new JMenu("B-splines");


        beziersplineTonen = new JCheckBoxMenuItem(beziersplineActie);
        beziersplineTonen.setEnabled(true);
        beziersplineTonen.setSelected(workSpace.vergelijkMode(Modes.BEZIERSPLINE));

        actieHmin = new ActieStarkVerlagen("Hulpconstructie graad verlagen", tekenVenster, workSpace);

        // The raise action is given the lower action as well.
        actieHplus = new ActieStarkVerhogen("Hulpconstructie graad verhogen", tekenVenster, workSpace, actieHmin);
        JMenuItem HPlus = new JMenuItem(actieHplus);
        JMenuItem HMin = new JMenuItem(actieHmin);

        menuBalk.add(mode);
        mode.add(bezierRep);
        mode.add(beziersplines);
        mode.add(bspline);

        beziersplines.add(beziersplineTonen);
        beziersplines.addSeparator();
        beziersplines.add(HPlus);
        beziersplines.add(HMin);
        ButtonGroup bezierRepGroup = new ButtonGroup();
        Lactie = new ActieRepresentatieL("Lagrange", tekenVenster);
        Bactie = new ActieRepresentatieB("Bezier", tekenVenster);
        Lactie.setWorkSpace(workSpace);
        Bactie.setWorkSpace(workSpace);
        ButtonGroup bsplineGroup = new ButtonGroup();
        normaalActie = new ActieBsplineNormaal("Normaal", tekenVenster, workSpace);
        curryActie = new ActieBsplineCurry("Curry & Schoenberg", tekenVenster, workSpace);


        lagrange = new JRadioButtonMenuItem(Lactie);
        bezier = new JRadioButtonMenuItem(Bactie);
        // The tonen toggle receives both representation actions and both radio items.
        ActieRepresentatie actieRepTonen = new ActieRepresentatie("tonen", tekenVenster, Lactie, Bactie, bezier, lagrange);
        actieRepTonen.setWorkSpace(workSpace);
        repTonen = new JCheckBoxMenuItem(actieRepTonen);
        normaal = new JRadioButtonMenuItem(normaalActie);
        curry = new JRadioButtonMenuItem(curryActie);


        bsplineGroup.add(normaal);
        bsplineGroup.add(curry);
        // Normaal is the initial B-spline choice in its two-item group.
        normaal.setSelected(true);


        bspline.add(normaal);
        bspline.add(curry);
        Bactie.setEnabled(workSpace.isLagrange() && repTonen.isSelected());
        // Initial state: representation not shown, Lagrange chosen, and both representation
        // actions disabled until changed() runs.
        repTonen.setSelected(false);
        lagrange.setSelected(true);
        Lactie.setEnabled(false);
        Bactie.setEnabled(false);

        bezierRepGroup.add(lagrange);
        bezierRepGroup.add(bezier);
        bezierRep.add(repTonen);
        bezierRep.addSeparator();
        bezierRep.add(lagrange);
        bezierRep.add(bezier);
        return (menuBalk);
    }

    /**
     * Creeert de toolbar
     */
    protected JToolBar getToolBar() {
        // Toolbar buttons reuse the actions made in the constructor and show only their large
        // icons.
        JToolBar toolBar = new JToolBar("Tools");
        toolBar.setFloatable(false);

        int toolBarSpacer = 24;
        // Only the first three file actions (Nieuw, Openen, Opslaan) get buttons.
        for (int i = 0; i < lengteBestand; i++) {
            if (i < 3) {
                JButton button = new JButton(bestandActions[i]);
                if (i == UNDO)
                    stdButton = button;
                // getText returns the action name with underscores. The command must be set
                // explicitly, because after setText(null) the button would report no command and
                // ToolsAction calls equals on it.
                String tt = verwijderUnderscore(button.getText());
                button.setActionCommand(tt);
                button.setToolTipText(tt);
                button.setText(null);
                button.setMargin(new Insets(0, 0, 0, 0));
                toolBar.add(button);
            }
        }
        toolBar.add(Box.createHorizontalStrut(toolBarSpacer));
        for (int i = 0; i < 2; i++) {
            JButton button = new JButton(bewerkenActions[i]);
            String tt = verwijderUnderscore(button.getText());
            button.setActionCommand(tt);
            button.setToolTipText(tt);
            button.setText(null);
            button.setMargin(new Insets(0, 0, 0, 0));
            toolBar.add(button);
        }
        toolBar.add(Box.createHorizontalStrut(toolBarSpacer));
        JButton button = new JButton(bewerkenActions[ROTEREN]);
        String tt = verwijderUnderscore(button.getText());
        button.setActionCommand(tt);
        button.setToolTipText(tt);
        button.setText(null);
        button.setMargin(new Insets(0, 0, 0, 0));
        toolBar.add(button);
        toolBar.add(Box.createHorizontalStrut(toolBarSpacer));
        // Indices 4–6: Halveren, Zet uniform and Zet open-uniform.
        for (int i = 4; i < 7; i++) {
            JButton currentButton = new JButton(bewerkenActions[i]);
            String currentTooltext = verwijderUnderscore(currentButton.getText());
            currentButton.setActionCommand(currentTooltext);
            currentButton.setToolTipText(currentTooltext);
            currentButton.setText(null);
            currentButton.setMargin(new Insets(0, 0, 0, 0));
            toolBar.add(currentButton);
        }
        toolBar.add(Box.createHorizontalStrut(toolBarSpacer));
        // Only raising the degree has a toolbar button; lowering it is reachable from the menu
        // alone.
        JButton verhoog = new JButton(bewerkenActions[VERHOOG]);
        String verhoogToolText = verwijderUnderscore(verhoog.getText());
        verhoog.setActionCommand(verhoogToolText);
        verhoog.setToolTipText(verhoogToolText);
        verhoog.setText(null);
        verhoog.setMargin(new Insets(0, 0, 0, 0));
        toolBar.add(verhoog);
        toolBar.add(Box.createHorizontalStrut(toolBarSpacer));
        // Covers beeld indices 0–5. Indices 1 and 2 become toggle buttons at the same slots as the
        // Vensters menu items, and a spacer precedes the zoom buttons at index 3.
        for (int i = 0; i < 6; i++) {
            if (i == 1 || i == 2) {
                int toggleButtonIndex = (i == 1) ? 0 : 1;
                toggleButton[toggleButtonIndex] = new JToggleButton(beeldActions[i]);
                toggleButton[toggleButtonIndex].setSelected(false);
                String ToggleButtontt = verwijderUnderscore(toggleButton[toggleButtonIndex].getText());
                toggleButton[toggleButtonIndex].setActionCommand(ToggleButtontt);
                toggleButton[toggleButtonIndex].setToolTipText(ToggleButtontt);
                toggleButton[toggleButtonIndex].setText(null);
                toggleButton[toggleButtonIndex].setMargin(new Insets(0, 0, 0, 0));
                toolBar.add(toggleButton[toggleButtonIndex]);
            } else {
                if (i == 3)
                    toolBar.add(Box.createHorizontalStrut(toolBarSpacer));
                JButton currentButton = new JButton(beeldActions[i]);
                String currentTooltext = verwijderUnderscore(currentButton.getText());
                currentButton.setActionCommand(currentTooltext);
                currentButton.setToolTipText(currentTooltext);
                currentButton.setText(null);
                currentButton.setMargin(new Insets(0, 0, 0, 0));
                toolBar.add(currentButton);
            }
        }

        // Shares the Teken box action with tekenBoxMenuItem; both are refreshed together by
        // updateTekenBox.
        tekenBoxButton = new JToggleButton(bewerkenActions[3]);
        String tekenBoxtt = verwijderUnderscore(tekenBoxButton.getText());
        tekenBoxButton.setSelected(false);
        tekenBoxButton.setActionCommand(tekenBoxtt);
        tekenBoxButton.setToolTipText(tekenBoxtt);
        tekenBoxButton.setText(null);
        tekenBoxButton.setMargin(new Insets(0, 0, 0, 0));
        toolBar.add(tekenBoxButton);

        //ComboBox om een zoom percentage te kunnen kiezen.
        double[] zoomTable = workSpace.getZoomTable();
        // Each factor becomes a percentage label, truncated: 0.25 gives "25%" and 0.333 gives
        // "33%".
        int z = zoomTable.length;
        String[] zoomNames = new String[z];
        for (int i = 0; i < z; i++)
            zoomNames[i] = new String((int) (zoomTable[i] * 100) + "%");
        zoomComboBox = new JComboBox<String>(zoomNames);
        zoomComboBox.setEditable(true);
        // Sets the field width without adding an entry to the list.
        zoomComboBox.setPrototypeDisplayValue("1000000%");
        zoomComboBox.setToolTipText("Zoompercentages");
        zoomComboBox.setActionCommand("Zoompercentages");
        JTextField tf = (JTextField) zoomComboBox.getEditor().getEditorComponent();
        Font f = tf.getFont();
        tf.setFont(new Font(f.getFontName(), Font.BOLD, 17));
        tf.setHorizontalAlignment(JTextField.CENTER);
        // The custom document controls what can be typed into the zoom field.
        tf.setDocument(new ComboDoc());
        tf.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                busy = true;
            }

            public void focusLost(FocusEvent e) {
                busy = false;
            }
        });
        // Selecting or typing a zoom value fires this object's actionPerformed with the command
        // "Zoompercentages".
        zoomComboBox.addActionListener(this);
        toolBar.add(zoomComboBox);

        return toolBar;
    }

    private void showInstellingenDialog() {
        // The dialog is modal, so setVisible blocks until it is closed, and it is disposed on
        // close.
        JDialog instellingenDialog = new JDialog(ouder, "Instellingen", true);
        instellingenDialog.setContentPane(new InstellingenPanel(instellingenDialog, tekenVenster));
        instellingenDialog.pack();
        // Centres the dialog on the parent. For a parent at x=100 with width 800 and a 300-wide
        // dialog: 100 + 400 - 150 = 350.
        instellingenDialog.setLocation(
                (int) ouder.getLocation().getX() + (ouder.getWidth() / 2) - (instellingenDialog.getWidth() / 2),
                (int) ouder.getLocation().getY() + (ouder.getHeight() / 2) - (instellingenDialog.getHeight() / 2));
        instellingenDialog.setResizable(false);
        instellingenDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        instellingenDialog.setVisible(true);
    }

    public void actionPerformed(ActionEvent e) {
        // Only the zoom combo box is routed here; every other control uses ToolsAction.
        if (e.getActionCommand().equals("Zoompercentages")) {
            int index = zoomComboBox.getSelectedIndex();
            // An index of -1 means the text was typed rather than picked from the list.
            if (index == -1) {
                String zoomString = (String) zoomComboBox.getSelectedItem();
                int zoomNum = 0;
                // Empty text leaves 0. A trailing % is stripped, so "150%" and "150" both give
                // 150. Non-numeric text throws NumberFormatException from parseInt, which this
                // method does not catch.
                if (zoomString.length() != 0) {
                    if (zoomString.charAt(zoomString.length() - 1) == '%')
                        zoomString = zoomString.substring(0, zoomString.length() - 1);
                    zoomNum = Integer.parseInt(zoomString);
                }
                double[] zoomTable = workSpace.getZoomTable();
                // Compares the value as a factor against the table's first and last entries. If
                // the table ran from 0.1 to 8.0, typing 900 gives 9.0, which is rejected.
                if (zoomNum / 100.0 < zoomTable[0] || zoomNum / 100.0 > zoomTable[zoomTable.length - 1]) {
                    Toolkit.getDefaultToolkit().beep();
                    JOptionPane.showMessageDialog(ouder, "U moet een getal invoeren tussen " +
                            (int) Math.floor(zoomTable[0] * 100 + 0.5) + " en " +
                            (int) Math.floor(zoomTable[zoomTable.length - 1] * 100 + 0.5) + "!",
                            "Zoompercentage",
                            JOptionPane.WARNING_MESSAGE);
                    // Puts back the current zoom rounded to a whole percent: a factor of 1.234
                    // gives floor(123.4 + 0.5) = 123.
                    workSpace.setZoomValue((int) Math.floor(workSpace.getZoomFactor() * 100 + 0.5));
                } else {
                    workSpace.setZoomValue(zoomNum);
                }
            } else
                workSpace.setZoom(index);
            // Moves focus away from the zoom field, which also clears busy.
            stdButton.requestFocus();
        }
    }

    /**
     * Recomputes every enabled and selected state from the WorkSpace. Later steps override earlier
     * ones, so the order of the blocks below matters.
     */
    public void changed() {
        bewerkenActions[UNDO].setEnabled(workSpace.undoPossible());
        bewerkenActions[REDO].setEnabled(workSpace.redoPossible());
        // Rotation needs at least one control point.
        bewerkenActions[ROTEREN].setEnabled(workSpace.getAantalControlePunten() != 0);

        // The B-spline variants apply only outside Lagrange mode.
        normaalActie.setEnabled(!workSpace.isLagrange());
        curryActie.setEnabled(!workSpace.isLagrange());
        // Plain Lagrange mode switches the representation off. In B-spline or Bezier-spline mode,
        // Normaal is re-selected.
        if (workSpace.isLagrange() && workSpace.vergelijkMode(Modes.ENKEL_LAGRANGE)) {
            repTonen.setSelected(false);
            Lactie.setEnabled(false);
            Bactie.setEnabled(false);
        } else if (!workSpace.isLagrange()
                && (workSpace.vergelijkMode(Modes.BSPLINES) || workSpace.vergelijkMode(Modes.BEZIERSPLINE))) {
            if (normaal != null)
                normaal.setSelected(true);
            else
                System.out.println("normaal is nog null");
        }

        // With Bezier points hidden, the representation is switched off. The next statement then
        // derives Bactie again from the final state of repTonen.
        if (!tekenVenster.toonBezier) {
            repTonen.setSelected(false);
            Lactie.setEnabled(false);
            Bactie.setEnabled(false);
        }
        // Computed last, so Bactie reflects the final repTonen state set above.
        Bactie.setEnabled(workSpace.isLagrange() && repTonen.isSelected());

        // The Greville item mirrors workSpace.toonGreville and is unavailable in Lagrange mode.
        checkGreville.setSelected(workSpace.toonGreville);
        grevilleActie.setEnabled(!workSpace.isLagrange());

        // Outside Lagrange mode the representation radio falls back to Lagrange.
        if(!workSpace.isLagrange())
            lagrange.setSelected(true);


        // When neither zoom direction is possible, the combo box shows 100% and is disabled, and
        // the Teken box is disabled, which also clears zoomMode.
        boolean zoomInMogelijk = workSpace.zoomInPossible();
        boolean zoomUitMogelijk = workSpace.zoomUitPossible();

        beeldActions[ZOOM_IN].setEnabled(zoomInMogelijk);
        beeldActions[ZOOM_UIT].setEnabled(zoomUitMogelijk);
        beeldActions[FIT].setEnabled(workSpace.getShape() != null);
        if (zoomInMogelijk || zoomUitMogelijk) {
            zoomComboBox.setEnabled(true);
            // The combo box shows the current factor rounded to a whole percent, e.g. 1.5 becomes
            // "150%".
            zoomComboBox.setSelectedItem((int) Math.floor(workSpace.getZoomFactor() * 100 + 0.5) + "%");
            enableTekenBox(true);
        } else {
            zoomComboBox.setSelectedItem("100%");
            zoomComboBox.setEnabled(false);
            enableTekenBox(false);
        }
        // Re-synchronises the window and Teken box controls with their actual state.
        updateTekenBox();
        updateGrafiekVenster();
        updateKnopenVenster();
        boolean representaties = (!workSpace.isLagrange());

        // Zet uniform needs only a shape and is set the same way in both modes.
        bewerkenActions[UNIFORM].setEnabled(workSpace.getShape() != null);

        // Lagrange mode: disables the spline-only edits and Bezier-spline actions, then returns,
        // so the enabling below never runs for it.
        if(!representaties){
            bewerkenActions[HALVEER].setEnabled(false);
            // Indices 6–8 are Zet open-uniform, Verhogen graad and Verlagen graad.
            for (int i = 6; i < lengteBewerken; i++) {
                bewerkenActions[i].setEnabled(false);
            }
            actieHplus.setEnabled(false);
            actieHmin.setEnabled(false);
            beziersplineTonen.setSelected(false);
            beziersplineActie.setEnabled(false);
            if(tekenVenster !=null)
                checkKnooppunten.setSelected(tekenVenster.toonKnoopPunten);
            if(workSpace.vergelijkMode(Modes.ENKEL_LAGRANGE)) {
            }
            if (!beziersplineTonen.isSelected()) {
                actieHplus.setEnabled(false);
                actieHmin.setEnabled(false);
            }
            return;

        }
        // Knooppunten mirrors the drawing flag, which the Knooppunten action flips.
        if(tekenVenster !=null)
            checkKnooppunten.setSelected(tekenVenster.toonKnoopPunten);
        // The degree buttons follow the WorkSpace checks; halving and open-uniform need a shape.
        beziersplineTonen.setSelected(workSpace.vergelijkMode(Modes.BEZIERSPLINE));
        if (!beziersplineTonen.isSelected()) {
            actieHplus.setEnabled(false);
            actieHmin.setEnabled(false);
        }
        bewerkenActions[VERHOOG].setEnabled(workSpace.verhoogGraadPossible());
        bewerkenActions[VERLAAG].setEnabled(workSpace.verlaagGraadPossible());
        bewerkenActions[HALVEER].setEnabled(workSpace.getShape() != null);
        bewerkenActions[OPEN_UNIFORM].setEnabled(workSpace.getShape() != null);
        beziersplineActie.setEnabled(true);
        // Modes other than these two keep the states set from beziersplineTonen above.
        if (workSpace.vergelijkMode(Modes.BEZIERSPLINE)) {
            actieHplus.setEnabled(workSpace.starkPossible());
            actieHmin.setEnabled(workSpace.starkPossible());
        } else if (workSpace.vergelijkMode(Modes.BSPLINES)) {
            actieHplus.setEnabled(false);
            actieHmin.setEnabled(false);
        }
    }

    /**
     * Disabling also switches zoomMode off and refreshes both controls, so the box mode never
     * stays on while its controls are greyed out.
     */
    private void enableTekenBox(boolean enable) {
        tekenBoxMenuItem.setEnabled(enable);
        tekenBoxButton.setEnabled(enable);
        if (!enable) {
            zoomMode = false;
            updateTekenBox();
        }
    }

    /**
     * Copies the grafiek window's visibility to its toggle button and its menu item.
     */
    private void updateGrafiekVenster() {
        toggleButton[0].setSelected(grafiek.isVisible());
        checkBoxMenuItems[0].setSelected(grafiek.isVisible());
    }

    /**
     * Copies the knopenVenster window's visibility to its toggle button and its menu item.
     */
    private void updateKnopenVenster() {
        toggleButton[1].setSelected(knopenVenster.isVisible());
        checkBoxMenuItems[1].setSelected(knopenVenster.isVisible());
    }


    /**
     * Makes the menu item and the toolbar button show zoomMode.
     */
    private void updateTekenBox() {
        tekenBoxMenuItem.setSelected(zoomMode);
        tekenBoxButton.setSelected(zoomMode);
    }

    /**
     * Replaces each underscore with a space, e.g. "Zet_open-uniform" becomes "Zet open-uniform".
     * The result matches the command strings tested in ToolsAction.
     */
    private String verwijderUnderscore(String in) {
        StringBuffer buff = new StringBuffer();
        for (int i = 0; i < in.length(); i++) {
            if (in.charAt(i) != '_') {
                buff.append(in.charAt(i));
            } else
                buff.append(" ");
        }
        return buff.toString();
    }
}
