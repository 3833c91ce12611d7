// Stand-in of the matti toolkit (not in the repo, served by no registry): a java.awt.Polygon.
package matti.geom;

public class Polygon extends java.awt.Polygon {
  public Polygon(Point[] points, int n) {
    for (int i = 0; i < n; i++) {
      addPoint(points[i].x, points[i].y);
    }
  }
}
