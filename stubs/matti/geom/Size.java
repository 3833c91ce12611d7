// Stand-in of the matti toolkit (not in the repo, served by no registry): a java.awt.Dimension.
package matti.geom;

public class Size extends java.awt.Dimension {
  public Size(int width, int height) {
    super(width, height);
  }

  public Rectangle toRectangle(int x, int y) {
    return new Rectangle(x, y, width, height);
  }
}
