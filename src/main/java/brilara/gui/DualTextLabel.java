/*
 * Paints two strings as one block through drawTexts, optionally over a background fill, placed at
 * the left, centre or right of the component's width, with its vertical position taken from half
 * the component height.
 */
package brilara.gui;

import matti.geom.Point;
import matti.gui.Color;
import matti.gui.Component;
import matti.gui.GraphicsContext;
import matti.util.Numbers;

public class DualTextLabel extends Component {
  String firstText;
  String secondText;
  Color textColor = Color.DEFAULT;
  boolean centered = false;
  boolean rightAligned = false;
  boolean transparent = false;
  
  public void draw( GraphicsContext g ) {
    // When transparent, the background is left unpainted so whatever lies beneath shows through.
    if(!transparent) {
      g.setColor(getBackground());
      g.fill(getSize().toRectangle(0,0));
    }
    // Text is drawn only when both strings are non-empty; otherwise only the background is
    // painted.
    if(firstText != null && firstText.length() > 0 && secondText != null && secondText.length() > 0) {
      // The wider string sets the block width, so both strings are aligned together.
      int width = Math.max(g.stringWidth(firstText),g.stringWidth(secondText));
      int x;
      // Right alignment takes precedence over centring, and negative offsets clamp to 0; e.g.
      // width 100 with text width 40 centred gives x = round(30.0) = 30.
      if(rightAligned) x = Math.max(0,super.width - width);
      else if(centered) x = Math.max(0,Numbers.round((super.width-width)/2.0));
      else x = 0;
      // Starts from the vertical middle and moves up by an eighth of the combined text height.
      int y = height / 2 - g.textHeight(firstText, secondText)/8;
      g.setColor(textColor);
      g.drawTexts(new Point(x,y),firstText,secondText);
    }
  }
  
  public void setTextColor( Color color ) {
    textColor = color;
  }
  
  public void setTexts( String first, String second ) {
    firstText = first;
    secondText = second;
    repaint();
  }
  
  public DualTextLabel( Component parent, String first, String second ) {
    super(parent);
    firstText = first;
    secondText = second;
  }
}
