import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * keuzemogelijkheid tussen het creren van een Lagrangeinterpolatieproject of een BSplineinterpolatieproject
 */
class NewDialog extends JDialog implements ActionListener {
	
	// var
	private WorkSpace workSpace;
	
	/**
	 * Constructor
	 * frame JFrame
	 * application WorkSpace
	 */
	protected NewDialog(JFrame frame, WorkSpace application){
		// The dialog is modal and setVisible(true) is called at the end of the constructor, so the
		// constructor does not return until the dialog is disposed.
		super(frame, "Nieuw", true);
		workSpace=application;
		JPanel contentPane = new JPanel();
		this.setContentPane(contentPane);
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.X_AXIS));
		contentPane.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
		// Builds the two choice buttons, with a 20-pixel strut only between them.
		for(int i=0;i<2;++i) {
			JButton button;
			if(i==0) {
				// The icon file names are resolved relative to the working directory.
				button=new JButton("Lagrange", new ImageIcon("Lagrange.png"));
			} else {
				button=new JButton("B-Spline", new ImageIcon("Bspline.png"));
			}
			button.addActionListener(this);
			button.setHorizontalTextPosition(SwingConstants.CENTER);
			button.setVerticalTextPosition(SwingConstants.BOTTOM);
			contentPane.add(button);
			if(i==0) {
				contentPane.add(Box.createHorizontalStrut(20));
			}
		}
		
		this.pack();
		
		// plaats het venstertje gecentreerd over het parent frame
		double x=frame.getLocation().getX()+(frame.getWidth()/2)-(this.getWidth()/2);
		double y=frame.getLocation().getY()+(frame.getHeight()/2)-(this.getHeight()/2);
		this.setLocation((int)x,(int)y);
		this.setResizable(false);
		this.setVisible(true);
	}// constructor
		
/**
 * Start een nieuw project van het gekozen type en sluit dit venster
 */
	public void actionPerformed(ActionEvent e) {
		// The action command is the button text. Anything other than "Lagrange" starts a B-spline
		// project.
		if(e.getActionCommand().equals("Lagrange")) {
			workSpace.nieuw(new Lagrange());
		} else {
			workSpace.nieuw(new BSpline());
		}
		this.dispose();
	}

}// class NewDialog
