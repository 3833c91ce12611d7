// Stand-in of the matti toolkit (not in the repo, served by no registry): how a slider thumb is
// painted, a face colour inside a 3D edge that sinks while the thumb is dragged.
package matti.gui;

import matti.geom.Rect;

public class Appearance {
  private final Color face;
  private final Color edge;

  public Appearance(Color face, Color edge) {
    this.face = face;
    this.edge = edge;
  }

  public void paint(MGraphics g, Rect bounds, boolean pressed) {
    g.setColor(face);
    g.fill(bounds);
    g.setColor(edge);
    g.draw3DRect(new Rect(bounds.x, bounds.y, bounds.width - 1, bounds.height - 1), !pressed);
  }
}
