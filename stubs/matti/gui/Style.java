// Stand-in of the matti toolkit (not in the repo, served by no registry): PLAIN draws no border.
package matti.gui;

public class Style {
  public static final Style PLAIN = new Style();
}
