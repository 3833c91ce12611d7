// Stand-in of the matti toolkit (not in the repo, served by no registry).
package matti.gui;

public class MCanvas extends MComponent {
  public MCanvas(MApplet applet) {
    super(applet);
  }

  public MCanvas(MComponent parent) {
    super(parent);
  }
}
