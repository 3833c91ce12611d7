// The library's one short example: a window holding an MApplet with each control placed on it.
// Every listener prints one line an event on standard output.
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import brilara.gui.DualTextLabel;
import brilara.gui.MathLabel;
import brilara.gui.lists.DropDownListBox;
import brilara.gui.lists.ListBox;
import brilara.gui.lists.ListBoxListener;
import brilara.gui.lists.ListItem;
import brilara.gui.objects.Meter;
import brilara.slider.SliderListener;
import matti.geom.Point;
import matti.gui.MApplet;
import matti.gui.MCanvas;
import matti.gui.MComponent;
import matti.gui.MGraphics;
import matti.gui.slider.AbstractSlider;

/**
 * All controls are made in main and kept in locals; the listeners reach the slider, meter and
 * label through the effectively final locals they capture.
 */
public class Example {
  /** The meter the library's caller hands in: a bar filled up to the value. */
  static class Bar extends Meter {
    Bar(MComponent parent) {
      super(parent);
    }

    public void drawMeter(MGraphics g) {
      // The fill is the value's share of the range times the height, rounded; with a range of 0 to
      // 100, value 25 and height 150 that is 37.5, so 38 pixels.
      int filled = (int) Math.round(height * (value - minValue) / (maxValue - minValue));
      g.setFill(getFGFill());
      // The rectangle starts at height - filled and runs to the bottom edge, so the bar grows
      // upward as the value rises.
      g.fillRect(0, height - filled, width, filled);
    }
  }

  public static void main(String[] args) {
    MApplet applet = new MApplet();

    ListBox list = new ListBox(applet);
    // The zero height is not kept: the list box test reads the height back after painting as two
    // pixels plus one row per visible line.
    list.setBounds(10, 10, 150, 0);
    list.setVisibleLines(5);
    // Twelve items with five visible lines, so the list scrolls; each item's value is its number.
    for (int i = 1; i <= 12; i++) list.addItem("Item " + i, i);
    list.addListener(new ListBoxListener() {
      public void listItemSelected(ListBox src, ListItem item) {
        System.out.println("list box: selected " + item.name);
      }

      // The listener needs both methods, so this one is empty; the drop-down's one-method listener
      // below can be a lambda.
      public void mouseExitedListBox(Point pt) {
      }
    });

    DropDownListBox dropDown = new DropDownListBox(applet);
    dropDown.setBounds(180, 10, 150, 22);
    dropDown.addItem("Red", "#f00");
    dropDown.addItem("Green", "#0f0");
    dropDown.addItem("Blue", "#00f");
    dropDown.addListener((box, item) -> System.out.println("drop-down list box: chose " + item.name));

    // The slider and meter are children of this canvas, so their bounds are relative to it.
    MCanvas panel = new MCanvas(applet);
    panel.setBounds(10, 130, 80, 170);
    brilara.gui.slider.Slider thumbSlider = new brilara.gui.slider.Slider(panel);
    thumbSlider.setBounds(0, 0, 30, 170);
    // The meter is only set from the slider in sliderMoved, so until the first move it shows its
    // own starting value.
    thumbSlider.setValue(25);
    Bar meter = new Bar(panel);
    meter.setBounds(45, 10, 20, 150);
    // Giving the meter its own background fill makes each paint clear the area before the bar is
    // drawn.
    meter.setBackground(meter.getBGFill());
    // Fully qualified because the imported SliderListener belongs to the other Slider class, used
    // for the arrow below.
    thumbSlider.addSliderListener(new matti.gui.slider.SliderListener() {
      public void sliderPressed(AbstractSlider s, boolean byUser) {
        System.out.println("thumb slider: pressed");
      }

      public void sliderMoved(AbstractSlider s, boolean byUser) {
        // The slider's values run from 0 to 100 like the meter's default range, so the value is
        // copied as is; repaint shows the new bar.
        meter.setValue(thumbSlider.getValue());
        meter.repaint();
        System.out.println("thumb slider: value " + Math.round(thumbSlider.getValue()) + ", meter " + Math.round(meter.getValue()));
      }

      public void sliderReleased(AbstractSlider s, boolean byUser) {
        System.out.println("thumb slider: released");
      }
    });

    // False makes the slider horizontal; it grows rightward from its left edge.
    brilara.slider.Slider arrow = new brilara.slider.Slider(applet, false);
    arrow.setBounds(180, 60, 230, 70);
    arrow.setLength(5);
    // The label is a child of the arrow, so its bounds are relative to it.
    DualTextLabel stepLabel = new DualTextLabel(arrow, "step", "5");
    stepLabel.setBounds(0, 0, 40, 34);
    // The label then follows the arrow's head: with a 40 pixel wide label and the head at 95, the
    // label sits at x 55.
    arrow.setTarget(stepLabel, true);
    arrow.addListener(new SliderListener() {
      public void onPress(brilara.slider.Slider s) {
        System.out.println("arrow slider: pressed");
      }

      public void onDrag(brilara.slider.Slider s) {
        // While dragging, the label shows the step for the length so far; on release it shows the
        // step after snapping.
        stepLabel.setTexts("step", String.valueOf(s.getStep()));
        System.out.println("arrow slider: length " + s.getLength());
      }

      public void onRelease(brilara.slider.Slider s) {
        stepLabel.setTexts("step", String.valueOf(s.getStep()));
        System.out.println("arrow slider: released at step " + s.getStep());
      }
    });

    MathLabel formula = new MathLabel(applet, "x^2+y^2=r^2");
    formula.setBounds(180, 150, 230, 40);

    Frame frame = new Frame("brilara controls");
    frame.add(applet);
    frame.setSize(440, 340);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // A plain AWT Frame does not close itself, so the window's close button ends the program
        // here.
        System.exit(0);
      }
    });
    // Shown last, once every control is placed.
    frame.setVisible(true);
  }
}
