// Stand-in of the matti toolkit (not in the repo, served by no registry): a lightweight control
// in a tree on an MApplet, which sets it up, paints it and hands it the mouse.
package matti.gui;

import java.util.ArrayList;
import java.util.List;

import matti.geom.Point;
import matti.geom.Rect;

public class MComponent {
  /** The bounds, relative to the parent (or to the applet for a component without one). */
  public int x, y, width, height;
  private final MApplet applet;
  private final MComponent parent;
  final List<MComponent> children = new ArrayList<>();
  boolean visible = true;
  boolean setup;
  private Border border = Border.PLAIN;
  private Color background;

  public MComponent(MApplet applet) {
    this.applet = applet;
    this.parent = null;
    applet.adopt(this);
  }

  public MComponent(MComponent parent) {
    this.applet = parent.getApplet();
    this.parent = parent;
    applet.adopt(this);
  }

  public void setBounds(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    setSize(width, height);
  }

  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
    repaint();
  }

  public void setLocation(Point p) {
    x = p.x;
    y = p.y;
    repaint();
  }

  public Point getLocation() {
    return new Point(x, y);
  }

  public Rect getBounds() {
    return new Rect(x, y, width, height);
  }

  public int getWidth() {
    return width;
  }

  public MComponent getParent() {
    return parent;
  }

  public MApplet getApplet() {
    return applet;
  }

  public MComponent getRoot() {
    return parent == null ? this : parent.getRoot();
  }

  public MGraphics getGraphics() {
    return applet.getMGraphics();
  }

  /** A component made visible goes in front of its siblings. */
  public void setVisible(boolean visible) {
    this.visible = visible;
    if (visible) {
      List<MComponent> siblings = parent == null ? applet.top : parent.children;
      siblings.remove(this);
      siblings.add(this);
    }
    repaint();
  }

  public void setBorder(Border border) {
    this.border = border;
  }

  public Border getBorder() {
    return border;
  }

  public void setBackground(Color background) {
    this.background = background;
  }

  /** Until one is set, the parent's background, or the applet's for a component without one. */
  public Color getBackground() {
    if (background != null) return background;
    return parent == null ? applet.getDefaultBackground() : parent.getBackground();
  }

  public void repaint() {
    applet.repaint();
  }

  public boolean isSetup() {
    return setup;
  }

  public boolean isDisplayed() {
    return setup;
  }

  public boolean isShowing() {
    return setup && visible && (parent == null || parent.isShowing());
  }

  protected void draw(MGraphics g) {
    g.setColor(getBackground());
    g.fillRect(0, 0, width, height);
  }

  protected void setupComponent() {
  }

  public void mouseClicked(Point p) {
  }

  public void mousePressed(Point p) {
  }

  public void mouseReleased(Point p) {
  }

  public void mouseDragged(Point p) {
  }

  public void mouseMoved(Point p) {
  }

  public void mouseEntered(Point p) {
  }

  public void mouseExited(Point p) {
  }
}
