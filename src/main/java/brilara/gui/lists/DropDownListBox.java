/*
 * Implements a combo-box style control that shows the chosen item's text in a lowered box with a
 * 16-pixel arrow button at its right edge. Clicking the control or releasing the arrow button
 * toggles a hidden ListBox popup, which is placed above or below the control in applet
 * coordinates. Most item methods pass straight through to that inner list. When an item is picked
 * in the popup, the popup collapses, the item's text is cached in selectedText for drawing, and
 * every registered DropDownListBoxListener is called. setupComponent must run after the control's
 * size and border are known, because the arrow button and the list's bounds are built from them.
 */
package brilara.gui.lists;

import java.awt.Font;
import java.util.Enumeration;

import matti.geom.Point;
import matti.geom.Rect;
import matti.util.ObjectList;
import matti.gui.MApplet;
import matti.gui.MFont;
import matti.gui.Border;
import matti.gui.Colors;
import matti.gui.buttons.Button;
import matti.gui.buttons.ButtonListener;
import matti.gui.buttons.PushButton;
import matti.gui.MComponent;
import matti.gui.input.KeyEvent;
import matti.gui.input.Focusable;
import matti.gui.MControl;
import matti.gui.MGraphics;

public class DropDownListBox extends MControl implements ButtonListener, ListBoxListener, Focusable {
        /**
         * popupLocation only ever holds one of these two values, because setPopupLocation maps any
         * other input to POPUP_BELOW.
         */
        public static final int POPUP_ABOVE  = 0;
        public static final int POPUP_BELOW  = 1;
    private              int popupLocation = POPUP_BELOW;
    private              ObjectList listeners = new ObjectList();
    private              MFont font          = new MFont("Arial", Font.PLAIN, 12);
    private ArrowButton arrowButton;
    private ListBox     listBox;
    private String selectedText;
    /**
     * Caps the popup height in rows; updateVisibleLines shows min(itemCount, maxDropDownLines), so
     * 80 items with the default cap show 50 rows.
     */
    private int  maxDropDownLines = 50;
    /**
     * True from expand until collapse, and kept in step with the list's visibility and the
     * applet's popup.
     */
    private boolean expanded      = false;
    private boolean mouseOver     = false;
    private boolean focused       = false;
    /**
     * Gates mouse and key handling and canGainFocus, and is copied to the arrow button once it
     * exists.
     */
    private boolean enabled       = true;

    /**
     * Visible lines are recomputed after each add, so the popup grows with the item count up to
     * maxDropDownLines.
     */
    public void addItem(ListItem li) {
        this.listBox.addItem(li);
        this.updateVisibleLines();
    }

    public void addItem(String name, Object data) {
        ListItem li = new ListItem(name, data);
        this.addItem(li);
    }

    public void addListener(DropDownListBoxListener dropDownListBoxListener) {
        this.listeners.add(dropDownListBoxListener);
    }

    public void blinkCaret() {
    }

    public void buttonPressed(Button button) {
    }

    /**
     * The popup toggles on release, not press, and only for this control's own arrow button; other
     * buttons are ignored.
     */
    public void buttonReleased(Button button) {
        if(button == this.arrowButton) {
            if(!expanded) {
                this.expand();
            } else {
                this.collapse();
            }
        }

    }

    public boolean canGainFocus() {
        return this.enabled && isShowing();
    }

    /**
     * Only the popup list's items are cleared; the cached selectedText that draw paints keeps its
     * last value.
     */
    public void clear() {
        this.listBox.clear();
    }

    /**
     * Paints a fill inset by 3 pixels that stops short of the arrow button, so a 120-wide control
     * with a 16-wide arrow gets a 98-wide fill. The text goes at x 4 with the font height as its
     * baseline.
     */
    protected void draw(MGraphics g1) {
        g1.setFont(this.font);
        int baseLine = g1.getFontHeight();
		if(this.focused || !this.enabled) {
			g1.setColor(this.focused ? Colors.SELECTION : Colors.FACE);
			g1.fillRect(3,3,width - (arrowButton.getWidth() + 6), height - 6);
		}

		// selectedText stays null until setupComponent or a setSelected call, so only the
		// background is painted before then.
		if(selectedText == null) 
			return;
                
        // Light text contrasts with the selection fill drawn when the control is focused.
        g1.setColor(focused ? Colors.LIGHT : Colors.DARK);
        g1.drawString(selectedText, new Point(4,baseLine));
    }

    public void gainFocus() {
        this.focused = true;
        this.repaint();
    }

    public MFont getFont() {
        return this.font;
    }

    public int getIndex(String item) {
        return this.listBox.getIndex(item);
    }

    public ListItem getItem(int index) {
        return this.listBox.getItem(index);
    }

    public int getItemCount() {
        return this.listBox.getItemCount();
    }

    public int getSelectedIndex() {
        return this.listBox.getSelectedIndex();
    }

    /**
     * Reads the list's own selection, which can differ from the cached text that draw shows.
     */
    public String getSelectedText() {
        return this.listBox.getSelectedText();
    }

    public int getVisibleLines() {
        return this.listBox.getVisibleLines();
    }

    /**
     * Shared by the toggle paths, the mouse-exit checks and item selection, so the list's
     * visibility, the applet popup and the flag all change together.
     */
    private final void collapse() {
        this.expanded = false;
        this.listBox.setVisible(false);
        getApplet().hidePopup();
    }

    public void insertItem(ListItem li, int index) {
        this.listBox.insertItem(li, index);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void listItemSelected(ListBox source, ListItem listItem) {
        this.collapse();
        // Collapsing first removes the popup before listeners run; the text is read back from the
        // list so the box shows what was clicked.
        this.selectedText = this.listBox.getSelectedText();
        this.repaint();
        Enumeration e = this.listeners.elements();

        while(e.hasMoreElements()) {
            ((DropDownListBoxListener)e.nextElement()).listItemSelected(this, listItem);
        }

    }

    public void loseFocus() {
        this.focused = false;
        this.repaint();
    }

    public void mouseClicked(Point pt) {
        if(!this.enabled) {
            return;
        }

        if(!this.expanded) {
            this.expand();
        } else {
            this.collapse();
        }

    }

    public void mouseEntered(Point pt) {
        if(!this.enabled) {
            return;
        }

        this.mouseOver = true;
    }

    /**
     * Collapses when the pointer leaves the combined area of the control and its popup. For
     * POPUP_ABOVE, with a height of 20 and a list of 60, the test rectangle spans y -60 to 20;
     * when the popup is below it spans y 0 to 80.
     */
    public void mouseExited(Point pt) {
        if(!this.enabled) {
            return;
        }

        this.mouseOver = false;
        Rect boxBounds = new Rect(0,
                            popupLocation != POPUP_ABOVE? 0 : -this.listBox.getBounds().height,
                            this.width,
                            this.height + this.listBox.getBounds().height);
        if(this.expanded && !boxBounds.contains(pt)) {
            this.collapse();
        }

    }

    /**
     * Mirrors mouseExited from the list's side, offsetting by the control's height instead of the
     * list's. With a height of 20, a list of 60 and the popup below, the rectangle spans y -20 to
     * 60.
     */
    public void mouseExitedListBox(Point pt) {
        Rect boxBounds = new Rect(0,
                            popupLocation != POPUP_ABOVE? -this.height : 0,
                            this.width,
                            this.height + this.listBox.getBounds().height);

        if(this.expanded && !boxBounds.contains(pt)) {
            this.collapse();
        }

    }

    public void processKeyEvent(KeyEvent evt) {
        if(!this.enabled) {
            return;
        }

        switch(evt.keyCode) {
        }

    }

    public boolean removeItem(ListItem item) {
        return this.listBox.removeItem(item);
    }

    public Object selectItem(int index) {
        return this.listBox.selectItem(index);
    }

    public Object selectItem(String item) {
        return this.listBox.selectItem(item);
    }

    /**
     * Only constructs the list here; its bounds, border and listener hookup wait for
     * setupComponent. The lowered border set here is what setupComponent reads to place the arrow.
     */
    private final void createListBox(MApplet applet) {
        this.listBox = new ListBox(applet);
		this.setBackground(Colors.LIGHT);
        this.setBorder(Border.LOWERED);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // arrowButton exists only after setupComponent, which applies the enabled flag itself.
        if(this.isSetup()) {
            this.arrowButton.setActive(this.enabled);
        }

    }

    public void setMaxDropDownLines(int lines) {
        // Zero or negative input becomes 1, so the popup always shows at least one row when it has
        // items.
        this.maxDropDownLines = lines > 0? lines: 1;
        this.updateVisibleLines();
    }

    /**
     * Only stores the choice; expand reads it the next time the popup opens.
     */
    public void setPopupLocation(int location) {
        if(location == POPUP_ABOVE) {
            this.popupLocation = POPUP_ABOVE;
        } else {
            this.popupLocation = POPUP_BELOW;
        }

    }

    public void setFont(MFont font) {
        this.font = font;
        this.listBox.setFont(font);
    }

    public Object setSelected(int index) {
        Object value = this.listBox.setSelected(index);
        this.selectedText = this.listBox.getSelectedText();
        if(this.isSetup()) {
            this.repaint();
        }

        return value;
    }

    public Object setSelected(String entry) {
        Object value = this.listBox.setSelected(entry);
        // Caches the entry string as passed rather than reading it back from the list.
        this.selectedText = entry;
        if(this.isSetup()) {
            this.repaint();
        }

        return value;
    }

    /**
     * The arrow is 16 wide, flush against the right inner border edge and as tall as the inner
     * area. For example, a width of 120 with a right border of 2 puts it at x 102.
     */
    public void setupComponent() {
        Border inset = this.getBorder();
        int w = 16;
        int x = this.width - (inset.getRight() + w);
        int y = inset.getTop();
        int h = this.height - (inset.getTop() + inset.getBottom());
        this.arrowButton = new ArrowButton(this, this);
        this.arrowButton.setBounds(x, y, w, h);
        this.arrowButton.addButtonListener(this);
        MGraphics g = this.getApplet().getMGraphics();
        g.setFont(this.font);
        int fontHeight = g.getFontHeight();
        this.listBox.setVisible(false);
        // A starting size of one font line plus 2; expand moves the list to its real popup
        // position.
        this.listBox.setBounds(this.x, this.y + this.height, this.width, fontHeight + 2);
        this.listBox.setBorder(Border.PLAIN);
        this.listBox.setMouseOverHighlight(true);
        this.arrowButton.setActive(this.enabled);
        this.listBox.addListener(this);
        this.getApplet().register(this);
        // Gives draw a placeholder when nothing has been selected before setup.
        if(this.selectedText == null) {
            this.selectedText = "<none>";
        }

    }

    public void setVisibleLines(int lines) {
        this.listBox.setVisibleLines(lines);
    }

    /**
     * The popup is positioned in applet space, so the control's location is summed up its whole
     * parent chain first.
     */
    private final void expand() {
        this.expanded = true;
        Point l = this.getLocation();

		// convert to applet coordinates by adding every parent's offset
		for(MComponent parent = getParent(); parent != null; parent = parent.getParent()) {
			l = parent.getLocation().add(l);
        }

        if(popupLocation == POPUP_ABOVE) {
            // Above: the list's bottom edge meets the control's top edge; below: the list starts
            // at the control's bottom edge.
            this.listBox.setLocation(new Point(l.x, l.y - this.listBox.getBounds().height));
        } else {
            this.listBox.setLocation(new Point(l.x, l.y + this.getBounds().height));
        }

        // Highlights the first row when nothing is selected; this changes only the list, not the
        // cached selectedText.
        if(this.listBox.getSelectedIndex() == -1) {
            this.listBox.setSelected(0);
        }

        // The applet is told about the popup before the list becomes visible.
        this.getApplet().showPopup(this);
        this.listBox.setVisible(true);
    }

    /**
     * For example, 3 items with a cap of 50 give 3 visible lines.
     */
    private final void updateVisibleLines() {
        int items = this.getItemCount();
        this.setVisibleLines(items < this.maxDropDownLines? items: this.maxDropDownLines);
    }

    public DropDownListBox(MApplet applet) {
        super(applet);
        // The list is created at once so item methods work before setupComponent.
        this.createListBox(applet);
    }

    public DropDownListBox(MComponent parent) {
        super(parent);
        this.createListBox(parent.getApplet());
    }

    private static class ArrowButton extends PushButton
    {
            private final DropDownListBox owner;

        /**
         * Pressed: a flat shadow outline, with the arrow shifted 1 pixel right. Unpressed: a light
         * top and left edge, a shadow inner bottom and right edge, and a dark outer bottom and
         * right edge.
         */
        protected void draw(MGraphics g1) {
            int arrowHeight = 7;
            int arrowWidth  = 6;
            int spacer      = 1;

            // For a 16×20 button, xPos is (16-6)/2-1 = 4 and yPos is (20-7+3)/2 = 8.
            int xPos = (width - arrowWidth) / 2 - spacer;
            int yPos = (height - arrowHeight + (spacer * 3)) / 2;
            g1.setColor(Colors.FACE);
            g1.fill(new Rect(0, 0, this.width - 1, this.height - 1));
			if(this.isPressed()) {
				g1.setColor(Colors.SHADOW);
				g1.drawRect(new Rect(0, 0, this.width - 1, this.height - 1));
				xPos++;
			}
			else {
				g1.setColor(Colors.LIGHT);
				g1.drawLine(spacer, spacer, this.width - 2, spacer);
				g1.drawLine(spacer, spacer, spacer, this.height - 2);
				g1.setColor(Colors.SHADOW);
				g1.drawLine(spacer, this.height - 2, this.width - 2, this.height - 2);
				g1.drawLine(this.width - 2, spacer, this.width - 2, this.height - 2);
				g1.setColor(Colors.DARK);
				g1.drawLine(0, this.height - 1, this.width - 1, this.height - 1);
				g1.drawLine(this.width - 1, 0, this.width - 1, this.height - 1);
			}

            // arrow drawn as four shrinking horizontal lines
            g1.setColor(Colors.DARK);
            // The four lines have widths 6, 4, 2 and 0, each one pixel lower and further right,
            // forming a downward triangle: y 8 spans x 4–10, and y 11 is the single point x 7.
            g1.drawLine(xPos, yPos, xPos + arrowWidth, yPos);
            xPos += spacer;
            yPos += spacer;
            arrowWidth -= 2;
            g1.drawLine(xPos, yPos, xPos + arrowWidth, yPos);
            xPos += spacer;
            yPos += spacer;
            arrowWidth -= 2;
            g1.drawLine(xPos, yPos, xPos + arrowWidth, yPos);
            xPos += spacer;
            yPos += spacer;
            arrowWidth -= 2;
            g1.drawLine(xPos, yPos, xPos + arrowWidth, yPos);
        }

        public ArrowButton(DropDownListBox box, MComponent parent) {
            super(parent);
            this.owner = box;
        }
    }
}
