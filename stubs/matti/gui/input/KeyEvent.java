// Stand-in of the matti toolkit (not in the repo, served by no registry): a key press, with the
// java.awt.event.KeyEvent key code.
package matti.gui.input;

public class KeyEvent {
  public int keyCode;

  public KeyEvent(int keyCode) {
    this.keyCode = keyCode;
  }
}
