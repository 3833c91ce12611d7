// Plain stand-in of the matti formula editor (not in the repo, served by no registry): lays a text out
// in one line, with the metrics of a font whose size the text's font number gives.
package matti.formula.editor;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import matti.formula.text.TextCursor;
import matti.geom.Point;
import matti.gui.MFont;

public class FormulaLayout {
  private static final Graphics2D METRICS = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
  private TextCursor data;
  private Point size = new Point(0, 0);
  private int width;

  public void setData(TextCursor data) {
    this.data = new TextCursor(data);
  }

  /** Does nothing while there is no text. */
  public void layout() {
    if (data == null) return;
    MFont font = new MFont("Serif", Font.PLAIN, 12 + 2 * data.getFontNumber());
    FontMetrics metrics = METRICS.getFontMetrics(font);
    TextCursor at = new TextCursor(data);
    int x = at.first().layout(font, metrics, 0);
    while (!at.isAtEnd()) {
      x = at.next().layout(font, metrics, x);
    }
    width = x;
    size = new Point(metrics.getAscent(), metrics.getDescent());
  }

  /** x: the height above the baseline, y: below it. */
  public Point getSize() {
    return size;
  }

  public int getWidth() {
    return width;
  }
}
