// Stand-in of the matti toolkit (not in the repo, served by no registry).
package matti.geom;

public class Rectangle extends Rect {
  public Rectangle(int x, int y, int width, int height) {
    super(x, y, width, height);
  }
}
