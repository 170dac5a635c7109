/*
 * Builds an error dialog that shows a logo image beside a message text area. Its owner is a new
 * JDialog. If the frame JOptionPane finds for this dialog has no icon yet, ico's image is set on
 * it. The constructor packs the dialog and places it at screen position (350,350) but does not
 * show it, so the caller must call setVisible.
 */
package Configuratie;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class ErrorDialog extends JDialog implements ActionListener {
  public ErrorDialog(String Titel,String bericht,String naam,ImageIcon ico,ImageIcon logo){
    super(new JDialog(),Titel);
    
    // het logo van de applicatie aangeven
    Frame frameForJOptionPane = JOptionPane.getFrameForComponent(this);
    if (frameForJOptionPane != null) {
      if (frameForJOptionPane.getIconImage() == null) {
        frameForJOptionPane.setIconImage(ico.getImage());
      }    
    }
 
    
      JPanel afbeelding = new JPanel();
      afbeelding.add(new JLabel(logo));
      afbeelding.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
      
      JPanel tekst = new JPanel();
      // The message sits in a JTextArea, so line breaks in bericht produce separate lines and the
      // area grows to fit the text before pack.
      JTextArea bericht1=new JTextArea(bericht);
      tekst.add(bericht1);
      
      
      JPanel stackpaneel=new JPanel();
      stackpaneel.add(afbeelding);
      stackpaneel.add(tekst);
      
      Container contentPane=getContentPane();
      contentPane.add(stackpaneel);
      
      this.pack();
      this.setLocation(350,350);
  }
  public void actionPerformed(ActionEvent event) {

  }
}
