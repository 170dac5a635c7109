/*
 * Shows a knot vector as a horizontal bar and lets the user edit it with the mouse. Knot values
 * are fractions mapped to pixels along the bar, and knots with equal values are grouped into
 * stacks whose size is drawn under them. changed() reads the mode, the knots and the grouping from
 * the WorkSpace, and paintComponent sets the bar geometry that every mouse handler uses to convert
 * between pixels and values. mousePressed records the pixel bounds of the neighbouring stacks,
 * mouseDragged moves knots inside those bounds in the local array for live feedback, and
 * mouseReleased commits the final values to the WorkSpace. In the B-spline Curry mode the outer
 * graad knots at each end are the ones edited, and the end control points are recomputed with De
 * Boor from blossom-labelled points saved before the change.
 */
import Configuratie.ConfiguratieFabriek;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.event.MouseInputListener;

/**
 * Registers itself as its own mouse and motion listener and as a listener of the WorkSpace;
 * changed() is the method that rebuilds the view from WorkSpace state.
 */
class KnopenVenster extends JLabel implements MouseInputListener, Listener
{
	private static final Icon KNOOP = new ImageIcon("images/knoop.png");
	/**
	 * The icon width serves as both the width and the height of a knot's hit box, and half of it
	 * centres each icon on its knot's x.
	 */
	private static final int KNOOPZIJDE = KNOOP.getIconWidth();
	private static final Icon SELECTEDKNOOP =
		new ImageIcon("images/selectedknoop.png");
	private static final Icon VIRTKNOOP = new ImageIcon("images/virtueleknoop.png");
	/**
	 * mode holds one of these two values and is set in changed() from workSpace.isLagrange().
	 */
	private static final int LAGRANGE = 0, BSPLINE = 1;

	private int mode = LAGRANGE;

	private WorkSpace workSpace;

	/**
	 * Knot values as fractions of the bar. During a drag this array is written directly so the
	 * knot follows the mouse; mouseReleased then commits the value through the WorkSpace.
	 */
	private double[] knopen;
	private int aantalKnopen;
	/**
	 * Set in paintComponent and read by every mouse handler, so they are zero until the first
	 * paint. A value v sits at x = balkX + (int)(balkBreedte * v); for a 500 pixel wide component
	 * balkBreedte is 450, balkX is 25 and v = 0.5 lands at x = 250.
	 */
	private int balkX, balkBreedte, knoopY;
	/**
	 * Index of the knot under the mouse, or -1 when there is none.
	 */
	private int selectedKnoop = -1;
	private int bovensteKnoop = -1;
	/**
	 * List of Stack objects of Integer knot indices. changed() fills it with runs of consecutive
	 * indices whose values are equal within 0.000001, in index order, so the top of each stack is
	 * its highest index.
	 */
	private List gestapeldeKnopen;
	/**
	 * Becomes true on a drag event with a knot selected; mouseReleased commits values only when it
	 * is true and then resets it.
	 */
	private boolean dragging = false;

	/**
	 * Pixel x of the last drag after clamping; mouseReleased derives the committed value from it.
	 */
	private int position = -1;
	private int vorigeStapelIndex;
	private int volgendeStapelIndex;
	/**
	 * Pixel bounds of the neighbouring stacks, or the bar ends for the first and last stack, set
	 * by mousePressed in B-spline mode; mouseDragged clamps to them and mouseReleased compares
	 * position with them to snap onto a neighbour.
	 */
	private int xVorigeStapel;
	private int xVolgendeStapel;
	/**
	 * True between press and release, so mouseExited keeps the selection while the mouse leaves
	 * during a drag.
	 */
	private boolean isDragging = false;

	//in deze objecten bewaren we de controlepunten (blossomnotatie) van graad+1
	//punten aan ieder uiteinde
	private Punt[] inputlinks;
	/**
	 * Both are null until zetBlossomnotatie runs; every call of bepaalNieuweControlepunten in this
	 * class is guarded by a null check on them.
	 */
	private Punt[] inputrechts;

	/**
	 * Needs a WorkSpace whose knot vector is available at construction time, because the initial
	 * stacks are sized from it.
	 */
	protected KnopenVenster(WorkSpace workSpace)
	{
		addMouseListener(this);
		addMouseMotionListener(this);

		this.workSpace = workSpace;
		this.workSpace.addListener(this);
		knopen = this.workSpace.getKnopenVector();
		aantalKnopen = knopen.length;
		// Each knot starts in a stack of its own; grouping by value happens in changed(), which
		// the overridden setVisible calls when the view is shown.
		gestapeldeKnopen = new ArrayList(aantalKnopen);
		for (int i = 0; i < aantalKnopen; i++)
		{
			Stack stack = new Stack();
			stack.push(new Integer(i));
			gestapeldeKnopen.add(stack);
		}

		try
		{
			// Calls the overridden setVisible, which also writes the setting back to the
			// configuration and, when visible, groups the knots.
			setVisible
				(ConfiguratieFabriek.geefInstantie().toonKnopenvector());
		}
		catch (Exception e)
		{
			// If the configuration cannot be read the user is told and the view falls back to
			// hidden.
			JOptionPane.showMessageDialog(new JFrame(),
				"Er is een fout opgetreden tijdens het inlezen en parsen\n" +
				"van het configuratiebestand. Ten gevolge daarvan kon\n" +
				"niet worden bepaald of de knopenvector zichtbaar moet\n" +
				"zijn. Daarom werd overgeschakeld naar de standaard-\n" +
				"instelling voor de knopenvector, zijnde \"onzichtbaar\".\n",
				"Belangrijke opmerking", JOptionPane.ERROR_MESSAGE,
				new ImageIcon("images/48x48/uitroepingsteken.png"));
			setVisible(false);
		}

		setBorder(BorderFactory.createLoweredBevelBorder());
		// Only the height of 50 pixels is requested; the width comes from the layout, and
		// paintComponent scales the bar to whatever width results.
		setPreferredSize(new Dimension(0, 50));
	}

	private KnopenVenster()
	{
	}

	/**
	 * Persists every visibility change in the configuration; an exception there is swallowed so
	 * the change on screen still happens. Showing the view calls changed(), because changed()
	 * leaves knots and stacks untouched while the view is hidden.
	 */
	public void setVisible(boolean zichtbaar)
	{
		super.setVisible(zichtbaar);
		try
		{
			ConfiguratieFabriek.geefInstantie().toonKnopenvector(zichtbaar);
		}
		catch (Exception e)
		{
		}
		if (zichtbaar)
			changed();
	}

	/**
	 * Draws the bar at 90 percent of the width, centred and 5 pixels high, then one icon per stack
	 * with its size underneath, then in B-spline mode the virtual and inner knots, and the
	 * selected knot last so it is on top.
	 */
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		g.setColor(Color.black);
		balkBreedte = getWidth() * 9 / 10;
		int balkHoogte = 5;
		balkX = (getWidth() - balkBreedte) / 2;
		int balkY = (getHeight() -balkHoogte) / 2;
		g.fillRect(balkX, balkY, balkBreedte, balkHoogte);
		knoopY = (getHeight() - KNOOPZIJDE) / 2;
		FontMetrics fm = g.getFontMetrics();
		ListIterator iterator = gestapeldeKnopen.listIterator();
		while (iterator.hasNext())
		{
			// A clone is taken so the pop below does not remove an index from gestapeldeKnopen;
			// the cast to Vector reaches its public clone().
			Stack stack = (Stack) ((Vector) iterator.next()).clone();
			// The colour only affects the size number drawn below the icon: it turns dark red for
			// the stack holding the selected knot.
			if (stack.contains(new Integer(selectedKnoop)))
				g.setColor(Color.red.darker());
			else
				g.setColor(Color.black);
			int size = stack.size();
			// For a stack of several knots other than the last stack, the icon is placed by the
			// index just below the top; for the last stack it is placed by the top.
			if (size > 1 && iterator.hasNext())
				stack.pop();
			int knoopIndex = ((Integer) stack.peek()).intValue();
			int knoopX = balkX + (int) (balkBreedte * knopen[knoopIndex]);
			KNOOP.paintIcon
				(this, g, knoopX - KNOOPZIJDE / 2, knoopY);
			if (size > 1)
			{
				// The size is drawn centred under the stack, 5 pixels above the bottom edge, and
				// only when the stack has more than one knot.
				int stringWidth = fm.stringWidth("" + size);
				g.drawString("" + size, knoopX - stringWidth / 2,
					getHeight() - 5);
			}
		}

		// Indices up to graad-1 and from length-graad on are drawn with the virtual icon first,
		// then the inner knots with the normal icon, so an inner knot at the same x covers a
		// virtual one. With graad 3 and 10 knots, indices 0 to 2 and 7 to 9 are virtual and 3 to 6
		// are inner.
		if (mode == BSPLINE)
		{
			for (int i = 0; i < knopen.length; i++)
				if (i <= workSpace.getGraad() - 1 || 
					i >= knopen.length - workSpace.getGraad())
				{
					int knoopX = balkX +
						(int) (balkBreedte * knopen[i]);
					VIRTKNOOP.paintIcon
						(this, g, knoopX - KNOOPZIJDE / 2, knoopY);
				}
			for (int i = 0; i < knopen.length; i++)
				if (i > workSpace.getGraad() - 1 && 
					i < knopen.length - workSpace.getGraad())
				{
					int knoopX = balkX +
						(int) (balkBreedte * knopen[i]);
					KNOOP.paintIcon
						(this, g, knoopX - KNOOPZIJDE / 2, knoopY);

				}
		}

		// Drawn after everything else so the selected knot is never hidden under another icon.
		if (selectedKnoop != -1)
			SELECTEDKNOOP.paintIcon
				(this, g, balkX + (int) (balkBreedte * knopen[selectedKnoop])
					- KNOOPZIJDE / 2 , knoopY);
	}

	public void mouseMoved(MouseEvent e)
	{
		// Hover selection; y is not used by the hit test, only x.
		selectedKnoop = geefKnoop(e.getX(), e.getY());
		repaint();

	}

	/**
	 * Moves the selected knot, or its whole stack, to the clamped mouse x in the local array;
	 * nothing reaches the WorkSpace until release.
	 */
	public void mouseDragged(MouseEvent e)
	{
		if (selectedKnoop != -1)
		{
			int x = e.getX();

			dragging = true;

			if (mode == LAGRANGE)
			{
				// In Lagrange mode geefKnoop never returns the first or last index, so both
				// neighbours exist.
				int vorigeKnoop = selectedKnoop - 1;
				int volgendeKnoop = selectedKnoop + 1;
				int xVorigeKnoop =
					balkX + (int) (knopen[vorigeKnoop] * balkBreedte);
				int xVolgendeKnoop =
					balkX + (int) (knopen[volgendeKnoop] * balkBreedte);
				// Keeps the knot one pixel inside its neighbours so it never reaches their value:
				// with neighbours at 100 and 200, x = 250 gives 199 and x = 80 gives 101.
				if (x >= xVolgendeKnoop)
					position = xVolgendeKnoop - 1;
				else if (x <= xVorigeKnoop)
					position = xVorigeKnoop + 1;
				else
					position = x;

				if ( (x > xVorigeKnoop && x < xVolgendeKnoop) &&
					(x < (xVorigeKnoop + KNOOPZIJDE / 2) ||
					x > (xVolgendeKnoop - KNOOPZIJDE / 2)) )
				{
					bovensteKnoop = selectedKnoop;
				}

				knopen[selectedKnoop] = 
					(double) (position - balkX) / balkBreedte;
			}
			else
			{
				// In B-spline mode the clamp is inclusive, so a stack may be dragged exactly onto
				// a neighbour's x; mouseReleased uses that equality to merge it into the
				// neighbour.
				if (x > xVolgendeStapel)
					position = xVolgendeStapel;
				else if (x < xVorigeStapel)
					position = xVorigeStapel;
				else
					position = x;

				if ( (x >= xVorigeStapel && x <= xVolgendeStapel) &&
					(x < (xVorigeStapel + KNOOPZIJDE / 2) ||
					x > (xVolgendeStapel - KNOOPZIJDE / 2)) )
				{
					bovensteKnoop = selectedKnoop;
				}

				//In wat volgt is er kans op lege stapel
				Stack stack = geefStapel(selectedKnoop);
				// aantal is 0 when no stack holds the selected knot, so the loops below then
				// change nothing.
				int aantal = (stack == null) ? 0 : stack.size();
				// With button 1 not pressed the whole stack is moved; in Curry mode only its
				// virtual members move.
				if ( (e.getModifiers() & InputEvent.BUTTON1_MASK) == 0 )
				{
					if (!workSpace.vergelijkMode(Modes.BSPLINE_CURRY))
					{
						for (int i = 0; i < aantal; i++)
						{
							int knoopIndex =
								((Integer) stack.get(i)).intValue();
							knopen[knoopIndex] =
								(double) (position - balkX) / balkBreedte;
						}
					}
					else   // enkel verslepen van de virtuele knopen
					{
						for (int i = 0; i < aantal; i++)
						{
							int knoopIndex = ((Integer) stack.get(i)).intValue();
							if (isVirtuele(knoopIndex))
								knopen[knoopIndex] =
									(double) (position - balkX) / balkBreedte;
						}
					}
				}
				else
				//linker muisknop ingedrukt: enkel de geselecteerde knoop verslepen
				{
					// In BEZIERSPLINE mode a left-button drag changes no knot.
					if (!workSpace.vergelijkMode(Modes.BEZIERSPLINE))
					{
						if (workSpace.vergelijkMode(Modes.BSPLINE_CURRY))
						{
							// In Curry mode an inner knot cannot be moved alone; clearing dragging
							// stops mouseReleased from committing anything.
							if (isVirtuele(selectedKnoop))
								knopen[selectedKnoop] =
									(double) (position - balkX) / balkBreedte;
							else
								dragging = false;
						}
						else
						{
							// One copy leaves its stack in order: the lowest to the left, the
							// highest to the right.
							if (aantal > 1)
							{
								// xStapel is the stack's current pixel x; comparing position with
								// it gives the drag direction that picks the lowest or the highest
								// index of the stack.
								knopen = workSpace.getKnopenVector();
								int xStapel = balkX + (int) (knopen[selectedKnoop] * balkBreedte);
								// selectedKnoop is replaced here, and mouseReleased then commits
								// the index chosen here.
								selectedKnoop = ((Integer) ((position < xStapel) ?
									stack.firstElement() : stack.peek())).intValue();
							}
							knopen[selectedKnoop] =
								(double) (position - balkX) / balkBreedte;
						}
					}
				}
			}
		}

		repaint();
	}

	/**
	 * Commits the drag through the WorkSpace when a drag happened, then refreshes or clears the
	 * selection depending on where the mouse was released.
	 */
	public void mouseReleased(MouseEvent e)
	{
		isDragging = false;
		if (dragging)
		{
			dragging = false;
			// In Lagrange mode the dragged knot is committed alone, with 1 as the last argument of
			// changeKnoop.
			if (mode == LAGRANGE)
				workSpace.changeKnoop
					(selectedKnoop, (double) (position - balkX) / 
					balkBreedte, 1);
			if (workSpace.vergelijkMode(Modes.BEZIER_MET_LAGRANGE))
				workSpace.vulBezierpunten();
			else
			{
				if (!workSpace.vergelijkMode(Modes.BSPLINE_CURRY))
				{
					// Without the left button the whole stack is committed under its lowest index,
					// passing the stack size to changeKnoop.
					Stack stack = geefStapel(selectedKnoop);
					int size = stack.size();
					if ( (e.getModifiers() & InputEvent.BUTTON1_MASK) == 0 )
					{
						// Pops every element to find the minimum index; for a stack of indices 4
						// and 5 knoopIndex becomes 4 and size stays 2.
						int knoopIndex = ((Integer) stack.pop()).intValue();
						while (!stack.isEmpty())
							knoopIndex =
								Math.min
									( knoopIndex,
									((Integer) stack.pop()).intValue() );
						// Away from the neighbour bounds the stack takes the value at position; on
						// a bound it takes that neighbour stack's value, or 0 or 1 when there is
						// no neighbour on that side.
						if (position != xVorigeStapel && position != xVolgendeStapel)
							workSpace.changeKnoop
								(knoopIndex, (double) (position - balkX) /
								balkBreedte, size);
						else
						{
							//position is hetzij gelijk aan xVorigeStapel, hetzij
							//gelijk aan xVolgendeStapel
							int indexOf = gestapeldeKnopen.indexOf(stack);
							double waardeVorigeStapel = 0.0, waardeVolgendeStapel = 1.0;
							Stack vorigeStapel = null, volgendeStapel = null;
							if (indexOf != 0)
							{
								vorigeStapel = (Stack)
									gestapeldeKnopen.get(indexOf - 1);
								waardeVorigeStapel = knopen[((Integer)
									vorigeStapel.peek()).intValue()];
							}
							if (indexOf != gestapeldeKnopen.size() - 1)
							{
								volgendeStapel = (Stack)
									gestapeldeKnopen.get(indexOf + 1);
								waardeVolgendeStapel = knopen[((Integer)
									volgendeStapel.peek()).intValue()];
							}

							// Both neighbours exist here, so which bound position equals decides
							// between the left and the right neighbour's value.
							if (indexOf != 0 && indexOf != gestapeldeKnopen.size() - 1)
							//dus rechter buurstapel bestaat en linker
							{
								double gekozenWaarde =
									(position == xVorigeStapel) ?
									waardeVorigeStapel : waardeVolgendeStapel;
								workSpace.changeKnoop
									(knoopIndex, gekozenWaarde, size);
							}
							else if (position == xVolgendeStapel && indexOf != gestapeldeKnopen.size() - 1)
									workSpace.changeKnoop
								(knoopIndex, waardeVolgendeStapel, size);
							else if (position == xVorigeStapel && indexOf != 0)
									workSpace.changeKnoop
								(knoopIndex, waardeVorigeStapel, size);
							else if (position == xVolgendeStapel &&
								indexOf == gestapeldeKnopen.size() - 1)
									workSpace.changeKnoop
								(knoopIndex, 1, size);
							else if (position == xVorigeStapel && indexOf == 0)
									workSpace.changeKnoop(knoopIndex, 0, size);
						}
					}
					else //linker muisknop: enkel de geselecteerde knoop
					{
						// With the left button only the selected knot is committed, snapped in the
						// same way as the stack case above but with 1 as the count.
						if (!workSpace.vergelijkMode(Modes.BEZIERSPLINE))
						{
							if (position != xVorigeStapel &&
								position != xVolgendeStapel)
									workSpace.changeKnoop
								(selectedKnoop, (double) (position - balkX) /
								balkBreedte, 1);
							else //position is hetzij gelijk aan xVorigeStapel,
							//hetzij gelijk aan xVolgendeStapel
							{
								int indexOf = gestapeldeKnopen.indexOf(stack);
								double waardeVorigeStapel = 0.0,
									waardeVolgendeStapel = 1.0;
								Stack vorigeStapel = null, volgendeStapel = null;
								if (indexOf != 0)
								{
									vorigeStapel = (Stack)
										gestapeldeKnopen.get(indexOf - 1);
									waardeVorigeStapel = knopen[((Integer)
										vorigeStapel.peek()).intValue()];
								}
								if (indexOf != gestapeldeKnopen.size() - 1)
								{
									volgendeStapel = (Stack)
										gestapeldeKnopen.get(indexOf + 1);
									waardeVolgendeStapel = knopen[((Integer)
										volgendeStapel.peek()).intValue()];
								}
								if (indexOf != 0 && indexOf !=
									gestapeldeKnopen.size() - 1)
									//dus rechter buurstapel bestaat en linker
								{
									double gekozenWaarde =
										(position == xVorigeStapel) ?
										waardeVorigeStapel : waardeVolgendeStapel;
									workSpace.changeKnoop
										(selectedKnoop, gekozenWaarde, 1);
								}
								else if (position == xVolgendeStapel && indexOf
									!= gestapeldeKnopen.size() - 1)
									workSpace.changeKnoop
									(selectedKnoop, waardeVolgendeStapel, 1);
								else if (position == xVorigeStapel && indexOf
									!= 0)
									workSpace.changeKnoop
									(selectedKnoop, waardeVorigeStapel, 1);
								else if (position == xVolgendeStapel &&
									indexOf == gestapeldeKnopen.size() - 1)
									workSpace.changeKnoop
									(selectedKnoop, 1, 1);
								else if (position == xVorigeStapel && indexOf ==
									0)
									workSpace.changeKnoop
									(selectedKnoop, 0, 1);
							}
						}
					}
				}
				else
				{
					// In Curry mode the group of knot changes is bracketed by setSaven(false) and
					// setSaven(true), followed by berekenNaGroepsbewerking.
					workSpace.setSaven(false);
					Stack stack = geefStapel(selectedKnoop);
					if ( (e.getModifiers() & InputEvent.BUTTON1_MASK) == 0 )
					{
						// A copy of the stack's indices is iterated, so the loop does not depend
						// on gestapeldeKnopen while zetKnoop is called on the WorkSpace.
						Vector knoopIndices = new Vector(stack);
						int indexOf = gestapeldeKnopen.indexOf(stack);
						double waardeVorigeStapel = 0.0, waardeVolgendeStapel = 1.0;
						Stack vorigeStapel = null, volgendeStapel = null;
						if (indexOf != 0)
						{
							vorigeStapel = (Stack)
								gestapeldeKnopen.get(indexOf - 1);
							waardeVorigeStapel = knopen[((Integer)
								vorigeStapel.peek()).intValue()];
						}
						if (indexOf != gestapeldeKnopen.size() - 1)
						{
							volgendeStapel = (Stack)
								gestapeldeKnopen.get(indexOf + 1);
							waardeVolgendeStapel = knopen[((Integer)
								volgendeStapel.peek()).intValue()];
						}
						//enkel de virtuele knopen van de stapel worden verzet
						for (int i = 0; i < knoopIndices.size(); i++)
						{
							int knoopIndex =
								((Integer) knoopIndices.get(i)).intValue();
							if (isVirtuele(knoopIndex))
							{
								if (position != xVorigeStapel &&
									position != xVolgendeStapel)
									workSpace.zetKnoop
										(knoopIndex, (double) (position - balkX) /
										balkBreedte);
								else if (indexOf != 0 && indexOf !=
									gestapeldeKnopen.size() - 1)
								{
									double gekozenWaarde =
										(position == xVorigeStapel) ?
										waardeVorigeStapel : waardeVolgendeStapel;
									workSpace.zetKnoop(knoopIndex, gekozenWaarde);
								}
								else if (position == xVolgendeStapel && indexOf
									!= gestapeldeKnopen.size() - 1)
									workSpace.zetKnoop(knoopIndex, waardeVolgendeStapel);
								else if (position == xVorigeStapel && indexOf
									!= 0)
									workSpace.zetKnoop(knoopIndex, waardeVorigeStapel);
								else if (position == xVolgendeStapel &&
									indexOf == gestapeldeKnopen.size() - 1)
									workSpace.zetKnoop(knoopIndex, 1);
								else if (position == xVorigeStapel && indexOf ==
									0)
									workSpace.zetKnoop(knoopIndex, 0);
							}
						}
						// Recomputes the first and last graad-1 control points from the blossoms
						// saved in mousePressed and the knot vector now held by the WorkSpace.
						if (inputlinks != null && inputrechts != null)
							bepaalNieuweControlepunten(inputlinks, inputrechts,
								workSpace.getKnopenVector(), workSpace.getGraad(),
								workSpace.getAantalKnopen(),
								workSpace.getAantalControlePunten());
						else
							System.out.println("Problemen in CURRY bij berekening van nieuwe controlepunten: inputlinks of rechts is null");
					}
					else
					{
						// A left-button release in Curry mode commits the selected knot only if it
						// is virtual; an inner knot is reported on the console and left unchanged.
						if (isVirtuele(selectedKnoop))
						{
							if (position != xVorigeStapel &&
								position != xVolgendeStapel)
									workSpace.changeKnoop
								(selectedKnoop, (double) (position - balkX) /
								balkBreedte, 1);
							else //position is hetzij gelijk aan xVorigeStapel,
							//hetzij gelijk aan xVolgendeStapel
							{
								int indexOf = gestapeldeKnopen.indexOf(stack);
								if (indexOf != 0 && indexOf !=
									gestapeldeKnopen.size() - 1)
								{
									Stack buurStapel = (Stack)
										gestapeldeKnopen.get(
										(position == xVorigeStapel) ?
										indexOf - 1 : indexOf + 1);
									double waarde = knopen[((Integer)
										buurStapel.peek()).intValue()];
									workSpace.changeKnoop(selectedKnoop, waarde, 1);
								}
								else if (position == xVolgendeStapel && indexOf
									!= gestapeldeKnopen.size() - 1)
								{
									Stack volgendeStapel = (Stack)
										gestapeldeKnopen.get(indexOf + 1);
									double waarde = knopen[((Integer)
										volgendeStapel.peek()).intValue()];
									workSpace.changeKnoop(selectedKnoop, waarde, 1);
								}
								else if (position == xVorigeStapel && indexOf
									!= 0)
								{
									Stack vorigeStapel = (Stack)
										gestapeldeKnopen.get(indexOf - 1);
									double waarde = knopen[((Integer)
										vorigeStapel.peek()).intValue()];
									workSpace.changeKnoop(selectedKnoop, waarde, 1);
								}
								else if (position == xVolgendeStapel &&
									indexOf == gestapeldeKnopen.size() - 1)
									workSpace.changeKnoop
									(selectedKnoop, 1, 1);
								else if (position == xVorigeStapel && indexOf ==
									0)
									workSpace.changeKnoop
									(selectedKnoop, 0, 1);
							}
						}
						else
							System.out.println("reele-->MAG NIET: selected knoop mag geen reele zijn bij Curry");
						if (inputlinks != null && inputrechts != null)
							bepaalNieuweControlepunten(inputlinks, inputrechts,
								workSpace.getKnopenVector(), workSpace.getGraad(),
								workSpace.getAantalKnopen(),
								workSpace.getAantalControlePunten());
						else
							System.out.println("Problemen in CURRY bij berekening van nieuwe controlepunten: inputlinks of rechts is null");
					}
					workSpace.setSaven(true);
					workSpace.berekenNaGroepsbewerking();
				}
			}
		}

		// Released outside the component clears the selection; inside, the hover test runs again
		// at the release point.
		if (!new Rectangle(0, 0, getWidth(), getHeight()).contains
			(new Point(e.getX(), e.getY())))
		{
			selectedKnoop = -1;
			repaint();
		}
		else
			mouseMoved(e);
	}

	/**
	 * Adds knots on a click inside the knot row of the bar; in Curry mode a click in a virtual
	 * area instead shifts the virtual knots on that side.
	 */
	public void mouseClicked(MouseEvent e)
	{
		int x = e.getX();
		int y = e.getY();
		// Clicks above or below the knot icons, or left or right of the bar, are ignored.
		if
		(
			y < knoopY || y > knoopY + KNOOPZIJDE ||
				x < balkX || x > balkX + balkBreedte
		)
			return;

		// The click's fraction of the bar: with balkX 25 and balkBreedte 450, x = 250 gives 0.5.
		double waarde = (double) (x - balkX) / balkBreedte;
		Stack stack = geefStapel(x, y);
		if (mode == BSPLINE)
		{
			if (!workSpace.vergelijkMode(Modes.BSPLINE_CURRY))
			{
				// The areas are tested in this order, so an x exactly on the first or last inner
				// knot counts as virtual even though binnenReeelVeld would also accept it.
				if (buitenAlles(x))
				{
					JOptionPane.showMessageDialog
						(new JFrame(), "Hier kan u geen knoop toevoegen",
						"Opmerking", JOptionPane.ERROR_MESSAGE,
						new ImageIcon("images/48x48/uitroepingsteken.png"));
				}
				else if (binnenVirtueelVeld(x))
				{
					JOptionPane.showMessageDialog
						(new JFrame(),
						"U mag geen virtuele knopen toevoegen in de mode Bspline-NORMAAL",
						"Opmerking", JOptionPane.ERROR_MESSAGE,
						new ImageIcon("images/48x48/uitroepingsteken.png"));
				}
				else if (binnenReeelVeld(x))
				{
					// On an empty spot a new value is added; on an existing stack its value is
					// added again, raising its multiplicity. In mode BEZIERSPLINE,
					// extraKnopenToevoegen adds graad-1 more copies.
					if (stack == null)
					{
						if (workSpace.vergelijkMode(Modes.BEZIERSPLINE))
						{
							// setSaven(false) lasts until the extra copies have been added, so the
							// group ends with a single berekenNaGroepsbewerking.
							workSpace.setSaven(false);
						}
						workSpace.addKnoop(waarde);
						if (workSpace.vergelijkMode(Modes.BEZIERSPLINE))
						{
							extraKnopenToevoegen(waarde);
							workSpace.setSaven(true);
							workSpace.berekenNaGroepsbewerking();
						}
					}
					else
					{
						workSpace.addKnoop(knopen[((Integer)
							stack.peek()).intValue()]);
					}
				}
			}
			else   //enkel adaptie van virtuele knopen
			{
				if (buitenAlles(x))
				{
					JOptionPane.showMessageDialog
						(new JFrame(), "Hier kan u geen knoop toevoegen",
						"Opmerking", JOptionPane.ERROR_MESSAGE,
						new ImageIcon("images/48x48/uitroepingsteken.png"));
				}
				else if (binnenVirtueelVeld(x))
				{
					//bewaar de controlepunten aan beide uiteinden in blossomnotatie
					zetBlossomnotatie(workSpace.getKnopenVector(),
							workSpace.getCoords(), workSpace.getGraad(),
						workSpace.getAantalKnopen(), workSpace.getAantalControlePunten());

					try
					{
						workSpace.setSaven(false);
						aanpassenVirtuelen(x);
						if (inputlinks != null && inputrechts != null)
							bepaalNieuweControlepunten(inputlinks, inputrechts,
								workSpace.getKnopenVector(), workSpace.getGraad(),
								workSpace.getAantalKnopen(),
								workSpace.getAantalControlePunten());
						else
							System.out.println("Problemen in CURRY bij berekening van nieuwe controlepunten: inputlinks of rechts is null");
					}
					catch (Exception ex)
					{
						// aanpassenVirtuelen throws when x lies outside both virtual areas; the
						// error is only printed, and the finally block still restores saving.
						System.out.println("foutje bij klikken: " +
							ex.getMessage());
						ex.printStackTrace();
					}
					finally
					{
						workSpace.setSaven(true);
					}
					workSpace.berekenNaGroepsbewerking();
				}
				else if (binnenReeelVeld(x))
				{
					//in deze mode worden geen reele knopen toegevoegd
				}
			}
		}
		else if (stack == null && x != balkX && x != balkX + balkBreedte)
			workSpace.addKnoop(waarde);
		else
			Toolkit.getDefaultToolkit().beep();
		// Runs the hover test at the click point so the new knot can be selected at once.
		mouseMoved(e);
	}

	/**
	 * In B-spline mode, when the press lands on a knot, stores the pixel bounds that the following
	 * drag and release use.
	 */
	public void mousePressed(MouseEvent e)
	{
		isDragging = true;
		if (mode == BSPLINE)
		{
			if (geefKnoop(e.getX(), e.getY()) != -1) //we zijn op of boven een knoop
			{
				// Uses selectedKnoop, set by the last hover test, to find the stack position, so
				// the press relies on mouseMoved having run first.
				int indexOf = gestapeldeKnopen.indexOf(geefStapel(selectedKnoop));

				if (!workSpace.vergelijkMode(Modes.BSPLINE_CURRY))
				{
					if ( (e.getModifiers() & InputEvent.BUTTON1_MASK) == 0 &&
						(indexOf == 0 ||
						indexOf == gestapeldeKnopen.size() - 1) )
					{
						// The first stack is bounded on the left by the bar start and the last
						// stack on the right by the bar end; otherwise the bound is the neighbour
						// stack's top knot, converted to pixels.
						if (indexOf == 0)
							xVorigeStapel = balkX;
						else
						{
							vorigeStapelIndex = indexOf - 1;
							int knoopIndex = ((Integer)
								((Stack)
								gestapeldeKnopen.get(vorigeStapelIndex)).
								peek()).intValue();
							xVorigeStapel =
								balkX + (int) (knopen[knoopIndex] * balkBreedte);
						}

						if (indexOf == gestapeldeKnopen.size() - 1)
							xVolgendeStapel = balkX + balkBreedte;
						else
						{
							volgendeStapelIndex = indexOf + 1;
							int knoopIndex = ((Integer)
								((Stack)
								gestapeldeKnopen.get(volgendeStapelIndex)).
								peek()).intValue();
							xVolgendeStapel =
								balkX + (int) (knopen[knoopIndex] * balkBreedte);
						}
					}
					else
					{
						if (indexOf == 0)
							xVorigeStapel = balkX;
						else
						{
							vorigeStapelIndex = indexOf - 1;
							int knoopIndex = ((Integer)
								((Stack)
								gestapeldeKnopen.get(vorigeStapelIndex)).
								peek()).intValue();
							xVorigeStapel =
								balkX + (int) (knopen[knoopIndex] * balkBreedte);
						}
						if (indexOf == gestapeldeKnopen.size() - 1)
							xVolgendeStapel = balkX + balkBreedte;
						else
						{
							volgendeStapelIndex = indexOf + 1;
							int knoopIndex = ((Integer)
								((Stack)
								gestapeldeKnopen.get(volgendeStapelIndex)).
								peek()).intValue();
							xVolgendeStapel =
								balkX + (int) (knopen[knoopIndex] * balkBreedte);
						}
					}
				}
				else
				{
					if ( (e.getModifiers() & InputEvent.BUTTON1_MASK) == 0 &&
						(indexOf == 0 ||
						indexOf == gestapeldeKnopen.size() - 1) )
					{
						if (indexOf == 0)
							xVorigeStapel = balkX;
						else
						{
							vorigeStapelIndex = indexOf - 1;
							int knoopIndex = ((Integer)
								((Stack)
								gestapeldeKnopen.get(vorigeStapelIndex)).
								peek()).intValue();
							xVorigeStapel =
								balkX + (int) (knopen[knoopIndex] * balkBreedte);
						}

						if (indexOf == gestapeldeKnopen.size() - 1)
							xVolgendeStapel = balkX + balkBreedte;
						else
						{
							volgendeStapelIndex = indexOf + 1;
							int knoopIndex = ((Integer)
								((Stack)
								gestapeldeKnopen.get(volgendeStapelIndex)).
								peek()).intValue();
							xVolgendeStapel =
								balkX + (int) (knopen[knoopIndex] * balkBreedte);
						}
					}
					else
					{
						if (indexOf == 0)
							xVorigeStapel = balkX;
						else
						{
							vorigeStapelIndex = indexOf - 1;
							int knoopIndex = ((Integer)
								((Stack)
								gestapeldeKnopen.get(vorigeStapelIndex)).
								peek()).intValue();
							xVorigeStapel =
								balkX + (int) (knopen[knoopIndex] * balkBreedte);
						}
						if (indexOf == gestapeldeKnopen.size() - 1)
							xVolgendeStapel = balkX + balkBreedte;
						else
						{
							volgendeStapelIndex = indexOf + 1;
							int knoopIndex = ((Integer)
								((Stack)
								gestapeldeKnopen.get(volgendeStapelIndex)).
								peek()).intValue();
							xVolgendeStapel =
								balkX + (int) (knopen[knoopIndex] * balkBreedte);
						}
					}
				}

				// Inner knots cannot be dragged in mode BSPLINE_CURRY. For virtual knots the
				// blossoms are saved before the drag so the new control points can be derived on
				// release.
				if (workSpace.vergelijkMode(Modes.BSPLINE_CURRY))
				{
					//reele knopen mogen in deze mode niet gesleept worden
					if (selectedKnoop > workSpace.getGraad() - 1 &&
						selectedKnoop < knopen.length - workSpace.getGraad())
						dragging = false;
					else
						zetBlossomnotatie(workSpace.getKnopenVector(), workSpace.getCoords(),
								workSpace.getGraad(), workSpace.getAantalKnopen(),
								workSpace.getAantalControlePunten());
				}
			}
		}
	}

	public void mouseExited(MouseEvent e)
	{
		// During a drag the selection survives leaving the component, so the release can still
		// commit it.
		if (!isDragging)
		{
			selectedKnoop = -1;
			repaint();
		}
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	/**
	 * Rebuilds mode, knots and stacks only when visible, then repaints either way.
	 */
	public void changed()
	{
		if (isVisible())
		{
			if (workSpace.isLagrange())
				mode = LAGRANGE;
			else
				mode = BSPLINE;
			knopen = workSpace.getKnopenVector();
			aantalKnopen = knopen.length;
			gestapeldeKnopen = new ArrayList(aantalKnopen);
			if (aantalKnopen != 0)
			{
				double knoptijdelijk = knopen[0];
				Stack stack = new Stack();
				stack.push(new Integer(0));

				for (int i = 1; i < aantalKnopen; i++)
				{
					// Each knot is compared with the one before it, so a stack ends where two
					// consecutive values differ by more than 0.000001. The values 0, 0, 0.5, 1, 1
					// give the stacks {0,1}, {2} and {3,4}.
					if (Math.abs(knopen[i] - knoptijdelijk) > 0.000001)
					{
						gestapeldeKnopen.add(stack);
						stack = new Stack();
						stack.push(new Integer(i));
					}
					else
						stack.push(new Integer(i));
					knoptijdelijk = knopen[i];
				}
				gestapeldeKnopen.add(stack);
			}
		}

		repaint();
	}

	/**
	 * Returns the index of the knot whose hit box contains x, or -1. Scanning from the highest
	 * index down makes the top of an overlapping stack win.
	 */
	private int geefKnoop(int x, int y)
	{
		if (mode != BSPLINE)  //lagrange-mode
		{
			// Lagrange mode never offers the first or last knot for selection.
			for (int i = aantalKnopen - 2; i >= 1; i--)
			{
				int knoopX = balkX + (int) (balkBreedte * knopen[i])
					- KNOOPZIJDE / 2;
				if (x >= knoopX && x <= (knoopX + KNOOPZIJDE))
					return i;
			}
			return -1;
		}
		if (!workSpace.vergelijkMode(Modes.BSPLINE_CURRY))
		{
			for (int i = aantalKnopen - 1; i >= 0; i--)
			{
				int knoopX = balkX + (int) (balkBreedte * knopen[i]) -
					KNOOPZIJDE / 2;
				if (x >= knoopX && x <= (knoopX + KNOOPZIJDE))
					return i;
			}
		}
		else  //enkel virtuele knopen kunnen geselecteerd worden
		{
			// In Curry mode a click over an inner knot that overlaps a virtual one still selects
			// the virtual knot.
			for (int i = aantalKnopen - 1; i >= 0; i--)
			{
				int knoopX = balkX + (int) (balkBreedte * knopen[i])
					- KNOOPZIJDE / 2;
				if ( !(x >= knoopX && x <= (knoopX + KNOOPZIJDE)) )
					continue;
				if (isVirtuele(i))
					return i;
			}
			return -1;
		}

		return -1;
	}

	/**
	 * Returns the stack under x, or null. In Curry mode, when no virtual knot is there, the stack
	 * of an inner knot under x is returned instead.
	 */
	private Stack geefStapel(int x, int y)
	{
		if (mode == BSPLINE &&
			workSpace.vergelijkMode(Modes.BSPLINE_CURRY))
		{
			int knoopNr = geefKnoop(x, y);
			int[] positie = {-1};
			if (knoopNr == -1)
			{
				if (zijnAllenReele(x, y, positie))
					return geefStapel(positie[0]);
				return null;
			}
			else return geefStapel(knoopNr);
		}
		int knoopNr = geefKnoop(x, y);

		if (knoopNr == -1)
			return null;
		return geefStapel(knoopNr);
	}

	/**
	 * Linear search through every stack; an index held by none, such as -1, gives null.
	 */
	private Stack geefStapel(int knoopIndex)
	{
		ListIterator iterator = gestapeldeKnopen.listIterator();
		while (iterator.hasNext())
		{
			Stack stack = (Stack) iterator.next();
			ListIterator iterator0 = stack.listIterator();
			while (iterator0.hasNext())
				if ((((Integer) iterator0.next()).intValue()) == knoopIndex)
					return stack;
		}
		return null;
	}

	/**
	 * Counts runs of equal consecutive values using exact equality, unlike the 0.000001 tolerance
	 * in changed(); values 0, 0, 0.5, 1, 1 give 3.
	 */
	public int getAantalStapels()
	{
		int aantalStapels = 0;
		int aantalKnopen = this.aantalKnopen;
		if (aantalKnopen > 0)
		{
			aantalStapels = 1;
			double vorigeKnoop = 0;
			vorigeKnoop = knopen[0];
			int i = 1;
			for (i = 1; i < aantalKnopen; i++)
			{
				double waardeKnoop = knopen[i];
				if (!(waardeKnoop == vorigeKnoop))
				{
					aantalStapels = aantalStapels + 1;
				}
				vorigeKnoop = waardeKnoop;
			}
			return aantalStapels;
		}
		return aantalStapels;
	}

	/**
	 * Returns the length of each run of exactly equal consecutive values, or null when there are
	 * no knots; values 0, 0, 0.5, 1, 1 give [2, 1, 2].
	 */
	public int[] getAantalPerStapel()
	{
		int[] aantalperStapel = null;
		if (getAantalStapels() > 0)
		{
			//aantalPerStapel
			int[] arrAantal = new int[getAantalStapels()];
			//initialiseer ieder stapelaantal op 1
			for (int j = 0; j < arrAantal.length; j++)
			{
				arrAantal[j] = 1;
			}
			aantalperStapel = new int[getAantalStapels()];
			int stapel = 0;
			double vorige = 0;
			double volgende = 0;
			vorige = knopen[0];
			volgende = knopen[0];
			int aantalKnopen = this.aantalKnopen;
			for (int i = 1; i < aantalKnopen; i++)
			{
				volgende = knopen[i];
				if (!(volgende == vorige))
				{
					stapel = stapel + 1;
				}
				else
				{
					arrAantal[stapel] = arrAantal[stapel] + 1;
				}
				vorige = volgende;
			}
			for (int k = 0; k < arrAantal.length; k++)
			{
				aantalperStapel[k] = arrAantal[k];
			}
			return aantalperStapel;
		}
		return aantalperStapel;
	}

	/**
	 * Finds the highest-indexed inner knot whose hit box contains x and returns its index through
	 * the one-element array reeleKnoop.
	 */
	private boolean isReeleBij(int x, int y, int[] reeleKnoop)
	{
		for (int i = aantalKnopen - 1; i >= 0; i--)
		{
			int knoopX = balkX + (int) (balkBreedte * knopen[i])
				- KNOOPZIJDE / 2;
			if (  (x >= knoopX && x <= (knoopX + KNOOPZIJDE)) &&
				!isVirtuele(i) )
			{
				reeleKnoop[0] = i;
				return true;
			}
		}

		return false;
	}

	/**
	 * True only when no selectable knot is under x but an inner knot is; the inner knot's index is
	 * left in reeleKnoop[0].
	 */
	private boolean zijnAllenReele(int x, int y, int[] reeleKnoop)
	{
		int knoopNr = geefKnoop(x, y);
		if (knoopNr == -1 && isReeleBij(x, y, reeleKnoop))
			return true;
		return false;
	}

	/**
	 * Returns i + 1 when x lies strictly between the pixel positions of stacks i and i + 1,
	 * otherwise -1, including on a stack or outside the outer stacks.
	 */
	private int geefInsertPosition(int x)
	{
		int stacks = gestapeldeKnopen.size();
		for (int i = 0; i < stacks - 1; i++)
		{
			int knoopIndex = ((Integer)((Stack) gestapeldeKnopen.get(i)).
				peek()).intValue();
			int x1 = balkX + (int) (balkBreedte * knopen[knoopIndex]);
			int knoopIndex1 = ((Integer)((Stack)
				gestapeldeKnopen.get(i + 1)).peek()).intValue();
			int x2 = balkX + (int) (balkBreedte * knopen[knoopIndex1]);
			if ( x > x1 && x < x2)
				return i + 1;
		}
		return -1;
	}

	private int getOffSet(int x)
	{
		int y = knoopY + KNOOPZIJDE / 2;
		Stack stack = geefStapel(x, y);
		int offSet = gestapeldeKnopen.indexOf(stack);
		// Subtracts the list position of the stack under x; with no stack there indexOf gives -1,
		// so the result is x + 1.
		return (x - offSet);
	}

	public void extraKnopenToevoegen(double waarde)   // graad-1 extra knopen met dezelfde waarde toevoegen
	{
		int graad = workSpace.getGraad();
		// Together with the addKnoop made by the caller this yields graad copies of the value:
		// with graad 3 the caller adds one and this loop adds two.
		for (int i = 0; i < graad - 1; i++)
			workSpace.addKnoop(waarde);
		if (workSpace.starkPossible())
		{
			workSpace.fireStateChanged();
			Starkhulpconstructie starkhulpconstructie =
					new Starkhulpconstructie(workSpace.getGraad(), workSpace);
			workSpace.setStark(starkhulpconstructie);
		}
	}

	/**
	 * Bewaart de graad+1 controlepunten aan ieder uiteinde in blossomnotatie
	 * (in inputlinks en inputrechts).
	 */
	public void zetBlossomnotatie(double[] knopenVector, int[][] coords,
		int graad, int aantalKnopen, int aantalControlePunten)
	{
		// Each end gets graad + 1 points, so the knot vector needs at least 2 * graad + 1 entries
		// and coords needs aantalControlePunten rows.
		inputlinks = new Punt[graad + 1];
		inputrechts = new Punt[graad + 1];
		for (int i = 0; i < (graad + 1); i++)
		{
			Lijst l1 = new Lijst();
			for (int k = 1; k <= graad; k++)
			{
				// Left point i is control point i labelled with knots i+1 to i+graad; with graad 2
				// the labels are {t1,t2}, {t2,t3} and {t3,t4}.
				l1.add(knopenVector[k + i]);
			}
			Punt p1 = new Punt(coords[i][0], coords[i][1], l1);
			inputlinks[i] = p1;
		}

		for (int i = 0; i < (graad + 1); i++)
		{
			Lijst l2 = new Lijst();
			// Right point i is control point aantalControlePunten-1-i labelled with knots from
			// aantalKnopen-2-i downwards, graad of them; with 10 knots and graad 2, point 0 gets
			// {t8,t7} and point 1 gets {t7,t6}.
			for (int k = aantalKnopen - 2; k > (aantalKnopen - graad - 2); k--)
			{
				l2.add(knopenVector[k - i]);
			}
			Punt p2 = new Punt(coords[(aantalControlePunten - i - 1)][0],
				coords[(aantalControlePunten - i - 1)][1], l2);
			inputrechts[i] = p2;
		}
	}

	/*
	 * Berekent met De Boor de eerste en laatste graad-1 controlepunten
	 * opnieuw uit de bewaarde blossomnotatie en de nieuwe knopenvector.
	 */
	public void bepaalNieuweControlepunten(Punt[] inputlinks,
		Punt[] inputrechts, double[] knopenVector, int graad, int aantalknopen,
		int aantalControlepunten)
	{
		DeBoor deBoor = new DeBoor();
		// Only graad-1 points per end are recomputed: with graad 3, control points 0 and 1 and the
		// last two change while the rest stay as they were.
		for (int i = 0; (i < graad - 1); i++)
		{
			double[] knots = new double[graad];
			for (int k = 1; k <= graad; k++)
			{
				// The knots i+1 to i+graad of the new vector are the blossom of left control point
				// i that De Boor evaluates from the saved points.
				knots[k - 1] = knopenVector[k + i];
			}

			Punt punt = null;
			try
			{
				punt = deBoor.uitvoerenDeBoor(Omzetting.toList(inputlinks),
					knots, graad);
			}
			catch (Exception e)
			{
				System.out.println("uitvoering van het De Boor algoritme is niet gelukt" +
					e.getMessage());
				e.printStackTrace();
				// When De Boor fails, that control point keeps its current coordinates and the
				// loop goes on with the next one.
				continue;
			}
			//afronden naar het dichtstbijzijnde geheel getal
			workSpace.changeControlePunt(i,
				(int) (Math.floor(punt.getX() + 0.5)),
				(int) (Math.floor(punt.getY() + 0.5)), false);
		}

		for (int i = 0; (i < graad - 1); i++)
		{
			int j = 0;
			double[] knots = new double[graad];
			for (int k = (aantalknopen - 2);
					  k > (aantalknopen - 2 - graad);
					  k--)
			{

				// Mirrors the left side: knots from aantalknopen-2-i downwards form the blossom of
				// control point aantalControlepunten-1-i.
				knots[j] = knopenVector[k - i];
				j += 1;
			}
			Punt punt = null;
			try
			{
				punt = deBoor.uitvoerenDeBoor(Omzetting.toList(inputrechts),
					knots, graad);
			}
			catch (Exception e)
			{
				System.out.println
					("uitvoering van het De Boor algoritme is niet gelukt"
					+ e.getMessage());
				e.printStackTrace();
				continue;
			}

			// floor(v + 0.5) rounds halves upwards, so 12.5 becomes 13 and -2.5 becomes -2; false
			// is passed as the last argument of changeControlePunt.
			workSpace.changeControlePunt
				(
				aantalControlepunten - 1 - i,
				(int) (Math.floor(punt.getX() + 0.5)),
				(int) (Math.floor(punt.getY() + 0.5)),
				false
				);
		}

	}

	private Punt[] getInputlinks()
	{
		return this.inputlinks;
	}

	private Punt[] getInputrechts()
	{
		return this.inputrechts;
	}

	/**
	 * Virtual means one of the first graad or last graad indices of the local knot array; -1 is
	 * never virtual.
	 */
	private boolean isVirtuele(int knoopIndex)
	{
		boolean virtueel = false;
		int graad = workSpace.getGraad();
		if (knoopIndex != -1)
		{
			if (knoopIndex <= graad - 1 ||
				knoopIndex >= knopen.length - graad)
				virtueel = true;
		}
		return virtueel;
	}

	/**
	 * Pixel x of the first knot, read from the WorkSpace vector rather than the local array.
	 */
	private int geefXmin()
	{
		double minKnoop = workSpace.getKnopenVector()[0];
		int xMin = balkX + (int) (minKnoop * balkBreedte);
		return xMin;
	}

	private int geefXmax()
	{
		int laatsteIndex = workSpace.getAantalKnopen() - 1;
		double maxKnoop = (workSpace.getKnopenVector()[laatsteIndex]);
		int xMax = balkX + (int) (maxKnoop * balkBreedte);
		return xMax;
	}

	private int geefXminReeel()
	{
		// The first inner knot sits at index graad; with graad 3 and 10 knots the inner range is
		// indices 3 to 6.
		int eersteIndex = workSpace.getGraad();
		double minReeel = (workSpace.getKnopenVector()[eersteIndex]);
		int xMinReeel = balkX + (int) (minReeel * balkBreedte);
		return xMinReeel;
	}

	private int geefXmaxReeel()
	{
		int laatsteIndex = workSpace.getAantalKnopen() - workSpace.getGraad() -
			1;
		double maxReeel = (workSpace.getKnopenVector()[laatsteIndex]);
		int xMaxReeel = balkX + (int) (maxReeel * balkBreedte);
		return xMaxReeel;
	}

	private boolean binnenVirtueelVeld(int x)
	{
		int xMin = geefXmin();
		int xMinReeel = geefXminReeel();
		int xMaxReeel = geefXmaxReeel();
		int xMax = geefXmax();
		// The left area is open at the outermost knot and closed at the first inner knot; the
		// right area mirrors it.
		if ( (x > xMin && x <= xMinReeel) || (x >= xMaxReeel && x < xMax) )
			return true;
		return false;
	}

	private boolean binnenReeelVeld(int x)
	{
		int xMinReeel = geefXminReeel();
		int xMaxReeel = geefXmaxReeel();
		if (x >= xMinReeel && x <= xMaxReeel)
			return true;
		return false;
	}

	private boolean binnenVirtueelLinks(int x)
	{
		int xMin = geefXmin();
		int xMinReeel = geefXminReeel();
		if (x > xMin && x <= xMinReeel)
			return true;
		return false;
	}

	private boolean binnenVirtueelRechts(int x)
	{
		int xMaxReeel = geefXmaxReeel();
		int xMax = geefXmax();
		if (x >= xMaxReeel && x < xMax)
			return true;
		return false;
	}

	private boolean buitenAlles(int x)
	{
		int xMin = geefXmin();
		int xMax = geefXmax();
		// A click exactly on the first or last knot counts as outside.
		if (x <= xMin || x >= xMax)
			return true;
		return false;
	}

	/**
	 * Replaces the virtual knots on the clicked side by the remaining ones plus the clicked value,
	 * sorted, so the outermost knot on that side drops out. With graad 3 and left knots 0, 0.1,
	 * 0.2, a click at 0.15 gives 0.1, 0.15, 0.2 for indices 0 to 2.
	 */
	private void aanpassenVirtuelen(int x) throws Exception
	{
		int aantalKnopen = workSpace.getAantalKnopen();
		// A local copy from the WorkSpace shadows the field, so positions are read from the
		// WorkSpace's vector.
		double[] knopen = workSpace.getKnopenVector();
		int graad = workSpace.getGraad();
		double[] vector = new double[graad];
		if (binnenVirtueelLinks(x))
		{
			for (int i = 1; i <= graad - 1; i++)
			{
				vector[i - 1] = knopen[i];
			}
			vector[graad - 1] = (double) (x - balkX) / balkBreedte;
			//sorteren
			Arrays.sort(vector);
			for (int j = 0; j < vector.length; j++)
			{
				workSpace.changeKnoop(j, vector[j], 1);
			}
			return;
		}
		else if (binnenVirtueelRechts(x))
		{
			int j = 0;
			// The right side keeps knots aantalKnopen-graad to aantalKnopen-2, adds the clicked
			// value and writes the sorted result back to the last graad indices, dropping the
			// former last knot.
			for (int i = (aantalKnopen - graad); i < aantalKnopen - 1; i++)
			{
				vector[j] = knopen[i];
				j += 1;
			}
			vector[graad - 1] = (double) (x - balkX) / balkBreedte;
			//sorteren
			Arrays.sort(vector);
			for (int k = 0; k < vector.length; k++)
			{
				workSpace.changeKnoop(k + aantalKnopen - graad, vector[k], 1);
			}
			return;
		}
		else
		{
			// Callers must ensure x is in a virtual area; mouseClicked checks this first and
			// catches the exception anyway.
			throw new Exception(
				"buiten virtuele veld gedrukt en methode aanpassen van virtuele knopen opgeroepen-->mag niet");
		}
	}
	
	/**
	 * Sets the first graad knots to the first inner value and the last graad knots to the last
	 * inner value, then recomputes the end control points. With graad 3 and inner range 0.3 to
	 * 0.7, indices 0 to 2 become 0.3 and the last three 0.7.
	 */
	public void maakKnopenOpenUniform_Curry()
	{
		// Must run before any knot changes, since the blossoms label the current control points
		// with the current knots.
		zetBlossomnotatie(workSpace.getKnopenVector(), workSpace.getCoords(),
			workSpace.getGraad(), workSpace.getAantalKnopen(),
			workSpace.getAantalControlePunten());

		double nwWaardeTmin = geefTminReeel();
		double nwWaardeTmax = geefTmaxReeel();

		int graad = workSpace.getGraad();
		int aantalKnopen = workSpace.getAantalKnopen();

		//virtuele knopen samenvallen met de uiterste reele knopen
		for (int i = 0; i <= graad - 1; i++)
		{
			workSpace.changeKnoop(i, nwWaardeTmin, 1);
		}

		for (int i = aantalKnopen - graad; i <= aantalKnopen - 1; i++)
		{
			workSpace.changeKnoop(i, nwWaardeTmax, 1);
		}
		
		if (inputlinks != null && inputrechts != null)
		bepaalNieuweControlepunten(inputlinks, inputrechts,
			workSpace.getKnopenVector(), workSpace.getGraad(),
			workSpace.getAantalKnopen(),
			workSpace.getAantalControlePunten());
		else
			System.out.println("Problemen in CURRY bij berekening van nieuwe controlepunten: inputlinks of rechts is null");
	}

	/**
	 * Spreads the virtual knots evenly over the gap between the bar end and the outer inner knot
	 * on each side, then recomputes the end control points.
	 */
	public void maakKnopenUniform_Curry()
	{
		zetBlossomnotatie(workSpace.getKnopenVector(), workSpace.getCoords(),
						  workSpace.getGraad(), workSpace.getAantalKnopen(),
			workSpace.getAantalControlePunten());

		double nwWaardeTmin = geefTminReeel();
		double nwWaardeTmax = geefTmaxReeel();

		int graad = workSpace.getGraad();
		int aantalKnopen = workSpace.getAantalKnopen();

		//virtuele knopen gelijkmatig verdelen over [0, tmin] en [tmax, 1]
		double tmin = nwWaardeTmin;
		// tmax here is the width of the right gap, not a knot value: for a last inner knot of 0.7
		// it is 0.3.
		double tmax = 1 - nwWaardeTmax;
		double diffmin = tmin / graad;
		double diffmax = tmax / graad;

		for (int i = 0; i <= graad - 1; i++)
		{
			// Left knots get i * tmin / graad: with graad 3 and tmin 0.3 they become 0, 0.1 and
			// 0.2.
			workSpace.changeKnoop(i, i * diffmin, 1);
		}
		int jteller = 1;
		for (int j = aantalKnopen - graad; j < aantalKnopen - 1; j++)
		{
			// Right knots get the last inner value plus multiples of the gap step: with 0.7 and
			// step 0.1, 0.8 and 0.9, after which the last knot is set to exactly 1.
			workSpace.changeKnoop(j, nwWaardeTmax + jteller * diffmax, 1);
			jteller += 1;
		}
		workSpace.changeKnoop(aantalKnopen - 1, 1, 1);

		if (inputlinks != null && inputrechts != null)
			bepaalNieuweControlepunten(inputlinks, inputrechts,
			workSpace.getKnopenVector(), workSpace.getGraad(),
			workSpace.getAantalKnopen(),
			workSpace.getAantalControlePunten());
		else
			System.out.println("Problemen in CURRY bij berekening van nieuwe controlepunten: inputlinks of rechts is null");
	}

	/**
	 * Value of the knot at index graad, the first inner knot.
	 */
	public double geefTminReeel()
	{
		int eersteIndex = workSpace.getGraad();
		double minReeel = (workSpace.getKnopenVector()[eersteIndex]);
		return minReeel;
	}

	/**
	 * Value of the knot at index aantalKnopen-graad-1, the last inner knot.
	 */
	public double geefTmaxReeel()
	{
		int laatsteIndex = workSpace.getAantalKnopen() - workSpace.getGraad() -
			1;
		double maxReeel = (workSpace.getKnopenVector()[laatsteIndex]);
		return maxReeel;
	}
}
