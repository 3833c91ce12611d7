// Stand-in of the matti toolkit (not in the repo, served by no registry): the thumb of a slider,
// painted with its Appearance when it has one, else in its colour.
package matti.gui.slider;

import matti.geom.Rect;
import matti.gui.Appearance;
import matti.gui.Color;
import matti.gui.MGraphics;

public class SliderThumb extends Rect {
  public Color color;
  private Appearance appearance;

  public SliderThumb(Rect bounds) {
    super(bounds.x, bounds.y, bounds.width, bounds.height);
  }

  public void setAppearance(Appearance appearance) {
    this.appearance = appearance;
  }

  public void draw(MGraphics g, boolean dragging) {
    (appearance != null ? appearance : new Appearance(color, color)).paint(g, this, dragging);
  }
}
