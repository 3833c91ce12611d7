// Stand-in of the matti toolkit (not in the repo, served by no registry): a java.awt.Rectangle.
package matti.geom;

public class Rect extends java.awt.Rectangle {
  public Rect(int x, int y, int width, int height) {
    super(x, y, width, height);
  }
}
