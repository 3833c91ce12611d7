package brilara.gui.lists;

import matti.geom.Point;

/** Defines the methods a listbox's listener should implement. */
public interface ListBoxListener {
	/** Fired when an item is selected on a ListBox
	 * @param src The ListBox source that created the selection event
	 * @param item An item representing the selected ListItem
	 * @see brilara.gui.lists.ListItem
	 */
	public void listItemSelected(ListBox src, ListItem item);
	
	/** Fires when the mouse exits a list box
	 * @param pt The coordinates of the mouse
	 */
	public void mouseExitedListBox(Point pt);
}
