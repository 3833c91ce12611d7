// Plain stand-in of the matti formula editor (not in the repo, served by no registry): a text handed
// between editors.
package matti.math.text;

import matti.formula.text.TextCursor;

public class MathText extends TextCursor {
  public MathText(TextCursor place) {
    super(place);
  }
}
