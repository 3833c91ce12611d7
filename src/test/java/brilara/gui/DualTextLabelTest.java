/*
 * Checks DualTextLabel's painting by rendering the applet into an image and looking for the
 * default text colour in chosen areas. Nothing is drawn while the second text is empty; once both
 * are set, the first text lies in the upper part and the second in the lower part. The two public
 * flags then move both texts from the left edge to the centre or to the right.
 */
package brilara.gui;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

import brilara.Screen;
import matti.gui.Color;
import matti.gui.Component;
import matti.gui.MApplet;

public class DualTextLabelTest {
  private MApplet applet;
  private DualTextLabel label;

  @Before
  public void setUp() {
    applet = Screen.applet();
    Component parent = new Component(applet);
    parent.setBounds(0, 0, 100, 60);
    // The second text starts empty, so the first check expects no text at all, though "step" is
    // set.
    label = new DualTextLabel(parent, "step", "");
    label.setBounds(0, 0, 100, 60);
  }

  private boolean drawnBetween(BufferedImage image, int left, int right) {
    // Scans the full 60 pixel height of a vertical strip.
    return Screen.has(image, Color.DEFAULT, left, 0, right - left, 60);
  }

  @Test
  public void drawsBothTextsOnlyWhenBothAreSet() {
    assertFalse(Screen.has(Screen.paint(applet), Color.DEFAULT, 0, 0, 100, 60));
    label.setTexts("step", "5");
    // The 6 pixel band between y 27 and 33 is left unchecked.
    assertTrue("the first text above the middle", Screen.has(Screen.paint(applet), Color.DEFAULT, 0, 0, 100, 27));
    assertTrue("the second below it", Screen.has(Screen.paint(applet), Color.DEFAULT, 0, 33, 100, 27));
  }

  @Test
  public void startsAtTheLeftEdgeUnlessCenteredOrRightAligned() {
    label.setTexts("step", "5");
    BufferedImage image = Screen.paint(applet);
    assertTrue(drawnBetween(image, 0, 5));
    assertFalse(drawnBetween(image, 50, 100));
    label.centered = true;
    image = Screen.paint(applet);
    assertFalse(drawnBetween(image, 0, 25));
    assertTrue(drawnBetween(image, 40, 60));
    assertFalse(drawnBetween(image, 75, 100));
    // Centered is still true here, so the checks show right alignment taking effect with both
    // flags set.
    label.rightAligned = true;
    image = Screen.paint(applet);
    assertFalse(drawnBetween(image, 0, 50));
    assertTrue(drawnBetween(image, 95, 100));
  }
}
