// Plain stand-in of the matti formula editor (not in the repo, served by no registry): the editor's
// caret, in front of the item at its place.
package matti.formula.editor;

import matti.formula.text.TextCursor;
import matti.geom.Bounds;
import matti.geom.Point;

public class Caret extends TextCursor {
  Caret(TextCursor place) {
    super(place);
  }

  public void draw(DrawContext context) {
    Bounds b = getItem().getBounds();
    int x = context.origin.x + b.x;
    context.canvas.drawLine(x, context.origin.y + b.y, x, context.origin.y + b.y + b.height);
  }

  /** On the baseline, relative to its start. */
  public Point getLocation() {
    return new Point(getItem().getBounds().x, 0);
  }
}
