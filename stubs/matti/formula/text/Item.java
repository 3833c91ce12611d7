// Plain stand-in of the matti formula editor (not in the repo, served by no registry): one thing in a
// text, drawn as its mark where the layout put it.
package matti.formula.text;

import java.awt.FontMetrics;

import matti.formula.editor.DrawContext;
import matti.geom.Bounds;
import matti.geom.Point;
import matti.gui.MFont;

public class Item {
  private final String mark;
  private MFont font;
  private Bounds bounds = new Bounds(0, 0, 0, 0);

  protected Item(String mark) {
    this.mark = mark;
  }

  /** Draws nothing until laid out. */
  public void draw(DrawContext context) {
    if (font == null) return;
    context.canvas.setFont(font);
    context.canvas.drawString(mark, new Point(context.origin.x + bounds.x, context.origin.y));
  }

  /** Relative to the start of the text's baseline. */
  public Bounds getBounds() {
    return bounds;
  }

  /** Places the item at x on the baseline; returns where the next one starts. */
  public int layout(MFont font, FontMetrics metrics, int x) {
    this.font = font;
    bounds = new Bounds(x, -metrics.getAscent(), metrics.stringWidth(mark), metrics.getAscent() + metrics.getDescent());
    return bounds.getRight();
  }
}
