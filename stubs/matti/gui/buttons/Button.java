// Stand-in of the matti toolkit (not in the repo, served by no registry): the base of the buttons.
package matti.gui.buttons;

import matti.gui.MComponent;
import matti.gui.MControl;

public class Button extends MControl {
  public Button(MComponent parent) {
    super(parent);
  }
}
