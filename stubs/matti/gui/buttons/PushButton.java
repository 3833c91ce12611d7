// Stand-in of the matti toolkit (not in the repo, served by no registry): a button that is pressed
// while the mouse is held on it, and tells its listeners of the press and the release.
package matti.gui.buttons;

import java.util.ArrayList;
import java.util.List;

import matti.geom.Point;
import matti.gui.MComponent;

public class PushButton extends Button {
  private final List<ButtonListener> listeners = new ArrayList<>();
  private boolean pressed;
  private boolean active = true;

  public PushButton(MComponent parent) {
    super(parent);
  }

  public void addButtonListener(ButtonListener listener) {
    listeners.add(listener);
  }

  public boolean isPressed() {
    return pressed;
  }

  /** An inactive button ignores the mouse. */
  public void setActive(boolean active) {
    this.active = active;
    pressed = pressed && active;
    repaint();
  }

  public void mousePressed(Point p) {
    if (!active) return;
    pressed = true;
    repaint();
    for (ButtonListener l : listeners) l.buttonPressed(this);
  }

  /** Dragged off the button, it springs back; back on it, it is pressed again. */
  public void mouseDragged(Point p) {
    if (!active) return;
    pressed = p.x >= 0 && p.y >= 0 && p.x < width && p.y < height;
    repaint();
  }

  /** A release off the button ends the press without telling the listeners. */
  public void mouseReleased(Point p) {
    if (!pressed) return;
    pressed = false;
    repaint();
    for (ButtonListener l : listeners) l.buttonReleased(this);
  }
}
