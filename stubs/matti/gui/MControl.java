// Stand-in of the matti toolkit (not in the repo, served by no registry).
package matti.gui;

public class MControl extends MComponent {
  public MControl(MApplet applet) {
    super(applet);
  }

  public MControl(MComponent parent) {
    super(parent);
  }
}
