// Stand-in of the matti toolkit (not in the repo, served by no registry): an MComponent that
// draws on a GraphicsContext.
package matti.gui;

import matti.geom.Size;

public class Component extends MComponent {
  public Component(MApplet applet) {
    super(applet);
  }

  public Component(Component parent) {
    super(parent);
  }

  protected void draw(MGraphics g) {
    draw((GraphicsContext) g);
  }

  /** Paints the background. */
  protected void draw(GraphicsContext g) {
    g.setColor(getBackground());
    g.fillRect(0, 0, width, height);
  }

  public Size getSize() {
    return new Size(width, height);
  }

  public Color getForeground() {
    return Color.DEFAULT;
  }

  public void setStyle(Style style) {
    if (style == Style.PLAIN) setBorder(Border.PLAIN);
  }

  public boolean hasBorder() {
    return getBorder() != Border.PLAIN;
  }

  public boolean isInitialized() {
    return isSetup();
  }

  /** Focus goes only to the Focusables registered with the applet, so this changes nothing. */
  public void setFocusable(boolean focusable) {
  }
}
