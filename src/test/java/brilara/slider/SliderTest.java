/*
 * Checks the arrow slider, whose length is set by dragging its head and reported to a listener on
 * press, drag and release. By default it is reversed and snaps: a horizontal one 200 pixels wide
 * grows rightward in ten steps of 20. On release it snaps the length to a step and moves a target
 * label to follow the head. A vertical one that is not reversed grows downward and, without
 * snapping, keeps the exact length, held one pixel inside its bounds. Hover and press colour the
 * arrow, and a disabled slider ignores the mouse.
 */
package brilara.slider;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import brilara.Screen;
import brilara.gui.DualTextLabel;
import matti.geom.Point;
import matti.gui.Color;
import matti.gui.MApplet;

public class SliderTest {
  private MApplet applet;
  private final List<String> events = new ArrayList<>();
  /**
   * Logs the length on drag and on release, so a snap shows as a changed number.
   */
  private final SliderListener recorder = new SliderListener() {
    public void onDrag(Slider slider) {
      events.add("drag " + slider.getLength());
    }

    public void onRelease(Slider slider) {
      events.add("release " + slider.getLength());
    }

    public void onPress(Slider slider) {
      events.add("press");
    }
  };

  @Before
  public void setUp() {
    applet = Screen.applet();
  }

  /** Horizontal, reversed: grows rightward; 200 pixels in 10 steps of 20. */
  @Test
  public void draggingSetsTheLengthSnapsOnReleaseAndMovesTheTarget() {
    Slider slider = new Slider(applet, false);
    slider.setBounds(0, 0, 200, 40);
    DualTextLabel label = new DualTextLabel(slider, "a", "b");
    label.setBounds(0, 0, 40, 20);
    slider.setTarget(label, true);
    slider.addListener(recorder);
    Screen.paint(applet);
    assertEquals("starts at full length", 200, slider.getLength());
    slider.mousePressed(new Point(150, 30));
    // Reversed and horizontal, the length is the head's x: 95.
    slider.mouseDragged(new Point(95, 10));
    // The label's right edge follows the head: 95 - 40 = 55.
    assertEquals(new Point(55, 10), label.getLocation());
    slider.mouseReleased(new Point(95, 10));
    // Release snaps 95 to the nearest step, 100, which is step 5; the label moves to 100 - 40 =
    // 60.
    assertEquals(List.of("press", "drag 95", "release 100"), events);
    assertEquals(5, slider.getStep());
    assertEquals(new Point(60, 10), label.getLocation());
  }

  @Test
  public void verticalNotReversedGrowsDownwardWithoutSnapping() {
    Slider slider = new Slider(applet, true);
    // Not reversed and vertical, the length is the head's y.
    slider.setReversed(false);
    slider.setSnapping(false);
    slider.setBounds(0, 0, 40, 200);
    slider.addListener(recorder);
    Screen.paint(applet);
    slider.mousePressed(new Point(20, 10));
    slider.mouseDragged(new Point(20, 150));
    slider.mouseReleased(new Point(20, 150));
    assertEquals(List.of("press", "drag 150", "release 150"), events);
    slider.mouseDragged(new Point(20, 500));
    // A head at y 500 is held at 199, one pixel inside the 200 pixel height.
    assertEquals("the head stays inside", 199, slider.getLength());
  }

  @Test
  public void hoverAndPressColourTheArrow() {
    Slider slider = new Slider(applet, false);
    slider.setBounds(0, 0, 200, 40);
    Screen.paint(applet);
    slider.mouseEntered(new Point(5, 5));
    // The arrow's colour is looked for in the middle band, y 15 to 25.
    assertTrue(Screen.has(Screen.paint(applet), Color.HIGHLIGHT, 0, 15, 200, 10));
    slider.mousePressed(new Point(5, 5));
    assertTrue(Screen.has(Screen.paint(applet), Color.ACTIVE, 0, 15, 200, 10));
    // Disabled while pressed, so the release is ignored and the slider stays pressed.
    slider.setEnabled(false);
    slider.mouseReleased(new Point(5, 5));
    assertTrue("a disabled slider ignores the mouse", slider.isPressed());
  }
}
