/*
 * Builds and shows the main window. main wires one shared WorkSpace into the drawing, graph, knot
 * and status views and the tools. It then stacks the drawing view, graph view, mouse label and
 * four scroll buttons as layers of this pane. This pane sits in a content pane that also holds the
 * toolbar, knot view and status bar. A resize listener and a close listener are registered with
 * this pane: resize grows the frame back to at least 730 by 480, and close hands the exit to the
 * curve chooser.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.WindowConstants;

class ComputerGraphicsIllustrator extends JLayeredPane implements Project
{
    /**
     * Smallest frame size: centreer opens the window at exactly this size, and resize never lets
     * either side stay below it.
     */
    protected static final int MIN_WIDTH=730;
    protected static final int MIN_HEIGHT=480; 
    private JFrame win;
    private WorkSpace workSpace;
    private KrommeChooser kC;

    /**
     * teken is cast to TekenVenster for the scroll buttons, so it must be the drawing window. The
     * MouseLabel gets top layer 2.
     */
    private ComputerGraphicsIllustrator(JFrame win,WorkSpace workSpace,JLabel teken,
					GrafiekVenster grafiekvenster,JLabel mouseLabel,KrommeChooser kC)
    {
	this.win=win;
	this.workSpace=workSpace;
	this.kC=kC;
	win.setIconImage(win.getToolkit().createImage("images/ikoon10.png"));
	setLayout(new Layout(win));
	// Higher layer numbers paint above lower ones, so the mouse label (2) lies over the graph
	// window (1), which lies over the drawing window and scroll buttons (0).
	add(mouseLabel, new Integer(2));
        add(grafiekvenster, new Integer(1));
	add(teken, new Integer(0));
	String[] dirIcons = {"up","right","down","left"};
	int[] dirValues = {  1,          2,      3,     4};
	// The i-th icon, move and value belong together, and each move is opposite to its arrow: the
	// up button shifts by (0,30) and the right button by (-30,0).
	Point[] moves = {   new Point( 0, 30),
			    new Point(-30, 0),
			    new Point( 0,-30),
			    new Point(30,  0)};
	ScrollButton[]       scrollButtons = new ScrollButton[4];

	for (int i = 0; i < 4; i++) {
	    scrollButtons[i] = new ScrollButton(new ImageIcon(dirIcons[i]+".png"),
						(TekenVenster)teken,moves[i],dirValues[i]);
	    add(scrollButtons[i], new Integer(0));
	}

        win.addComponentListener(new ProjectResizeListener(this));
	// This only takes effect because main sets DO_NOTHING_ON_CLOSE. Closing is left entirely to
	// kC.toon(KrommeChooser.EXIT).
	win.addWindowListener(new ProjectCloseListener(this));
	setOpaque(true);
	setBorder(BorderFactory.createLoweredBevelBorder());
    }
    
    private static void centreer(JFrame win)
    {
	Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	// Example: on a 1920x1080 screen the frame goes to (595,300), since (1920-730)/2 = 595 and
	// (1080-480)/2 = 300.
	win.setBounds((int)((dim.getWidth()-MIN_WIDTH)/2),      
		      (int)((dim.getHeight()-MIN_HEIGHT)/2),
		      MIN_WIDTH,MIN_HEIGHT);
    }

    public final void resize()
    {
	Dimension dim=win.getSize();

	// Only a side that is too small is raised, so a 600x500 frame becomes 730x500 and keeps its
	// height.
	if (dim.width < MIN_WIDTH || dim.height < MIN_HEIGHT) {
	    win.setSize(dim.width  < MIN_WIDTH  ? MIN_WIDTH  : dim.width,
			dim.height < MIN_HEIGHT ? MIN_HEIGHT : dim.height);
	}
    }  

    public final void close()
    {
	kC.toon(KrommeChooser.EXIT);
    }

    public static void main(String[] args)
    {   
	JFrame Win = new JFrame("ComputerGraphicsIllustrator - naamloos.cg");
	WorkSpace w=new WorkSpace(new Lagrange());

	GrafiekVenster grafiekvenster = new GrafiekVenster(w);
	TekenVenster teken = new TekenVenster(w,grafiekvenster);
	KnopenVenster knopenvenster=new KnopenVenster(w);
	w.setKnopenvenster(knopenvenster);
	w.setTekenvenster(teken);
	Tools tools=new Tools(w,Win,teken,knopenvenster,grafiekvenster);
	StatusBar statusBar = new StatusBar(Win,w,teken);
	Grid grid = new Grid(teken);
	tools.setGrid(grid);
	MouseLabel ml=new MouseLabel(w,grafiekvenster,teken,tools,statusBar,grid);

	ComputerGraphicsIllustrator ComputerGraphicsIllustrator=
	    new ComputerGraphicsIllustrator(Win,w,teken,grafiekvenster,ml,tools.kC);
	Container c = Win.getContentPane();
	c.setLayout(new MainLayout(Win));
	c.add(tools.getToolBar());
	c.add(ComputerGraphicsIllustrator);
	c.add(knopenvenster);
	c.add(statusBar);
	Win.setJMenuBar(tools.getMenuBalk());
	centreer(Win);
	Win.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
	Win.setVisible(true);
	tools.changed();
    }
}
