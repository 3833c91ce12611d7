/*
 * Paints a MathLabel into an image and checks where its formula's pixels fall for each alignment,
 * measured with the width its MathEditor reports. With no alignment set, the formula starts 5
 * pixels in. Right and centre alignment move it, and ALIGN_NONE draws it from an initial point.
 * The second test checks that a MathText set later replaces the constructor's text, that a larger
 * font number widens it and that a null text leaves a width of zero.
 */
package brilara.gui;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

import brilara.Screen;
import matti.geom.Point;
import matti.gui.Color;
import matti.gui.MApplet;
import matti.math.text.MathText;

public class MathLabelTest {
  private MApplet applet;
  private MathLabel label;

  @Before
  public void setUp() {
    applet = Screen.applet();
    label = new MathLabel(applet, "x+1");
    label.setBounds(0, 0, 300, 40);
  }

  private boolean drawnBetween(int left, int right) {
    // A new paint on each call, so every check sees the current alignment.
    BufferedImage image = Screen.paint(applet);
    return Screen.has(image, Color.DEFAULT, left, 0, right - left, 40);
  }

  @Test
  public void drawsItsFormulaWhereItIsAligned() {
    int width = label.getMathEditor().getWidth();
    assertTrue(drawnBetween(5, 5 + width));
    assertFalse(drawnBetween(5 + width, 300));
    label.setAlign(MathLabel.ALIGN_RIGHT);
    assertTrue(drawnBetween(300 - width, 300));
    assertFalse(drawnBetween(0, 300 - width));
    label.setAlign(MathLabel.ALIGN_CENTER);
    // A one pixel margin on the right allows for the halving; a width of 41 gives nothing before x
    // 130 and nothing from x 171.
    assertFalse(drawnBetween(0, 150 - width / 2));
    assertFalse(drawnBetween(150 + width / 2 + 1, 300));
    label.setAlign(MathLabel.ALIGN_NONE);
    // The point is where the formula starts, with its y on the baseline as in MathEditor.drawText.
    label.setInitialPoint(new Point(200, 30));
    assertTrue(drawnBetween(200, 200 + width));
    assertFalse(drawnBetween(0, 200));
  }

  @Test
  public void takesItsTextAsAStringOrAMathText() {
    int width = label.getMathEditor().getWidth();
    MathText text = label.getText();
    MathLabel other = new MathLabel(applet, "y");
    other.setText(text);
    // The first paint sets the controls up, so other is painted before its width is compared.
    Screen.paint(applet);
    assertEquals("a later text wins over the constructor's", width, other.getMathEditor().getWidth());
    label.setFontNumber(4);
    assertTrue(label.getMathEditor().getWidth() > width);
    // The cast picks the MathText overload of setText.
    other.setText((MathText) null);
    assertEquals(0, other.getMathEditor().getWidth());
  }
}
