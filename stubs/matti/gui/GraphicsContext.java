// Stand-in of the matti toolkit (not in the repo, served by no registry): the drawing surface
// under the name the matti.gui.Component family draws on.
package matti.gui;

import java.awt.Graphics2D;

public class GraphicsContext extends Canvas {
  public GraphicsContext(Graphics2D g) {
    super(g);
  }
}
