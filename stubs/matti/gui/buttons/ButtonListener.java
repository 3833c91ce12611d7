// Stand-in of the matti toolkit (not in the repo, served by no registry).
package matti.gui.buttons;

public interface ButtonListener {
  void buttonPressed(Button button);

  void buttonReleased(Button button);
}
