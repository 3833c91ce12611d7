/*
 * Checks MathEditor's layout and drawing. An empty editor has width 0, and a text gets a width and
 * a height split above and below its baseline. drawText places the text's pixels to the right of
 * the given point, around its baseline. A larger font number widens the text, another editor given
 * the same text data reports the same width, and a reset text followed by format is back to width
 * 0.
 */
package brilara.text.tools;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import org.junit.Test;

import brilara.Screen;
import matti.geom.Point;
import matti.gui.Canvas;
import matti.gui.Color;

public class MathEditorTest {
  @Test
  public void setsLaysOutAndDrawsAText() {
    MathEditor editor = new MathEditor();
    assertEquals(0, editor.getWidth());
    editor.setText("a+b");
    int width = editor.getWidth();
    assertTrue(width > 0);
    // The height is the sum of the parts above and below the baseline.
    assertEquals(editor.getAboveHeight() + editor.getBelowHeight(), editor.getHeight());
    assertTrue(editor.getAboveHeight() > editor.getBelowHeight());

    BufferedImage image = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
    Canvas canvas = new Canvas(image.createGraphics());
    canvas.setColor(Color.ACTIVE);
    editor.drawText(canvas, new Point(50, 30));
    // The point is the text's left end on its baseline, so pixels lie between y 30 - above and 30
    // + below.
    assertTrue(Screen.has(image, Color.ACTIVE, 50, 30 - editor.getAboveHeight(), width, editor.getHeight()));
    assertFalse(Screen.has(image, Color.ACTIVE, 0, 0, 50, 50));

    editor.setFontNumber(4);
    assertTrue(editor.getWidth() > width);
    MathEditor other = new MathEditor();
    // Given the enlarged editor's text data, other reports the same width.
    other.setText(editor.getTextData());
    assertEquals(editor.getWidth(), other.getWidth());
    editor.resetText();
    editor.format();
    // The width returns to 0 only after format lays out the emptied text.
    assertEquals(0, editor.getWidth());
  }
}
