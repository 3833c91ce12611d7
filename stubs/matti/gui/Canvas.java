// Stand-in of the matti toolkit (not in the repo, served by no registry): a drawing surface that
// hands every call on to a java.awt.Graphics2D.
package matti.gui;

import java.awt.Graphics2D;

import matti.geom.Point;
import matti.geom.Polygon;
import matti.geom.Rect;

public class Canvas {
  protected final Graphics2D g;

  public Canvas(Graphics2D g) {
    this.g = g;
  }

  public void setColor(Color color) {
    g.setColor(color);
  }

  public void setFill(Fill fill) {
    g.setColor(fill);
  }

  public void setFont(MFont font) {
    g.setFont(font);
  }

  public int getFontHeight() {
    return g.getFontMetrics().getHeight();
  }

  public void fill(Rect r) {
    g.fillRect(r.x, r.y, r.width, r.height);
  }

  public void fillRect(int x, int y, int width, int height) {
    g.fillRect(x, y, width, height);
  }

  public void drawRect(Rect r) {
    g.drawRect(r.x, r.y, r.width, r.height);
  }

  public void draw3DRect(Rect r, boolean raised) {
    g.draw3DRect(r.x, r.y, r.width, r.height, raised);
  }

  public void drawLine(int x1, int y1, int x2, int y2) {
    g.drawLine(x1, y1, x2, y2);
  }

  public void fillPolygon(Polygon polygon) {
    g.fillPolygon(polygon);
  }

  public void drawString(String text, Point baseline) {
    g.drawString(text, baseline.x, baseline.y);
  }

  public int stringWidth(String text) {
    return g.getFontMetrics().stringWidth(text);
  }

  /** The height of the two texts set one above the other. */
  public int textHeight(String first, String second) {
    return 2 * getFontHeight();
  }

  /** Draws first with its baseline at p and second one line below it. */
  public void drawTexts(Point p, String first, String second) {
    g.drawString(first, p.x, p.y);
    g.drawString(second, p.x, p.y + getFontHeight());
  }
}
