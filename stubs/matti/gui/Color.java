// Stand-in of the matti toolkit (not in the repo, served by no registry): a java.awt.Color.
package matti.gui;

public class Color extends java.awt.Color {
  public static final Color DEFAULT = new Color(0, 0, 0);
  public static final Color ACTIVE = new Color(200, 40, 40);
  public static final Color HIGHLIGHT = new Color(40, 90, 200);

  public Color(int r, int g, int b) {
    super(r, g, b);
  }
}
