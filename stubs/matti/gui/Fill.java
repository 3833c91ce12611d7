// Stand-in of the matti toolkit (not in the repo, served by no registry): colours to fill with.
package matti.gui;

public class Fill extends Color {
  public static final Fill BLACK = new Fill(0, 0, 0);
  public static final Fill SELECTION = new Fill(10, 36, 106);
  public static final Fill WHITE = new Fill(255, 255, 255);
  public static final Fill TRACK = new Fill(230, 228, 224);
  public static final Fill BUTTON_FACE = new Fill(212, 208, 200);
  public static final Fill SHADOW = new Fill(128, 128, 128);
  public static final Fill FOREGROUND = new Fill(0, 90, 160);

  public Fill(int r, int g, int b) {
    super(r, g, b);
  }
}
