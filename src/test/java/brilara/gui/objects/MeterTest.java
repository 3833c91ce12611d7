/*
 * Checks Meter through a small subclass that fills a bar from the left. setValue keeps the value
 * between the minimum and maximum and returns the kept value, and moving a bound past the value
 * pulls the value along. A bound that would leave an empty range throws and leaves the range as it
 * was. Painting draws the background first and the bar over it.
 */
package brilara.gui.objects;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import org.junit.Test;

import brilara.Screen;
import matti.gui.Fill;
import matti.gui.MApplet;
import matti.gui.MGraphics;

public class MeterTest {
  static class Bar extends Meter {
    Bar(MApplet applet) {
      super(applet);
    }

    public void drawMeter(MGraphics g) {
      g.setFill(getFGFill());
      // Assumes a minimum of 0; a width of 100 and value 50 fill 50 pixels.
      g.fillRect(0, 0, (int) (width * value / maxValue), height);
    }
  }

  @Test
  public void keepsTheValueInItsRange() {
    Bar meter = new Bar(Screen.applet());
    // The default range is 0 to 100, so 150 is kept at 100.
    assertEquals(100, meter.setValue(150), 0);
    assertEquals(0, meter.setValue(-5), 0);
    meter.setValue(80);
    // Lowering the maximum below the value 80 pulls the value to 50.
    meter.setMaxValue(50);
    assertEquals(50, meter.getValue(), 0);
    meter.setValue(10);
    meter.setMinValue(20);
    assertEquals(20, meter.getValue(), 0);
  }

  @Test
  public void rejectsAnEmptyRange() {
    Bar meter = new Bar(Screen.applet());
    // Each call would make the minimum and maximum equal.
    assertThrows(IllegalArgumentException.class, () -> meter.setMaxValue(0));
    assertThrows(IllegalArgumentException.class, () -> meter.setMinValue(100));
    assertEquals(100, meter.getMaxValue(), 0);
    assertEquals(0, meter.getMinValue(), 0);
  }

  @Test
  public void drawsTheBackgroundThenTheMeter() {
    MApplet applet = Screen.applet();
    Bar meter = new Bar(applet);
    meter.setBounds(0, 0, 100, 20);
    meter.setBackground(meter.getBGFill());
    meter.setFGFill(Fill.SELECTION);
    meter.setValue(50);
    BufferedImage image = Screen.paint(applet);
    // x 10 lies in the 50 pixel bar, x 90 in the white background.
    assertEquals(Fill.SELECTION.getRGB(), image.getRGB(10, 10));
    assertEquals(Fill.WHITE.getRGB(), image.getRGB(90, 10));
  }
}
