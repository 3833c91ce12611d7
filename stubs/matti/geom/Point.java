// Stand-in of the matti toolkit (not in the repo, served by no registry): a java.awt.Point.
package matti.geom;

public class Point extends java.awt.Point {
  public Point(int x, int y) {
    super(x, y);
  }

  public Point add(Point other) {
    return new Point(x + other.x, y + other.y);
  }
}
