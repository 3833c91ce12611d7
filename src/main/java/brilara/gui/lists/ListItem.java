package brilara.gui.lists;

/** Represents an item added to a list component.
 * The name will be presented on the list and the data can be the one that is associated with
 * that name (like the key & the value of a hashtable).
 */
public class ListItem {
	/**
	 * This is compared with equals when an item is looked up by name. The first match wins.
	 */
	public String name; // the name to draw on the list
	public Object data; // the data to associate for example with value or command

	public ListItem(String itemname, Object itemdata) {
		name = itemname;
		data = itemdata;
	}
}
