package brilara.gui.lists;

import java.awt.Font;
import java.util.Enumeration;
import java.util.Vector;

import matti.geom.Point;
import matti.geom.Rectangle;
import matti.gui.Border;
import matti.gui.Fill;
import matti.gui.MApplet;
import matti.gui.MCanvas;
import matti.gui.MComponent;
import matti.gui.MFont;
import matti.gui.MGraphics;
import matti.util.ItemList;

/** A component that shows a list of items which can be selected by index or name.
 */
public class ListBox extends MCanvas {
	private static final int STATE_NONE = 1;
	private static final int STATE_UP = 2;
	private static final int STATE_DOWN = 3; // constants for the arrow button states
	protected ItemList items = new ItemList();
	protected int textX, textY;
	protected int itemHeight;
	protected MFont font = new MFont("Arial", Font.PLAIN, 12);
	protected int selectedIndex = -1;
	protected int highlightIndex = selectedIndex;
	private boolean mouseOverHighlight = false;
	private ItemList listeners = new ItemList();
	protected int visibleLines = 1; // number of the visible lines
	protected int topIndex = 0;
	protected int scrollBarWidth;
	private int scrollButtonHeight;
	protected boolean scrollable = false;
	private int arrowState = STATE_NONE;
	
/** Adds an item with the given name and the data to be linked to it.
 * @param name The item's name
 * @param data The data to be linked
 */
public void addItem(String name, Object data) {
	addItem(new ListItem(name, data));
}

/** Adds a new ListItem to the list component.
 */
public void addItem(ListItem item) {
	items.add(item);
	updateScrollable();
}

/** Adds a new ListBoxListener to this component.
 * @see brilara.gui.lists.ListBoxListener
 */
public void addListener(ListBoxListener listener) { listeners.add(listener); }

/** Removes all the stored items from this ListBox. */
public void clear() {
	items.removeAllElements();
	topIndex = 0;
	selectedIndex = highlightIndex = -1;
	updateScrollable();
}

/**
 * Rows are counted from topIndex, and at most visibleLines are drawn. With topIndex 3 and
 * visibleLines 4, the items 3 to 6 are drawn. The loop stops early once that many lines have been
 * drawn.
 */
protected void draw(MGraphics g) {
	g.setFont(font);
	g.setFill(Fill.BLACK);
	Point origo = new Point(textX, textY);
	Enumeration en = items.enumerate();
	int i = 0, linecount = 0;
	while (en.hasMoreElements() && linecount < visibleLines) {
		ListItem item = (ListItem)en.nextElement();
		if (i >= topIndex) { // if is visible
			String name = item.name;
			if (i == highlightIndex) {
				g.setFill(Fill.SELECTION);
				// The highlight band starts 3 pixels below the previous baseline, so it covers the
				// text drawn at origo.y.
				g.fillRect(1, origo.y-itemHeight+3, this.width, itemHeight);
				g.setFill(Fill.WHITE);
				g.drawString(name, origo);
			} else {
				g.setFill(Fill.BLACK);
				g.drawString(name, origo);
			}
			origo.y += itemHeight;
			linecount += 1;
		}
		i += 1;
	}
	if (scrollable) { // draw the scroll bar
		g.setFill(Fill.TRACK);
		// The track covers the whole height, and both buttons are drawn on top of it.
		g.fillRect(scrollBarLeft(), 0, scrollBarWidth, this.height);
		drawScrollButton(g, true);
		drawScrollButton(g, false);
	}
}

/** Draws the scroll button (up or down arrow). */
protected void drawScrollButton(MGraphics g, boolean up) {
	Border border = getBorder();
	Rectangle btn; // to store the button's bounds
	if (up) { // upper button
		btn = new Rectangle(scrollBarLeft(), border.getTop(), scrollBarWidth, scrollButtonHeight);
	} else {
		btn = new Rectangle(scrollBarLeft(), this.height - (scrollButtonHeight + border.getBottom()), scrollBarWidth, scrollButtonHeight);
	}
	int arrw = 6, arrh = 7;
	// Centers the 6x7 arrow in the button. With a 16 pixel square button, arrx = btn.x + 4 and
	// arry = btn.y + 6.
	int arrx = btn.x + (btn.width-arrw)/2-1;
	int arry = btn.y + (btn.height-arrh+3)/2;
	g.setFill(Fill.BUTTON_FACE);
	g.fill(btn); // fill the background
	if (up && arrowState == STATE_UP || !up && arrowState == STATE_DOWN) {
		g.setFill(Fill.SHADOW); // pressed: draw a flat frame
		// A pressed button gets a flat frame that is one pixel shorter, and its arrow is shifted
		// one pixel right to look pushed in.
		btn.height -= 1;
		g.drawRect(btn);
		arrx += 1;
	} else {
		// draw a 3D button
		g.setFill(Fill.WHITE);
		g.drawLine(btn.x+1, btn.y+1, btn.x+btn.width-2, btn.y+1);
		g.drawLine(btn.x+1, btn.y+1, btn.x+1, btn.y+btn.height-2);
		g.setFill(Fill.SHADOW);
		g.drawLine(btn.x+1, btn.y+btn.height-2, btn.x+btn.width-2, btn.y+btn.height-2);
		g.drawLine(btn.x+btn.width-2, btn.y+1, btn.x+btn.width-2, btn.y+btn.height-2);
		g.setFill(Fill.BLACK);
		g.drawLine(btn.x, btn.y+btn.height-1, btn.x+btn.width, btn.y+btn.height-1);
		g.drawLine(btn.x+btn.width-1, btn.y, btn.x+btn.width-1, btn.y+btn.height-1);
	}
	// draw the arrow on the button
	if (up) {
		// The up arrow is drawn from its widest base row upward. The widths go 6, 4, 2, 0, so the
		// last row is a single point.
		arry += arrh/2;
		g.setFill(Fill.BLACK);
		g.drawLine(arrx, arry, arrx+arrw, arry);
		arrx += 1; arry -= 1; arrw -= 2;
		g.drawLine(arrx, arry, arrx+arrw, arry);
		arrx += 1; arry -= 1; arrw -= 2;
		g.drawLine(arrx, arry, arrx+arrw, arry);
		arrx += 1; arry -= 1; arrw -= 2;
		g.drawLine(arrx, arry, arrx+arrw, arry);
	} else {
		g.setFill(Fill.BLACK);
		g.drawLine(arrx, arry, arrx+arrw, arry);
		arrx += 1; arry += 1; arrw -= 2;
		g.drawLine(arrx, arry, arrx+arrw, arry);
		arrx += 1; arry += 1; arrw -= 2;
		g.drawLine(arrx, arry, arrx+arrw, arry);
		arrx += 1; arry += 1; arrw -= 2;
		g.drawLine(arrx, arry, arrx+arrw, arry);
	}
}

public MFont getFont() { return font; }

/** Returns the index of the searched item, or -1 if it isn't found.
 * @param name The item to search
 */
public int getIndex(String name) {
	int i = 0;
	Enumeration en = items.enumerate();
	while (en.hasMoreElements()) {
		if (((ListItem)en.nextElement()).name.equals(name)) {
			return i;
		}
		i += 1;
	}
	return -1;
}

public ListItem getItem(int index) {
	return (index >= 0 && index < items.size() ? (ListItem)items.elementAt(index) : null);
}

public int getItemCount() { return items.size(); }

public int getSelectedIndex() { return selectedIndex; }
public String getSelectedText() {
	// This uses itemAt, while getItem uses elementAt with a bounds check. selectedIndex is either
	// -1 or the index of an item.
	return (selectedIndex != -1 ? ((ListItem)items.itemAt(selectedIndex)).name : null);
}

public int getVisibleLines() { return visibleLines; }

public void insertItem(ListItem item, int index) {
	if (item == null) {
		System.out.println("null");
		return;
	}
	if (index >= 0 && index < items.size()) {
		items.insertBefore(item, getItem(index));
	} else {
		items.add(item);
	}
	updateScrollable();
}

/** The left edge of the scroll bar, shared by the drawing and the mouse handlers. */
private final int scrollBarLeft() {
	return this.width - (scrollBarWidth + getBorder().getRight());
}

private final boolean isInside(Point pt) {
	return (pt.x >= 0 && pt.x < this.width && pt.y >= 0 && pt.y < this.height);
}

public void mouseDragged(Point pt) {
	if (!isInside(pt)) return;
	if (!scrollable || pt.x < scrollBarLeft()) {
		// Dividing y by the row height maps the pointer to a row, and topIndex is added to get the
		// item index. The result is not bounded by the item count, so it can point past the last
		// item.
		highlightIndex = pt.y / itemHeight + topIndex;
		repaint();
	}
}

public void mouseExited(Point pt) {
	// notify the listeners
	Enumeration en = listeners.enumerate(); 
	while (en.hasMoreElements()) {
		((ListBoxListener)en.nextElement()).mouseExitedListBox(pt);
	}
}

public void mouseMoved(Point pt) {
	if (mouseOverHighlight) {
		if (!scrollable || pt.x < scrollBarLeft()) {
			highlightIndex = pt.y / itemHeight + topIndex;
			repaint();
		}
	}
}

public void mousePressed(Point pt) {
	// The upper half of the track is not split exactly. Any press within scrollButtonHeight of the
	// top scrolls up, and every other press in the track scrolls down.
	if (scrollable && pt.x >= scrollBarLeft()) { // we pressed on the scroll button
		scrollByOne(pt.y < scrollButtonHeight);
	} else {
		highlightIndex = pt.y / itemHeight + topIndex;
		repaint();
	}
}

public void mouseReleased(Point pt) {
	if (!isInside(pt)) {
		arrowState = STATE_NONE; // a release outside also lets the pressed button go
		repaint();
		return;
	}
	if (scrollable && pt.x >= scrollBarLeft()) { // we released on scroll button
		arrowState = STATE_NONE; // reset to normal state
		repaint();
	} else {
		// The index can fall outside the list. selectIndex then leaves the selection as it was.
		selectIndex(pt.y / itemHeight + topIndex);
	}
}

private final void selectIndex(int index) {
	if (getItem(index) == null) return;
	selectedIndex = index;
	fireSelection(); // notifies the listeners
}

private final void scrollByOne(boolean up) {
	if (up) {
		arrowState = STATE_UP;
		if (topIndex > 0) {
			topIndex -= 1;
		}
	} else {
		arrowState = STATE_DOWN;
		// topIndex never goes past items.size() - visibleLines, so the last page stays full.
		if (topIndex < items.size()-visibleLines) {
			topIndex += 1;
		}
	}
	repaint();
}

/** Tells the listeners about the selected item, if there is one. */
private final void fireSelection() {
	// No event is sent while the component is not displayed. Selections made through setSelected
	// never send one.
	if (!isDisplayed()) return;
	ListItem item = getItem(selectedIndex);
	if (item == null) return;
	Enumeration en = listeners.enumerate();
	while (en.hasMoreElements()) {
		((ListBoxListener)en.nextElement()).listItemSelected(this, item);
	}
}

public boolean removeItem(ListItem item) {
	boolean removed = items.removeElement(item);
	updateScrollable();
	return removed;
}

public void scrollToBottom() {
	if (topIndex < items.size()-visibleLines) {
		// If there are fewer items than visibleLines, this condition is false and topIndex is left
		// unchanged.
		topIndex = items.size()-visibleLines;
		repaint();
	}
}

/** Ensures the given index will be visible. */
private final void ensureVisible(int index) {
	if (index < 0) {
		topIndex = 0;
	} else if (index < topIndex) {
		topIndex = index; // move up the top
	} else if (index >= topIndex+visibleLines) { // move down the top
		// Clamping keeps the last page full. With 10 items and 4 lines, index 8 gives topIndex 6.
		int btmmax = items.size()-visibleLines; // maximum top index
		if (index < btmmax) {
			topIndex = index;
		} else {
			topIndex = btmmax;
		}
	}
}

public void scrollToTop() {
	topIndex = 0;
	repaint();
}

public void setFont(MFont newfont) {
	font = newfont;
}

/** Selects the item and returns its linked data.
 * The item index should be between 0 and getItemCount() - 1.
 * Another way to select an item: <code>setSelected(int index)</code>
 * 
 * @param index The index of the item to select
 */
public Object selectItem(int index) {
	Object data = setSelected(index);
	fireSelection();
	return data;
}

public Object selectItem(String name) {
	return selectItem(getIndex(name));
}

public Object setSelected(int index) {
	// Call selectItem if you need to fire the selection event
	ListItem item = getItem(index);
	if (item != null) {
		selectedIndex = index;
		highlightIndex = index;
		ensureVisible(index);
	} else {
		selectedIndex = -1;
	}
	if (isDisplayed()) repaint(); // invalidates to re-paint the highlighted index
	return (item == null ? null : item.data);
}

public Object setSelected(String name) {
	return setSelected(getIndex(name));
}

public void setVisibleLines(int linecount) {
	// at least one line is visible
	visibleLines = linecount > 1 ? linecount : 1;
	updateScrollable();
	if (this.isDisplayed()) { // resize to fit the visible lines
		// The height fits whole rows plus the borders. itemHeight is only set in setupComponent,
		// so it is 0 before that runs.
		setSize(this.width, itemHeight * visibleLines + getBorder().getTop() + getBorder().getBottom());
	}
}

public void setMouseOverHighlight(boolean b) {
	mouseOverHighlight = b;
}

/**
 * The metrics come from the font, so the row height, scroll bar width and button height are all
 * equal. setVisibleLines runs last because it needs itemHeight.
 */
public void setupComponent() {
	textX = 4;
	MGraphics g = getRoot().getGraphics();
	g.setFont(font);
	itemHeight = g.getFontHeight();
	textY = itemHeight - 2;
	scrollBarWidth = itemHeight;
	scrollButtonHeight = itemHeight;
	setVisibleLines(visibleLines); // resizes the component
}

protected void updateScrollable() {
	// A one-line list never shows a scroll bar, however many items it holds.
	scrollable = (visibleLines > 1 && items.size() > visibleLines);
	if (isDisplayed()) repaint();
}
	
public ListBox(MApplet applet) {
	super(applet);
	setBorder(Border.LIST);
	setBackground(Fill.WHITE);
}

public ListBox(MComponent parent) {
	super(parent);
	setBorder(Border.LIST);
	setBackground(Fill.WHITE);
}

	
}
