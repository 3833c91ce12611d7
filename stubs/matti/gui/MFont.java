// Stand-in of the matti toolkit (not in the repo, served by no registry): a java.awt.Font.
package matti.gui;

public class MFont extends java.awt.Font {
  public MFont(String name, int style, int size) {
    super(name, style, size);
  }
}
