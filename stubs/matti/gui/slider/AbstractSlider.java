// Stand-in of the matti toolkit (not in the repo, served by no registry): the state a slider
// keeps, the end of a drag on release, and its listeners.
package matti.gui.slider;

import java.util.ArrayList;
import java.util.List;

import matti.geom.Point;
import matti.geom.Rect;
import matti.gui.Color;
import matti.gui.Colors;
import matti.gui.MComponent;
import matti.gui.MControl;

public abstract class AbstractSlider extends MControl {
  protected Rect track;
  protected SliderThumb thumb;
  protected boolean dragging;
  protected double min = 0, max = 100, value;
  protected Color thumbColor = Colors.FACE;
  private final List<SliderListener> listeners = new ArrayList<>();

  public AbstractSlider(MComponent parent) {
    super(parent);
  }

  public void addSliderListener(SliderListener listener) {
    listeners.add(listener);
  }

  public void mouseReleased(Point p) {
    if (!dragging) return;
    dragging = false;
    repaint();
    fireReleased(true);
  }

  protected void firePressed(boolean byUser) {
    for (SliderListener l : listeners) l.sliderPressed(this, byUser);
  }

  protected void fireMoved(boolean byUser) {
    for (SliderListener l : listeners) l.sliderMoved(this, byUser);
  }

  protected void fireReleased(boolean byUser) {
    for (SliderListener l : listeners) l.sliderReleased(this, byUser);
  }
}
