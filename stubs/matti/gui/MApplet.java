// Stand-in of the matti toolkit (not in the repo, served by no registry): the panel that holds
// the controls. On its first paint it sets up every control in creation order; it paints them
// through Java2D, and turns AWT mouse and key events into the controls' own calls.
package matti.gui;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import matti.geom.Point;
import matti.gui.input.Focusable;
import matti.gui.input.KeyEvent;

public class MApplet extends Panel {
  private static final Color BACKGROUND = new Color(236, 233, 216);
  private final List<MComponent> created = new ArrayList<>();
  /** The components without a parent, the last one painted on top. */
  final List<MComponent> top = new ArrayList<>();
  private final List<Focusable> focusables = new ArrayList<>();
  private final BufferedImage scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
  private MComponent pressed;
  private MComponent hovered;
  private Focusable focused;

  public MApplet() {
    setBackground(BACKGROUND);
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        requestFocus();
        press(e);
      }

      public void mouseReleased(MouseEvent e) {
        if (pressed != null) pressed.mouseReleased(local(pressed, e));
      }

      public void mouseClicked(MouseEvent e) {
        if (pressed != null) pressed.mouseClicked(local(pressed, e));
      }

      public void mouseMoved(MouseEvent e) {
        MComponent c = hover(e);
        if (c != null) c.mouseMoved(local(c, e));
      }

      public void mouseDragged(MouseEvent e) {
        hover(e);
        if (pressed != null) pressed.mouseDragged(local(pressed, e));
      }

      public void mouseExited(MouseEvent e) {
        if (hovered != null) hovered.mouseExited(local(hovered, e));
        hovered = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
    addKeyListener(new KeyAdapter() {
      public void keyPressed(java.awt.event.KeyEvent e) {
        if (focused != null) focused.processKeyEvent(new KeyEvent(e.getKeyCode()));
      }
    });
  }

  void adopt(MComponent c) {
    created.add(c);
    (c.getParent() == null ? top : c.getParent().children).add(c);
  }

  public Color getDefaultBackground() {
    return BACKGROUND;
  }

  /** A surface to measure text with outside painting. */
  public MGraphics getMGraphics() {
    return new MGraphics(scratch.createGraphics());
  }

  /** The popup paints over the others once it is made visible, so showing it only repaints. */
  public void showPopup(MComponent owner) {
    repaint();
  }

  public void hidePopup() {
    repaint();
  }

  public void register(Focusable focusable) {
    focusables.add(focusable);
  }

  public void update(Graphics g) {
    paint(g);
  }

  public void paint(Graphics g) {
    // An index loop, so that components made during another's setup are set up too.
    for (int i = 0; i < created.size(); i++) {
      MComponent c = created.get(i);
      if (!c.setup) {
        c.setup = true;
        c.setupComponent();
      }
    }
    BufferedImage buffer = new BufferedImage(Math.max(1, getWidth()), Math.max(1, getHeight()), BufferedImage.TYPE_INT_RGB);
    Graphics2D bg = buffer.createGraphics();
    bg.setColor(getBackground());
    bg.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());
    paint(bg, top);
    bg.dispose();
    g.drawImage(buffer, 0, 0, null);
  }

  private static void paint(Graphics2D g, List<MComponent> list) {
    for (MComponent c : list) {
      if (!c.visible) continue;
      Graphics2D cg = (Graphics2D) g.create(c.x, c.y, c.width, c.height);
      MGraphics mg = new MGraphics(cg);
      c.draw(mg);
      c.getBorder().paint(mg, c.width, c.height);
      paint(cg, c.children);
      cg.dispose();
    }
  }

  /** The topmost visible component under the point, given in the list's parent's coordinates. */
  private static MComponent hit(List<MComponent> list, int x, int y) {
    for (int i = list.size() - 1; i >= 0; i--) {
      MComponent c = list.get(i);
      if (c.visible && c.getBounds().contains(x, y)) {
        MComponent child = hit(c.children, x - c.x, y - c.y);
        return child != null ? child : c;
      }
    }
    return null;
  }

  private static Point local(MComponent c, MouseEvent e) {
    Point p = new Point(e.getX(), e.getY());
    for (MComponent at = c; at != null; at = at.getParent()) {
      p.translate(-at.x, -at.y);
    }
    return p;
  }

  private void press(MouseEvent e) {
    pressed = hit(top, e.getX(), e.getY());
    for (MComponent c = pressed; c != null; c = c.getParent()) {
      if (focusables.contains(c) && ((Focusable) c).canGainFocus()) {
        if (focused != c) {
          if (focused != null) focused.loseFocus();
          focused = (Focusable) c;
          focused.gainFocus();
        }
        break;
      }
    }
    if (pressed != null) pressed.mousePressed(local(pressed, e));
  }

  private MComponent hover(MouseEvent e) {
    MComponent c = hit(top, e.getX(), e.getY());
    if (c != hovered) {
      if (hovered != null) hovered.mouseExited(local(hovered, e));
      hovered = c;
      if (c != null) c.mouseEntered(local(c, e));
    }
    return c;
  }
}
