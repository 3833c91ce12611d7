// Stand-in of the matti toolkit (not in the repo, served by no registry): a control that takes
// the keyboard focus once registered with MApplet.register.
package matti.gui.input;

public interface Focusable {
  boolean canGainFocus();

  void gainFocus();

  void loseFocus();

  void processKeyEvent(KeyEvent event);
}
