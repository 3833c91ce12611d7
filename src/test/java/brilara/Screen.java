package brilara;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import matti.gui.MApplet;

/** Paints an applet into an image and sends it mouse events, as a window would. */
public final class Screen {
  private Screen() {
  }

  public static MApplet applet() {
    MApplet applet = new MApplet();
    applet.setSize(400, 300);
    return applet;
  }

  /** The first paint also sets the controls up. */
  public static BufferedImage paint(MApplet applet) {
    // This type has no alpha, so has() can only match opaque colours.
    BufferedImage image = new BufferedImage(applet.getWidth(), applet.getHeight(), BufferedImage.TYPE_INT_RGB);
    applet.paint(image.getGraphics());
    return image;
  }

  public static void mouse(MApplet applet, int id, int x, int y) {
    // Every event is a press of the first button with no modifier keys, at time 0 and with a click
    // count of 1.
    applet.dispatchEvent(new MouseEvent(applet, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
  }

  public static void click(MApplet applet, int x, int y) {
    mouse(applet, MouseEvent.MOUSE_PRESSED, x, y);
    mouse(applet, MouseEvent.MOUSE_RELEASED, x, y);
    mouse(applet, MouseEvent.MOUSE_CLICKED, x, y);
  }

  /** Whether any pixel of the area has the colour. */
  public static boolean has(BufferedImage image, java.awt.Color color, int x, int y, int w, int h) {
    // The area must lie inside the image, or getRGB may throw.
    for (int i = x; i < x + w; i++) {
      for (int j = y; j < y + h; j++) {
        if (image.getRGB(i, j) == color.getRGB()) return true;
      }
    }
    return false;
  }
}
