/*
 * Drives a DropDownListBox with mouse events on a painted applet and finds its open list by the
 * selection colour in horizontal strips. The box covers y 120 to 142, so a list opened below
 * starts at 142 and one opened above ends by 119. A click on the box body opens it below, and
 * choosing a row closes it, selects the item and tells the listener once. A click on the arrow
 * opens it above, and leaving the box closes it. A disabled box opens for neither click.
 */
package brilara.gui.lists;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import brilara.Screen;
import matti.gui.Colors;
import matti.gui.MApplet;
import matti.gui.MGraphics;

public class DropDownListBoxTest {
  private MApplet applet;
  private DropDownListBox box;
  private final List<String> chosen = new ArrayList<>();

  @Before
  public void setUp() {
    applet = Screen.applet();
    box = new DropDownListBox(applet);
    box.setBounds(10, 120, 150, 22);
    for (String name : new String[] {"Red", "Green", "Blue"}) box.addItem(name, null);
    box.addListener((b, item) -> chosen.add(item.name));
    // The first paint sets the box up before any mouse event reaches it.
    Screen.paint(applet);
  }

  private boolean listShownBetween(int top, int bottom) {
    BufferedImage image = Screen.paint(applet);
    return Screen.has(image, Colors.SELECTION, 10, top, 150, bottom - top);
  }

  @Test
  public void opensBelowAndChoosingARowClosesAndTells() {
    Screen.click(applet, 40, 130);
    assertTrue(listShownBetween(142, 200));
    MGraphics g = applet.getMGraphics();
    g.setFont(box.getFont());
    int rowHeight = g.getFontHeight();
    // The middle of the third row below the box; a row height of 16 gives y 142 + 32 + 8 = 182.
    Screen.click(applet, 40, 142 + 2 * rowHeight + rowHeight / 2);
    assertEquals(List.of("Blue"), chosen);
    assertEquals("Blue", box.getSelectedText());
    assertFalse(listShownBetween(142, 200));
    // With the list closed, the selection colour inside the box's own area shows that it holds the
    // focus.
    assertTrue("the press gave the box focus", listShownBetween(121, 141));
  }

  @Test
  public void opensAboveFromTheArrowAndClosesWhenLeft() {
    box.setPopupLocation(DropDownListBox.POPUP_ABOVE);
    // x 150 lies near the right end of the box, which spans x 10 to 160, where the arrow is.
    Screen.click(applet, 150, 130);
    assertTrue(listShownBetween(60, 119));
    Screen.mouse(applet, MouseEvent.MOUSE_MOVED, 40, 130);
    // The first move enters the box; the second leaves it far away, which closes the list.
    Screen.mouse(applet, MouseEvent.MOUSE_MOVED, 300, 280);
    assertFalse(listShownBetween(60, 119));
  }

  @Test
  public void disabledIgnoresTheMouse() {
    box.setEnabled(false);
    Screen.click(applet, 40, 130);
    Screen.click(applet, 150, 130);
    assertFalse(listShownBetween(142, 200));
  }
}
