import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.event.MouseInputListener;

/**
 * Transparent layer over the drawing window that turns mouse input into zooming, moving or
 * resizing the grafiek window, dragging control or Bezier points, and adding control points by
 * clicking.
 */
class MouseLabel extends JLabel implements MouseInputListener {

	// ctes
	private static final int SLEPEN		= 0;
	private static final int X_SIZEN	= 1;
	private static final int Y_SIZEN	= 2;
	private static final int XY_SIZEN	= 3;

	private static final int CW			=15;	// breedte van het bereik om de grafiek waarin uitsluitend resizen mogelijk is
	private static final int GRAF_MIN	=200;	// minimale breedte en hoogte

	// ctes vectoren
	private static final int N			= 0;	// noord
	private static final int E			= 1;	// oost
	private static final int S			= 2;	// zuid
	private static final int W			= 3;	// west
	
	// refs
	private WorkSpace		workSpace;			// application
	private GrafiekVenster	grafiek;			// "caller"
	private TekenVenster	teken;				// view
	protected Tools			tools;
	private StatusBar		status;
	private Grid			grid;

	// vars
	private int				offSetX				=0;	// offset tussen muis X-positie en 'drag from'
	private int				offSetY				=0;	// offset tussen muis Y-positie en 'drag from'
	private int				randOffSetX			=0;	// offset tussen muis X-positie en de rand van de grafiek
	private int				randOffSetY			=0;	// offset tussen muis Y-positie en de rand van de grafiek

    // vlaggen
	private boolean			pointIsDragging		=false;	// true als een controlepunt is geselecteerd voor drag&drop
	private boolean			bezierpointIsDragging=false;	// true als een BezierPunt is geselecteerd voor drag&drop
	private boolean			graphIsDragging		=false;	// true als de grafiek wordt gesleept
	private boolean			graphIsDraggable	=false;	// true als de grafiek kan worden gesleept
	private boolean			graphIsResizable	=false;	// true als de grafiek gesized kan worden
	private boolean			graphIsResizing		=false;	// true als de grafiek wordt gesized
	private Rectangle 		omtrek;						// omtrek voor resizen van grafiek of zoomen in tekenvenster
	private Rectangle 		origineel;					// de grafiek voor er resize werd ingezet
	private boolean			zooming				=false;	// true als er in het tekenvenster wordt gezoomd
	private int				beginX;						// X-begin resp. zoom
	private int				beginY;						// Y-begin resp. zoom
	private boolean			klikVerwerkt		=false;	// true als de laatste release een zoom of het slepen van een controlepunt afsloot

	/**
	 * Constructor
	 * 
	 * @param application WorkSpace
	 * @param grafiekVenster GrafiekVenster
	 * @param tekenVenster TekenVenster
	 */
	protected MouseLabel(WorkSpace application, GrafiekVenster grafiekVenster, TekenVenster tekenVenster, Tools toolbar, StatusBar statusbar, Grid grid) {
		super();
		workSpace	=application;
		grafiek		=grafiekVenster;
		teken		=tekenVenster;
		tools		=toolbar;
		status		=statusbar;
		this.grid   =grid;		
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
	}// constructor

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D)g;
		// The 4-pixel stroke is centred on the path, so insetting by 2 and shrinking by 5 keeps it
		// inside omtrek: for width 300 the outer edge runs from 0 to 299.
		if(graphIsResizing || graphIsDragging) {
			g2.setStroke(new BasicStroke(4, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER));
			g2.setPaint(new Color(100,100,100));
			g2.draw(new Rectangle(omtrek.x+2, omtrek.y+2, omtrek.width-5, omtrek.height-5));
		} else if(zooming) {
			// Dashed line with 10-pixel dashes and 10-pixel gaps.
			BasicStroke stroke = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[] {10.0f}, 0f);
			g2.setStroke(stroke);
			g2.setPaint(teken.kleurZoomBox);
			g2.draw(omtrek);
		}
	}// paintComponent
	
	/**
	 * @param rectangle
	 * @param mouseX
	 * @param mouseY
	 * effect:
	 *   bepaalt de OffSet tussen de muisklik en de rand/hoek van de te slepen grafiekomtrek. 
	 */
	private void berekenRandOffSet(Rectangle rectangle, int mouseX, int mouseY) {
		// Near the left or top edge the offset is measured from that edge. Otherwise it is
		// measured from the far edge (x+width-1) and is negative. resizen relies on these signs
		// when it clamps.
		if(mouseX<rectangle.x+CW) {
			randOffSetX=mouseX-rectangle.x;
		} else {
			randOffSetX=mouseX-(rectangle.x+rectangle.width-1);
		}
		if(mouseY<rectangle.y+CW) {
			randOffSetY=mouseY-rectangle.y;
		} else {
			randOffSetY=mouseY-(rectangle.y+rectangle.height-1);
		}
	}// berekenRandOffSet

	/**
	 * @param mouseX
	 * @param mouseY
	 * effect:
	 *   resized de grafiek naar de richting(en) waarin de gebruiker met de muis stuurt
	 */	
	private void resizen(int mouseX, int mouseY) {
	    Dimension boundary= getSize();

		// valt de muis buiten het resizebereik ?
		if(mouseX<randOffSetX) {
			mouseX=randOffSetX;
		}
		if(mouseX>boundary.width+randOffSetX) {
			 mouseX=boundary.width+randOffSetX;
		}
		if(mouseY<randOffSetY) {
			mouseY=randOffSetY;
		}
		if(mouseY>boundary.height+randOffSetY) {
			mouseY=boundary.height+randOffSetY;
		}

		// offSetX/offSetY hold the raw press position while resizing (see mousePressed), so dx/dy
		// are the total movement since the press.
		int dx=mouseX-offSetX;
		int dy=mouseY-offSetY;
		// The direction is read from the cursor that zetCursor set on the last mouseMoved. That
		// cursor stays unchanged for the whole drag.
		int VORM=getCursor().getType();
		// Corners apply two directions. W/E only touch x/width and N/S only touch y/height, and
		// each starts from origineel, so their order does not matter.
		if(VORM==Cursor.NW_RESIZE_CURSOR) {
			resizen(W,dx,dy);
			resizen(N,dx,dy);
		} else if(VORM==Cursor.NE_RESIZE_CURSOR) {
			resizen(E,dx,dy);
			resizen(N,dx,dy);
		} else if(VORM==Cursor.SW_RESIZE_CURSOR) {
			resizen(W,dx,dy);
			resizen(S,dx,dy);
		} else if(VORM==Cursor.SE_RESIZE_CURSOR) {
			resizen(E,dx,dy);
			resizen(S,dx,dy);
		} else if(VORM==Cursor.N_RESIZE_CURSOR) {
			resizen(N,dx,dy);
		} else if(VORM==Cursor.E_RESIZE_CURSOR) {
			resizen(E,dx,dy);
		} else if(VORM==Cursor.S_RESIZE_CURSOR) {
			resizen(S,dx,dy);
		} else if(VORM==Cursor.W_RESIZE_CURSOR) {
			resizen(W,dx,dy);
		}
	}// resizen

	/**
	 * @param vector
	 * @param dx
	 * @param dy
	 * effect:
	 *   in een bepaalde vector (zie ctes) resized de grafiek met dx resp. dy
	 */
	private void resizen(int vector, int dx, int dy) {
		// Always computed from origineel rather than from omtrek, so repeated drag events replace
		// the result instead of accumulating. For N and W the opposite edge stays fixed. With
		// y=100, height=250 and dy=80, the height would be 170, so it is set to 200 with y=150,
		// keeping the bottom at 350.
		if(vector==N) {
			if(origineel.height-dy<GRAF_MIN) {
				omtrek.y=origineel.y+(origineel.height-GRAF_MIN);
				omtrek.height=GRAF_MIN;
			} else {
				omtrek.y=origineel.y+dy;
				omtrek.height=origineel.height-dy;
			}
		} else if(vector==E) {
			if(origineel.width+dx<GRAF_MIN) {
				omtrek.width=GRAF_MIN;
			} else {
				omtrek.width=origineel.width+dx;
			}
		} else if(vector==S) {
			if(origineel.height+dy<GRAF_MIN) {
				omtrek.height=GRAF_MIN;
			} else {
				omtrek.height=origineel.height+dy;
			}
		} else if(vector==W) {
			if(origineel.width-dx<GRAF_MIN) {
				omtrek.x=origineel.x+(origineel.width-GRAF_MIN);
				omtrek.width=GRAF_MIN;
			} else {
				omtrek.x=origineel.x+dx;
				omtrek.width=origineel.width-dx;
			}
		}
	}// resizen

	/**
	 * @param x
	 * @param y
	 * effect:
	 *   bepaalt de offset tussen de muispositie en de linkerbovenhoek van de omtrek
	 */
	private void setOffSet(int x, int y) {
		offSetX=x-omtrek.x;
		offSetY=y-omtrek.y;
	}// setOffSet

	/**
	 * @param mousePos
	 * @param graphBounds
	 * effect:
	 *   bepaalt op basis van de muispositie en de grootte van de grafiek 
	 *   welke cursor er op het tekenvenster aangewezen is:
	 *      move cursor ==> sleep de grafiek
	 *      dubbele pijl ==> stuur de omtrek van de grafiek
	 */
	private boolean zetCursor(Point mousePos,Rectangle graphBounds) {
		// Returns true only when the mouse is inside the window body (move cursor). The frame's
		// left inset is used as the grip width on all four sides. CW sets how far a corner grip
		// reaches along the adjacent edge.
		boolean fixed=false;
		int left  =grafiek.getInsets().left;
		if(((mousePos.x<graphBounds.x+left)&&(mousePos.y<graphBounds.y+CW))||
			((mousePos.y<graphBounds.y+left)&&(mousePos.x<graphBounds.x+CW))) {
				// sturing moet naar linksboven gaan
			this.setCursor(new Cursor(Cursor.NW_RESIZE_CURSOR));
		} else if(((mousePos.x>graphBounds.x+graphBounds.width-left-1)&&(mousePos.y<graphBounds.y+CW))||
			((mousePos.y<graphBounds.y+left)&&(mousePos.x>graphBounds.x+graphBounds.width-1-CW))) {
				// sturing moet naar rechtsboven gaan
			this.setCursor(new Cursor(Cursor.NE_RESIZE_CURSOR));
		} else if(((mousePos.x<graphBounds.x+left)&&(mousePos.y>graphBounds.y+graphBounds.height-1-CW))||
			((mousePos.y>graphBounds.y+graphBounds.height-left-1)&&(mousePos.x<graphBounds.x+CW))) {
				// sturing moet naar linksonder gaan
			this.setCursor(new Cursor(Cursor.SW_RESIZE_CURSOR));
		} else if(((mousePos.x>graphBounds.x+graphBounds.width-left-1)&&(mousePos.y>graphBounds.y+graphBounds.height-1-CW))||
			((mousePos.y>graphBounds.y+graphBounds.height-left-1)&&(mousePos.x>graphBounds.x+graphBounds.width-1-CW))) {
				// sturing moet naar rechtsonder gaan
			this.setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
		}else if(mousePos.x<graphBounds.x+left) {
				// sturing moet naar het westen gaan
			this.setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
		} else if(mousePos.x>graphBounds.x+graphBounds.width-left-1) {
				// sturing moet naar het oosten gaan
			this.setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
		} else if(mousePos.y<graphBounds.y+left) {
				// sturing moet naar het noorden gaan
			this.setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
		} else if(mousePos.y>graphBounds.y+graphBounds.height-left-1) {
				// sturing moet naar het zuiden gaan
			this.setCursor(new Cursor(Cursor.S_RESIZE_CURSOR));
		} else {
			this.setCursor(new Cursor(Cursor.MOVE_CURSOR));
			fixed=true;
		}
		return fixed;
	}// zetCursor

	/**
	 * Controleer dat de x- en y-waarde binnen het tekenveld vallen
	 * returnwaarde: punt op nieuwe locatie (null bij snap to grid)
	 */
	private Point controleerInTekenveld(double x, double y) {
		// Returns null whenever snapToGrid is on. Otherwise it clamps the point to at least the
		// point radius away from every edge of the drawing window.
		Point snappoint=null;
		
		double left=0;
		double right=teken.getWidth();
		
		double top=0;
		double bottom=teken.getHeight();
		
		int delta=teken.getPuntStraal();
		
		if (!teken.snapToGrid) {
			if (x < (left+delta))
				x = (left+delta);
			else if (x > (right-delta))
				x = (right-delta);
				
			if (y < (top+delta))
				y = (top+delta);
			else if (y > (bottom-delta))
				y = (bottom-delta);
			
			snappoint = new Point((int)x, (int)y);
		}
		return snappoint;
	}


	//--------------------
	//--- events: begin --
	//--------------------

	/**
	 * @param mouseEvent Mouseevent
	 * effect:
	 *   In het geval van zoomen wordt de omtrek van het zoombereik weergegeven.
	 *   In het geval van resizen wordt de omtrek van de te resizen grafiek weergegeven.
	 *   In overige gevallen wordt een grafiek of een punt gesleept. 
	 */
	public void mouseDragged(MouseEvent mouseEvent) {
		// Keep the zoom box inside this label. min/abs give it a positive width and height
		// whichever way the mouse is dragged.
		if(zooming) {
			int x=mouseEvent.getX();
			int y=mouseEvent.getY();
			// niet buiten het speelveld van het tekenvenster mogen komen
			if(x<0) {
				x=0;
			}
			if(x>getWidth()-1) {
				x=getWidth()-1;
			}
			if(y<0) {
				y=0;
			}
			if(y>getHeight()-1) {
				y=getHeight()-1;
			}
			omtrek.x=Math.min(x,beginX);
			omtrek.y=Math.min(y,beginY);
			omtrek.width= Math.abs(x-beginX);
			omtrek.height=Math.abs(y-beginY); 
			repaint();
		} else if(graphIsDragging) {
			// beschrijf regio waarin de grafiek zich moet bevinden
			Rectangle region = new Rectangle(new Point(0,0),this.getSize());

			// X,Y positie van de te slepen grafiek op het scherm
			Point grafiekPositie=new Point(mouseEvent.getX()-offSetX, mouseEvent.getY()-offSetY);
			// Move the outline only if the whole window would stay inside the label. Otherwise it
			// stays at its last valid position.
			if(region.contains(new Rectangle(grafiekPositie,grafiek.getSize()))) {	// controleren dat slepen mag
				omtrek.setLocation(grafiekPositie);
			}
			repaint();
		} else if(graphIsResizing) {		// sturen van de omtrek van de grafiek
			resizen(mouseEvent.getX(),mouseEvent.getY());
			repaint();
		} else if(pointIsDragging) {		// sturen van het geselecteerde controlepunt
			// bepaal ware muispositie in TekenVenster
			Point mousePos=teken.getTransformPoint(
				mouseEvent.getX(),
				mouseEvent.getY());
				
			// Subtracting the grab offset keeps the point from jumping to the cursor. The flag is
			// true while dragging; the release passes false.
			workSpace.changeControlePunt(teken.selIndex,	
										mousePos.x-offSetX,
										mousePos.y-offSetY,
										true);
		} else if (bezierpointIsDragging) {		// sturen van het geselecteerde BezierPunt
			// bepaal ware muispositie in TekenVenster
			Point mousePos=teken.getTransformPoint(
				mouseEvent.getX(),
				mouseEvent.getY());
				
			workSpace.changeBezierPunt(teken.selBezierIndex,	
										mousePos.x-offSetX,
										mousePos.y-offSetY,
										true);
			// Coordinates are recomputed after each Bezier point change.
			workSpace.berekenCoords();
									
		}
	}

	/**
	 * eerst wordt nagegaan of de muis op de grafiek ligt. Indien ja wordt op basis
	 *       van de positie van de muis precies gestipuleerd welke cursor wordt getoond.
	 *       In de andere gevallen wordt de mogelijke selectie van een zoekpunt gelijkgesteld 
	 */
	public void mouseMoved(MouseEvent mouseEvent) {
		// Add the label's location so the mouse position is in the same coordinate space as
		// grafiek.getBounds().
		Point mousePos = this.getLocation();
		mousePos.x+=mouseEvent.getX();
		mousePos.y+=mouseEvent.getY();
		Rectangle graphBounds=grafiek.getBounds();
		if(tools.zoomMode) {
			this.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
			status.positie.setText(mouseEvent.getX()+","+mouseEvent.getY());
		} else if((grafiek.isVisible())&&(graphBounds.contains(mousePos))) {
			// Over the window exactly one of resizable or draggable is true. Point selections are
			// cleared so a press there does not drag a point hidden beneath the window.
			graphIsResizable=!(zetCursor(mousePos,graphBounds));
			graphIsDraggable=!graphIsResizable;
			teken.selIndex=-1;
			teken.selBezierIndex=-1;
			status.positie.setText("");
			repaint();
		} else {
			this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			status.positie.setText(mouseEvent.getX()+","+mouseEvent.getY());
			graphIsResizable=false;
			graphIsDraggable=false;
			
			if (graphIsDraggable || graphIsResizable) {
			}else if(!workSpace.vergelijkMode(Modes.BEZIER_MET_LAGRANGE)) {
				Point mousePositie=teken.getTransformPoint(
					mouseEvent.getX(),
					mouseEvent.getY());
				int zoekpunt = workSpace.getSelectedIndex(
					mousePositie.x,
					mousePositie.y,
					teken.puntStraal);
				// Repaint only when the hovered selection actually changes.
				if(zoekpunt!=teken.selIndex) {
					teken.selIndex=zoekpunt;
					repaint();
				}
			} else if(workSpace.vergelijkMode(Modes.BEZIER_MET_LAGRANGE)) {
				Point mousePositie=teken.getTransformPoint(
					mouseEvent.getX(),
					mouseEvent.getY());
				int zoekpunt = workSpace.getBezierIndex(
					mousePositie.x,
					mousePositie.y,
					teken.puntStraal);
				if(zoekpunt!=teken.selBezierIndex) {
					teken.selBezierIndex=zoekpunt;
					repaint();
				}
			} 
		}
	}
	
	public void mousePressed(MouseEvent mouseEvent) {
		// Presses are ignored while tools are busy.
		if (tools.busy)
			return;
			
		if((mouseEvent.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
			if(tools.zoomMode) {
				zooming=true;
				beginX=mouseEvent.getX();
				beginY=mouseEvent.getY();
				omtrek=new Rectangle(beginX,beginY,0,0);
			} else if(graphIsDraggable){						// slepen is gewenst
				graphIsDragging=true;
				// Window bounds are converted to label coordinates here. mouseReleased adds the
				// label location back.
				Point grafPos=this.getLocation();				// X,Y-positie van dit label
				Rectangle grafieklocatie = grafiek.getBounds();
				grafieklocatie.x-=grafPos.x;
				grafieklocatie.y-=grafPos.y;
				omtrek=new Rectangle(grafieklocatie);
				setOffSet(mouseEvent.getX(),mouseEvent.getY());
				repaint();
			} else if(graphIsResizable) {
				// Here offSetX/offSetY store the press position itself, not an offset. resizen
				// measures dx/dy from it.
				offSetX=mouseEvent.getX();
				offSetY=mouseEvent.getY();
				Point grafPos=this.getLocation();				// X,Y-positie van dit label
				Rectangle grafieklocatie = grafiek.getBounds();
				grafieklocatie.x-=grafPos.x;
				grafieklocatie.y-=grafPos.y;
				origineel=grafieklocatie;
				// omtrek is a copy, so resizing never changes origineel, which stays the reference
				// for every resize step.
				omtrek=new Rectangle(grafieklocatie);
				berekenRandOffSet(grafieklocatie,offSetX,offSetY);
				graphIsResizing=true;
				repaint();
			} else if(teken.selIndex!=-1 && !workSpace.vergelijkMode(Modes.BEZIER_MET_LAGRANGE)) {
				// Control points can only be grabbed outside mode BEZIER_MET_LAGRANGE, and Bezier
				// points only inside it.
				Point mousePositie=teken.getTransformPoint(
					mouseEvent.getX(),
					mouseEvent.getY());
				Point offset=workSpace.getOffSet(teken.selIndex,mousePositie,teken.puntStraal);
				offSetX=offset.x;
				offSetY=offset.y;
				pointIsDragging=true;
				workSpace.setDragging(true);
			} else if(teken.selBezierIndex!=-1) {
				if(workSpace.vergelijkMode(Modes.BEZIER_MET_LAGRANGE)) {
					Point mousePositie=teken.getTransformPoint(
						mouseEvent.getX(),
						mouseEvent.getY());
					Point offset=workSpace.getOffSet(teken.selBezierIndex,mousePositie,teken.puntStraal);
					offSetX=offset.x;
					offSetY=offset.y;
					bezierpointIsDragging=true;
					workSpace.setDragging(true);
				}
			}
		}
	} 

	public void mouseReleased(MouseEvent mouseEvent) {
		if (tools.busy) {
			// While busy, the release only returns focus to the standard button.
			tools.stdButton.requestFocus();
			return;
		}
			
		if((mouseEvent.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
			klikVerwerkt=zooming || pointIsDragging;
			if(zooming) {
				zooming=false;
				// Zoom mode ends after a single box. Both corners are mapped to drawing
				// coordinates and normalised, so the box is valid in any orientation. mouseMoved
				// then refreshes the cursor and selection.
				tools.zoomMode=false;
				Point topleft=teken.getTransformPoint(omtrek.x,omtrek.y); 
				Point bottomright=teken.getTransformPoint((omtrek.x+omtrek.width),(omtrek.y+omtrek.height));
				Rectangle zoombereik=new Rectangle(
					Math.min(topleft.x,bottomright.x),
					Math.min(topleft.y,bottomright.y),
					Math.abs(bottomright.x-topleft.x),
					Math.abs(bottomright.y-topleft.y));
				teken.zoom(zoombereik);
				mouseMoved(mouseEvent);
			} else if (graphIsDragging) {
				graphIsDragging=false;
				Point grafPos=this.getLocation();				// X,Y-positie van dit label
				// Convert back from label coordinates to the window's parent coordinates.
				grafiek.setLocation(
					omtrek.x+grafPos.x,
					omtrek.y+grafPos.y);
				repaint();
			} else if(graphIsResizing) {
				graphIsResizing=false;
				Point grafPos=this.getLocation();				// X,Y-positie van dit label
				grafiek.setBounds(
					omtrek.x+grafPos.x,
					omtrek.y+grafPos.y,
					omtrek.width,
					omtrek.height);
				grafiek.changed();
				repaint();
			} else if(pointIsDragging) {
				
				// snap to grid als de optie geactiveerd is
				Point snapPoint = null;
				double x = mouseEvent.getX();
				double y = mouseEvent.getY();
				
				// With snapping on, the point is placed exactly on the grid and the grab offset is
				// ignored. Without it, the grab offset is subtracted just as during the drag.
				if (teken.snapToGrid) {
					snapPoint = grid.verplaatsNaarGrid(x, y, workSpace.getZoomFactor());
					x = snapPoint.getX();
					y = snapPoint.getY();
				}
				
				// bepaal constraintPos
				Point constraintPos = null;
				
				if (snapPoint != null) {
					// punt op het grid
					constraintPos = teken.getTransformPoint((int)x, (int)y);
				} else {
					constraintPos = teken.getTransformPoint(mouseEvent.getX(), mouseEvent.getY());
				}
				 
				// Flags are cleared before the final change call, which passes false to mark the
				// end of the drag.
				pointIsDragging=false;
				workSpace.setDragging(false);
				if (snapPoint != null) {
					
					workSpace.changeControlePunt(teken.selIndex,	
							constraintPos.x,
							constraintPos.y,
							false);
							
				} else {
					workSpace.changeControlePunt(teken.selIndex,
							constraintPos.x-offSetX,
							constraintPos.y-offSetY,
							false);
				}
				mouseMoved(mouseEvent);
			} else if(bezierpointIsDragging) {
				// snap to grid als de optie geactiveerd is
				Point snapPoint = null;
				double x = mouseEvent.getX();
				double y = mouseEvent.getY();
				
				if (teken.snapToGrid) {
					snapPoint = grid.verplaatsNaarGrid(x, y, workSpace.getZoomFactor());
					x = snapPoint.getX();
					y = snapPoint.getY();
				}
				
				// bepaal constraintPos
				Point constraintPos = null;
				
				if (snapPoint != null) {
					// punt op het grid
					constraintPos = teken.getTransformPoint((int)x, (int)y);
				} else {
					constraintPos = teken.getTransformPoint(mouseEvent.getX(), mouseEvent.getY());
				}
				 
				bezierpointIsDragging=false;
				workSpace.setDragging(false);
				if (snapPoint != null) {
					
					workSpace.changeBezierPunt(teken.selBezierIndex, 	
							constraintPos.x,
							constraintPos.y,
							false);
							
				} else {
					workSpace.changeBezierPunt(teken.selBezierIndex,
							constraintPos.x-offSetX,
							constraintPos.y-offSetY,
							false);
				}
				workSpace.berekenCoords();
				mouseMoved(mouseEvent);
			}
		}
	}

	public void mouseEntered		(MouseEvent e) {}

	/**
	 * Clearing these flags stops a later press from acting on the window after the mouse has left
	 * the label.
	 */
	public void mouseExited			(MouseEvent e) {
		status.positie.setText("");
		graphIsDraggable=false;
		graphIsResizable=false;
	}
		
	public void mouseClicked		(MouseEvent mouseEvent) {
		// A click adds a control point only when it is off the window, not busy, not in zoom mode,
		// not the end of a zoom or point drag, and in neither mode BEZIER_MET_LAGRANGE nor
		// BEZIERSPLINE.
		if(!(graphIsDraggable || graphIsResizable || tools.busy || tools.zoomMode || klikVerwerkt
				|| workSpace.vergelijkMode(Modes.BEZIER_MET_LAGRANGE) || workSpace.vergelijkMode(Modes.BEZIERSPLINE))) {
			if((mouseEvent.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
				// snap to grid als de optie geactiveerd is
				Point snapPoint = null;
				double x = mouseEvent.getX();
				double y = mouseEvent.getY();
				
				if (teken.snapToGrid) {
					snapPoint = grid.verplaatsNaarGrid(x, y, workSpace.getZoomFactor());
					x = snapPoint.getX();
					y = snapPoint.getY();
				}
				
				// bepaal constraintPos
				Point constraintPos = null;
				
				if (snapPoint != null) {
					// punt op het grid
					constraintPos = teken.getTransformPoint((int)x, (int)y);
				} else {
					constraintPos = teken.getTransformPoint(mouseEvent.getX(), mouseEvent.getY());
				}
				 
				workSpace.addControlePunt(constraintPos.x, 
										  constraintPos.y);
				mouseMoved(mouseEvent);
			}
		}
	}

	//--------------------
	//--- Events: end ----
	//--------------------

}// MouseLabel
