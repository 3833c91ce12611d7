// Stand-in of the matti toolkit (not in the repo, served by no registry): the drawing surface
// under the name MComponents draw on.
package matti.gui;

import java.awt.Graphics2D;

public class MGraphics extends GraphicsContext {
  public MGraphics(Graphics2D g) {
    super(g);
  }
}
