/*
 * Checks the vertical thumb slider by calling its mouse handlers directly with points in its own
 * coordinates and reading getValue. Values run from 0 at the bottom to 100 at the top; a value set
 * before the first paint is applied. Dragging the thumb moves it and tells the listener of the
 * press, move and release, while a press off the thumb drags nothing. A click off the thumb moves
 * it a page. An attached appearance paints the thumb in its colour.
 */
package brilara.gui.slider;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import brilara.Screen;
import matti.geom.Point;
import matti.gui.Appearance;
import matti.gui.Color;
import matti.gui.MApplet;
import matti.gui.MCanvas;
import matti.gui.slider.AbstractSlider;
import matti.gui.slider.SliderListener;

public class SliderTest {
  private MApplet applet;
  private Slider slider;
  private final List<String> events = new ArrayList<>();

  /** A 120 pixel slider: the thumb's top travels from 0 (max) to 88 (min). */
  @Before
  public void setUp() {
    applet = Screen.applet();
    MCanvas panel = new MCanvas(applet);
    panel.setBounds(0, 0, 60, 200);
    slider = new Slider(panel);
    // The thumb is 120 - 88 = 32 pixels tall; the value 50 puts its top at 44, so it spans y 44 to
    // 76.
    slider.setBounds(10, 0, 30, 120);
    slider.setValue(50);
    slider.addSliderListener(new SliderListener() {
      public void sliderPressed(AbstractSlider s, boolean byUser) {
        events.add("pressed");
      }

      public void sliderMoved(AbstractSlider s, boolean byUser) {
        events.add("moved");
      }

      public void sliderReleased(AbstractSlider s, boolean byUser) {
        events.add("released");
      }
    });
    // The first paint sets the slider up and applies the value 50.
    Screen.paint(applet);
  }

  private static double valueAt(int thumbTop) {
    // The inverse of the thumb mapping: a top of 0 gives 100, 88 gives 0 and 44 gives 50.
    return 100 * (1 - thumbTop / 88.0);
  }

  @Test
  public void mapsValuesToTheThumbAndBack() {
    assertEquals("a value set before setup is applied", 50, slider.getValue(), 0.001);
    slider.setValue(37.5);
    assertEquals(37.5, slider.getValue(), 0.001);
    // Values below 0 stop at 0.
    slider.setValue(-10);
    assertEquals(0, slider.getValue(), 0.001);
  }

  @Test
  public void draggingTheThumbMovesItAndTells() {
    // The press at y 50 is 6 pixels into the thumb, so dragging to y 6 puts the top at 0, which is
    // 100.
    slider.mousePressed(new Point(15, 50));
    slider.mouseDragged(new Point(15, 6));
    slider.mouseReleased(new Point(15, 6));
    assertEquals(100, slider.getValue(), 0.001);
    assertEquals(List.of("pressed", "moved", "released"), events);
    // With the thumb now at y 0 to 32, y 110 is off it.
    slider.mousePressed(new Point(15, 110));
    slider.mouseDragged(new Point(15, 60));
    assertEquals("a press off the thumb drags nothing", 100, slider.getValue(), 0.001);
  }

  @Test
  public void aClickOffTheThumbPagesAFifthOfTheTrack() {
    slider.mousePressed(new Point(15, 50)); // a grab 6 pixels into the thumb is not kept
    events.clear();
    // A fifth of 98 is 19 in integer division, so the top moves from 44 to 63, a value of about
    // 28.41.
    slider.mouseClicked(new Point(15, 110));
    assertEquals(valueAt(44 + 98 / 5), slider.getValue(), 0.001);
    // Three clicks above the thumb reach the top, where the value stops at 100.
    slider.mouseClicked(new Point(15, 5));
    slider.mouseClicked(new Point(15, 5));
    slider.mouseClicked(new Point(15, 5));
    assertEquals(100, slider.getValue(), 0.001);
    // Each page click reports a press, a move and a release; only the first click's three are
    // checked.
    assertEquals(List.of("pressed", "moved", "released"), events.subList(0, 3));
  }

  @Test
  public void anAttachedAppearancePaintsTheThumb() {
    Color red = new Color(255, 0, 0);
    slider.setAttached(new Appearance(red, red));
    // The thumb for value 50 lies between y 44 and 76, across the slider's x 10 to 40.
    assertTrue(Screen.has(Screen.paint(applet), red, 10, 44, 30, 20));
  }
}
