// Plain stand-in of the matti formula editor (not in the repo, served by no registry): a DrawContext
// whose colour can be set.
package matti.math.render;

import matti.formula.editor.DrawContext;
import matti.geom.Point;
import matti.gui.Color;
import matti.gui.GraphicsContext;

public class MathGraphics extends DrawContext {
  public MathGraphics(GraphicsContext g, Point origin) {
    super(g, origin);
  }

  public void setColor(Color color) {
    canvas.setColor(color);
  }
}
