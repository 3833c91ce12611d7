/*
 * Shows a formula held in a MathEditor. Setting text stores it in the editor and calls format,
 * which lays the editor out and computes initialPoint from the alignment mode and the current
 * component size. Draw then renders the editor at that point in the foreground colour.
 * Constructors run initialize before setText, so the editor exists before any text arrives, and
 * setupComponent reformats once the component is set up. With ALIGN_NONE, format keeps whatever
 * point setInitialPoint last stored.
 */
package brilara.gui;

import matti.geom.Point;
import matti.gui.Component;
import matti.gui.GraphicsContext;
import matti.gui.MApplet;
import matti.gui.Style;
import matti.math.render.MathGraphics;
import matti.math.render.MathTextSource;
import matti.math.text.MathText;
import matti.util.Numbers;

import brilara.text.tools.MathEditor;

public class MathLabel extends Component {
  
  public static final int ALIGN_NONE   = 0;
  public static final int ALIGN_LEFT   = 1;
  public static final int ALIGN_CENTER = 2;
  public static final int ALIGN_RIGHT  = 3;
  
  protected MathEditor editor;
  /**
   * One of the ALIGN_ constants; any other value leaves initialPoint untouched by format.
   */
  private int align = ALIGN_LEFT;
  private Point initialPoint;
  private String initialText;
  
  protected void draw( GraphicsContext g ) {
    if(editor != null) {
      MathGraphics mg = new MathGraphics(g,initialPoint);
      mg.setColor(getForeground());
      editor.drawText(mg,false);
    }
  }
  
  public void format() {
    editor.format();
    // The baseline sits at half the component height for every alignment mode.
    int offset = Numbers.round(0.5*height);
    switch(align) {
      case ALIGN_NONE: break;
      case ALIGN_LEFT:
        initialPoint = new Point(5,offset);
        break;
      case ALIGN_CENTER:
        // Centres the laid-out formula; e.g. width 200 and editor width 80 give x = round(60.0) =
        // 60.
        initialPoint = new Point(Numbers.round(0.5*(width - editor.getWidth())),offset);
        break;
      case ALIGN_RIGHT:
        // The right edge is pulled in by 4 pixels when a border is drawn.
        initialPoint = new Point(width - editor.getWidth() - (hasBorder()?4:0),offset);
        break;
    }
  }
  
  public MathEditor getMathEditor() {
    return editor;
  }
  
  public MathText getText() {
    // Reads the content through the editor's MathTextSource view.
    return ((MathTextSource)editor).getMathText();
  }
  
  private final void initialize() {
    editor = new MathEditor();
    initialPoint = new Point(0,0);
    initialText = "";
    // Without a parent component, the background comes from the applet default; otherwise it is
    // inherited from the parent.
    if(getParent() == null) {
      setBackground(getApplet().getDefaultBackground());
    } else {
      setBackground(getParent().getBackground());
    }
    setStyle(Style.PLAIN);
  }
  
  public void setAlign( int align ) {
    this.align = align;
    // Reformat so the new alignment takes effect.
    format();
  }
  
  public void setFontNumber( int number ) {
    editor.setFontNumber(number);
    format();
  }
  
  public void setInitialPoint( Point point ) {
    // A null point falls back to the origin.
    if(point == null) point = new Point(0,0);
    initialPoint = point;
  }
  
  public void setText( String text ) {
    // Null is treated as empty text.
    if(text == null) text = "";
    editor.setText(text);
    format();
    // Repaint only when visible; format has already updated the layout either way.
    if(isShowing()) {
      repaint();
    }
  }
  
  public void setText( MathText text ) {
    if(text != null) {
      editor.setText(text);
    } else {
      // A null MathText clears the editor.
      editor.resetText();
    }
    format();
    if(isShowing()) {
      repaint();
    }
  }
  
  protected void setupComponent() {
    format();
  }
  
  public MathLabel( MApplet base ) {
    super(base);
    initialize();
  }
  
  public MathLabel( MApplet base, String text ) {
    this(base);
    setText(text);
  }
  
  public MathLabel( Component parent ) {
    super(parent);
    initialize();
  }
  
  public MathLabel( Component parent, String text ) {
    this(parent);
    setText(text);
  }
}
