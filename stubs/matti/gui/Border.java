// Stand-in of the matti toolkit (not in the repo, served by no registry): a frame of a few pixels
// that the applet paints around a component after the component's own draw.
package matti.gui;

public class Border {
  public static final Border PLAIN = new Border(0);
  public static final Border LIST = new Border(1);
  public static final Border LOWERED = new Border(2);

  private final int size;

  private Border(int size) {
    this.size = size;
  }

  public int getTop() {
    return size;
  }

  public int getRight() {
    return size;
  }

  public int getBottom() {
    return size;
  }

  void paint(MGraphics g, int width, int height) {
    for (int i = 0; i < size; i++) {
      g.setColor(i == 0 ? Colors.SHADOW : Colors.DARK);
      g.drawLine(i, i, width - 1 - i, i);
      g.drawLine(i, i, i, height - 1 - i);
      g.setColor(size == 1 ? Colors.SHADOW : i == 0 ? Colors.LIGHT : Colors.FACE);
      g.drawLine(i, height - 1 - i, width - 1 - i, height - 1 - i);
      g.drawLine(width - 1 - i, i, width - 1 - i, height - 1 - i);
    }
  }
}
