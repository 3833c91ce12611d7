/*
 * Callback that gets the drop-down and the item picked in its popup.
 */
package brilara.gui.lists;

public interface DropDownListBoxListener {

    public abstract void listItemSelected(
        DropDownListBox source,
        ListItem item);
}
