// Stand-in of the matti toolkit (not in the repo, served by no registry).
package matti.geom;

public class Bounds extends Rect {
  public Bounds(int x, int y, int width, int height) {
    super(x, y, width, height);
  }

  public int getRight() {
    return x + width;
  }

  /** Distance from the point to the nearest point of these bounds; 0 inside. */
  public double distanceTo(Point p) {
    int dx = Math.max(0, Math.max(x - p.x, p.x - getRight()));
    int dy = Math.max(0, Math.max(y - p.y, p.y - (y + height)));
    return Math.sqrt(dx * dx + dy * dy);
  }
}
