/*
 * Exercises ListBox with eight items and three visible lines, so it has to scroll. Mouse clicks on
 * a painted applet work the scroll buttons and pick rows, and the tests read the fields topIndex
 * and scrollable directly. They also check which calls tell the listener: setSelected does not,
 * while selectItem does and scrolls the item into view. Adding, inserting, removing and clearing
 * items, with the selection cleared along with them, are checked too.
 */
package brilara.gui.lists;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import brilara.Screen;
import matti.geom.Point;
import matti.gui.Fill;
import matti.gui.MApplet;

public class ListBoxTest {
  private MApplet applet;
  private ListBox list;
  private final List<String> selected = new ArrayList<>();
  /**
   * Known only after the first paint sizes the list.
   */
  private int rowHeight;

  @Before
  public void setUp() {
    applet = Screen.applet();
    list = new ListBox(applet);
    list.setBounds(10, 10, 150, 0);
    list.setVisibleLines(3);
    for (String name : new String[] {"a", "b", "c", "d", "e", "f", "g", "h"}) list.addItem(name, name.toUpperCase());
    list.addListener(new ListBoxListener() {
      public void listItemSelected(ListBox src, ListItem item) {
        selected.add(item.name);
      }

      public void mouseExitedListBox(Point pt) {
      }
    });
    Screen.paint(applet);
    // Three visible lines plus 2 pixels of border; a height of 50 gives rows of 16.
    rowHeight = (list.height - 2) / 3;
  }

  @Test
  public void showsScrollsAndSelectsByMouse() {
    assertTrue(rowHeight > 0);
    // x 155 is in the right-hand strip of the list, which spans x 10 to 160; one click scrolls
    // down one line.
    Screen.click(applet, 155, 10 + list.height - 4); // the lower scroll button
    assertEquals(1, list.topIndex);
    // After the scroll, the first visible row holds b, at index 1.
    Screen.click(applet, 30, 10 + rowHeight / 2);
    assertEquals(List.of("b"), selected);
    assertEquals("b", list.getSelectedText());
    BufferedImage image = Screen.paint(applet);
    // The highlight shows in the first visible row, where b is.
    assertTrue("the selected row is highlighted", Screen.has(image, Fill.SELECTION, 12, 10, 100, rowHeight));
    assertTrue("the rows below show their text", Screen.has(image, Fill.BLACK, 12, 10 + rowHeight, 100, 2 * rowHeight));
    Screen.click(applet, 155, 12); // the upper scroll button
    assertEquals(0, list.topIndex);
  }

  /**
   * Two items in three visible lines leave the third row empty; a click there changes nothing and
   * tells the listener nothing.
   */
  @Test
  public void aReleaseBelowTheLastItemKeepsTheSelection() {
    list.clear();
    list.addItem("a", "A");
    list.addItem("b", "B");
    Screen.click(applet, 30, 10 + rowHeight / 2);
    Screen.click(applet, 30, 10 + 2 * rowHeight + rowHeight / 2);
    assertEquals(0, list.getSelectedIndex());
    assertEquals("a", list.getSelectedText());
    assertEquals(List.of("a"), selected);
  }

  @Test
  public void selectsByIndexOrNameAndTellsOnlyForSelectItem() {
    // setSelected returns the item's value and tells no listener.
    assertEquals("C", list.setSelected(2));
    assertEquals("c", list.getSelectedText());
    assertTrue(selected.isEmpty());
    assertEquals("E", list.selectItem("e"));
    assertEquals(4, list.getSelectedIndex());
    assertEquals(List.of("e"), selected);
    // With three lines and eight items, the selected index 4 becomes the top line.
    assertEquals("the selection is scrolled into view", 4, list.topIndex);
    // An unknown name returns null and clears the selection without telling the listener.
    assertNull(list.selectItem("zz"));
    assertEquals(-1, list.getSelectedIndex());
    assertEquals(List.of("e"), selected);
  }

  @Test
  public void addsInsertsRemovesAndClears() {
    ListItem first = new ListItem("first", null);
    list.insertItem(first, 0);
    // An index past the end appends: 1 + 8 + 1 = 10 items, so the last is at index 9.
    list.insertItem(new ListItem("last", null), 99);
    assertEquals(0, list.getIndex("first"));
    assertEquals(9, list.getIndex("last"));
    assertTrue(list.removeItem(first));
    // The second removal finds nothing and returns false.
    assertFalse(list.removeItem(first));
    assertEquals(-1, list.getIndex("first"));
    list.setSelected(2);
    list.clear();
    assertEquals(0, list.getItemCount());
    assertEquals("the selection goes with the items", -1, list.getSelectedIndex());
    assertNull(list.getSelectedText());
    assertFalse("no scroll bar without items", list.scrollable);
  }
}
