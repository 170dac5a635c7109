/*
 * Settings editor shown inside a dialog: three tabs of colour buttons and two spinners edit
 * TekenVenster's colours, curve thickness and point radius. The constructor copies the current
 * values into items, which is index-aligned with OPSCHRIFTEN, gradients, labels and buttons.
 * Picking a colour updates only items and the button icon. Nothing reaches TekenVenster until
 * Apply or OK runs wijzigInstellingen, which writes items back, stores part of them in the
 * configuration and calls changed. Cancel closes the dialog without writing anything back.
 */
import Configuratie.ConfiguratieFabriek;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

class InstellingenPanel extends JPanel implements ActionListener{
  
  private final static int PANELWIDTH = 350;
  private final static int PANELHEIGHT = 220;
  /**
   * Size of the colour swatch painted on each button, not of the button itself.
   */
  private final static int BUTTONWIDTH = 60;
  private final static int BUTTONHEIGHT = 10;
  
  // dialogvenster waarin alles wordt afgehandeld
  private JDialog dialog;
  private TekenVenster tekenVenster;
  
  /**
   * AANTALITEMSTABBLAD splits the 11 captions in order: 3 to Controlepunten, 2 (Shape, Shapedikte)
   * to Kromme and 6 to Overige; its sum must equal the number of captions.
   */
  private static final String [] TABBLADEN = {"Controlepunten", "Kromme", "Overige"};
  private static final int AANTALTABBLADEN = TABBLADEN.length;
  private static final int [] AANTALITEMSTABBLAD = {3, 2, 6};
  
  /* de opschriften van de instellingen te zien op het panel */
  
  private String [] OPSCHRIFTEN = {
    "Standaard",
    "Geselecteerd",
    "Begin- en eindpunt",
    "Shape", "Shapedikte",
    "Background",
    "Knooppunt", "Bezierpunt",
    "Box",
    "Lijn", "Puntstraal"
  };
  private int aantalOpschriften = OPSCHRIFTEN.length;
  
  // bevat alle kleuren en diktes
  // cfr. hierboven
  private Object [] items = new Object[aantalOpschriften];
  
  // labels
  private JLabel [] labels = new JLabel[aantalOpschriften];
  
  // knoppen waarop de kleur is getekend  
  private JButton [] buttons = new JButton[aantalOpschriften];
  
  /**
   * Slot 0 edits Shapedikte (caption index 4) and slot 1 edits Puntstraal (caption index 10).
   */
  private SpinButton [] spinButtons = new SpinButton[2];
  
  /* wat bepaalt welke kleuren als gradient moeten getekend worden
   * deze boolean array wordt gebruikt bij het maken van ColorIcons
   */
  private boolean [] gradients = {
    true, true, true,
    false, false, false,
    true, true,
    false,
    false, false}; 
     
  public InstellingenPanel(JDialog dialog, TekenVenster tekenVenster){
    setLayout(new BorderLayout());
    setPreferredSize(new Dimension(PANELWIDTH, PANELHEIGHT));
    
    this.dialog = dialog;
    this.tekenVenster = tekenVenster;
    
    // mapping opbouwen
    items[0]  = tekenVenster.kleurPunt;
    items[1]  = tekenVenster.kleurSel;
    items[2]  = tekenVenster.kleurBeginEindPunt;
    items[3]  = tekenVenster.kleurShape;
    // items holds Colors everywhere except a Float at index 4 and an Integer at index 10; every
    // cast below depends on this layout.
    items[4]  = new Float(tekenVenster.shapeDikte);
    items[5]  = tekenVenster.kleurBack;
    items[6]  = tekenVenster.kleurKnoopPunt;
    items[7]  = tekenVenster.kleurBezier;
    items[8]  = tekenVenster.kleurZoomBox;
    items[9]  = tekenVenster.kleurLijn;
    items[10] = new Integer(tekenVenster.puntStraal);
    
    /* 
     * techniek om over te schakelen tussen de verschillende tabbladen
     * wordt volledig door de tabbedpane gedaan
     * 
     * per tabblad een jpanel, het aantal items volgens arrays bepaald
     */
    
    JTabbedPane tabbedPane = new JTabbedPane();
    
    /* hier worden de afzonderlijke panels klaargemaakt
     * die aan de tabbedpane worden toegevoegd
     */    
    JPanel panel = new JPanel(new TabLayout());
    
    // teller counts items placed on the current tab; tabteller selects the tab name and its item
    // count.
    int teller = 0;
    int tabteller = 0;
    
    for(int index = 0; index < aantalOpschriften; index++){
      labels[index] = new JLabel(OPSCHRIFTEN[index]+" : ", JLabel.RIGHT);
      panel.add(labels[index]);
      
      // 4 == index van Shapedikte
      // bevat geen Color
      // 10 == index van Puntstraal
      // bevat geen Color
      if(index != 4 && index != 10){
        boolean gradient = gradients[index];
	
        // The gradient flag for this index decides how ColorIcon paints the swatch.
        buttons[index] = new JButton(new ColorIcon(
          (Color) items[index], gradient, BUTTONWIDTH, BUTTONHEIGHT)
        );
        buttons[index].setMargin(new Insets(0,0,0,0));
        // The caption doubles as the action command, which actionPerformed matches against
        // OPSCHRIFTEN to find the index.
        buttons[index].setActionCommand(OPSCHRIFTEN[index]);
        buttons[index].addActionListener(this);
        panel.add(buttons[index]);
      }else{
        int arrayIndex = (index == 4 ? 0 : 1);
	if(index == 4)
          spinButtons[0] = new SpinButton(
	    ((Float)items[index]).intValue(),
	    1, 15, 1
	  );
        else
          spinButtons[1] = new SpinButton((Integer)items[index], 4, 15, 1);
          
	panel.add(spinButtons[arrayIndex]);
      }
      
      teller++;
      // Example: after index 2 teller reaches 3, so the panel goes in as "Controlepunten" and a
      // fresh panel collects the next items.
      if(teller == AANTALITEMSTABBLAD[tabteller]){
        tabbedPane.add(TABBLADEN[tabteller], panel);
	panel = new JPanel(new TabLayout());
	tabteller++;
	teller = 0;
      }
    }
    
    add(tabbedPane);
    
    /*
     * south is de okknop, cancelknop en applyknop
     */
     
    JPanel knoppenPanel = new JPanel();
    
    // Icons are loaded by a file name relative to the working directory.
    JButton okKnop = new JButton(new ImageIcon("ok.png"));
    okKnop.setMargin(new Insets(0,0,0,0));
    okKnop.setToolTipText("Ok");
    okKnop.setActionCommand("ok");
    okKnop.addActionListener(this);
    
    knoppenPanel.add(okKnop);
    
    JButton cancelKnop = new JButton(new ImageIcon("cancel.png"));
    cancelKnop.setMargin(new Insets(0,0,0,0));
    cancelKnop.setToolTipText("Cancel");
    cancelKnop.setActionCommand("cancel");
    cancelKnop.addActionListener(this);
    
    knoppenPanel.add(cancelKnop);
    
    JButton applyKnop = new JButton(new ImageIcon("apply.png"));
    applyKnop.setMargin(new Insets(0,0,0,0));
    applyKnop.setToolTipText("Apply");
    applyKnop.setActionCommand("apply");
    applyKnop.addActionListener(this);
    
    knoppenPanel.add(applyKnop);
    
    // default flowlayout voor knoppen is alignment center
    // daarom de knoppen rechts plaatsen via een borderlayout
    JPanel southPanel = new JPanel(new BorderLayout());
    southPanel.add(knoppenPanel, BorderLayout.EAST);
    
    add(southPanel, BorderLayout.SOUTH);
  }
  
  public void actionPerformed(ActionEvent evt){
    String actioncommand = evt.getActionCommand();
    
    for(int index = 0; index < aantalOpschriften; index++){
        
      // Compares against every caption, so an unknown command such as "ok" simply matches none of
      // them and falls through to the checks below.
      if(actioncommand.equals(OPSCHRIFTEN[index])){
        
	// items kan zowel kleuren als getallen bevatten
	
        if(index == 4 || index == 10){
          // dus dit is Shapedikte of Puntstraal 
          int arrayIndex = (index == 4 ? 0 : 1);
	  items[index] = new Integer(spinButtons[arrayIndex].geefWaarde());
        }else{
	  Color color = JColorChooser.showDialog(
	    dialog,
	    OPSCHRIFTEN[index],
	    (Color) items[index]
	  );
        
   	  // The chooser returns null when cancelled; the previous colour and icon are then kept.
   	  if(color != null){
	    boolean gradient = gradients[index];
            
	    buttons[index].setIcon(new ColorIcon(
	      color, gradient, BUTTONWIDTH, BUTTONHEIGHT)
	    );
	    
	    items[index] = color;
	  }
	}
      }
    }
    
    // OK applies and closes the dialog, Apply applies and keeps it open.
    if(actioncommand.equals("ok")){      
      wijzigInstellingen();
      
      dialog.dispose();
    }else if(actioncommand.equals("cancel")){
      dialog.dispose();
    }else if(actioncommand.equals("apply")){
      wijzigInstellingen();
    }
    
  }
  
  private void wijzigInstellingen(){
    // Reads both spinners again so index 4 is a Float and index 10 an Integer before the casts
    // below, whatever actionPerformed stored there.
    items[4] = new Float(spinButtons[0].geefWaarde());
    items[10] = new Integer(spinButtons[1].geefWaarde());
    
    tekenVenster.kleurPunt        = (Color)items[ 0];
    tekenVenster.kleurSel         = (Color)items[ 1];
    tekenVenster.kleurBeginEindPunt       = (Color)items[ 2];
    tekenVenster.kleurShape       = (Color)items[ 3];
    tekenVenster.shapeDikte       = (Float)items[ 4];
    tekenVenster.kleurBack        = (Color)items[ 5];
    tekenVenster.kleurKnoopPunt   = (Color)items[ 6];
    tekenVenster.kleurBezier      = (Color)items[ 7];
    tekenVenster.kleurZoomBox     = (Color)items[ 8];
    tekenVenster.kleurLijn        = (Color)items[ 9];
    tekenVenster.puntStraal       = (Integer)items[10];
    
    // in het configuratiebestand ook wijzigingen aanbrengen
    try{
      ConfiguratieFabriek configuratieFabriek = ConfiguratieFabriek.geefInstantie();      
      // Only the point colours, curve colour and thickness, background and point radius go to the
      // configuration; the knot, Bezier, zoom-box and line colours change only on TekenVenster.
      // Any exception here is swallowed, so the on-screen change still happens.
      configuratieFabriek.zetStandaardkleurControlepunt((Color)items[0]);
      configuratieFabriek.zetGeselecteerdekleurControlepunt((Color)items[1]);
      configuratieFabriek.zetKleurEindpunt((Color)items[2]);
      configuratieFabriek.zetKleurKromme((Color)items[3]);
      
      // Uses the value just written to TekenVenster, cast to int for the configuration.
      configuratieFabriek.zetDikteKromme((int) tekenVenster.shapeDikte);
      configuratieFabriek.zetAchtergrondkleurTekenveld((Color)items[5]);
      
      configuratieFabriek.zetDikteControlepunt(tekenVenster.puntStraal);
    }catch(Exception e){}
    
    // Triggers a redraw of the drawing area with the new settings.
    tekenVenster.changed();
  }
  
}
