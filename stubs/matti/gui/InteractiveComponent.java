// Stand-in of the matti toolkit (not in the repo, served by no registry).
package matti.gui;

public class InteractiveComponent extends Component {
  public InteractiveComponent(MApplet applet) {
    super(applet);
  }

  public InteractiveComponent(Component parent) {
    super(parent);
  }
}
