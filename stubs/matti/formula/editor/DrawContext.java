// Plain stand-in of the matti formula editor (not in the repo, served by no registry): where a text is
// drawn, its baseline starting at origin.
package matti.formula.editor;

import matti.geom.Point;
import matti.gui.Canvas;

public class DrawContext {
  public final Canvas canvas;
  public final Point origin;

  public DrawContext(Canvas canvas, Point origin) {
    this.canvas = canvas;
    this.origin = origin;
  }
}
