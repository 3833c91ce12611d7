// Stand-in of the matti toolkit (not in the repo, served by no registry): the colours of the controls.
package matti.gui;

public interface Colors {
  Color SELECTION = new Color(10, 36, 106);
  Color FACE = new Color(212, 208, 200);
  Color LIGHT = new Color(255, 255, 255);
  Color DARK = new Color(64, 64, 64);
  Color SHADOW = new Color(128, 128, 128);
}
