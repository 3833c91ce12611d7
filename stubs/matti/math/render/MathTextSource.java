// Plain stand-in of the matti formula editor (not in the repo, served by no registry).
package matti.math.render;

import matti.math.text.MathText;

public interface MathTextSource {
  MathText getMathText();
}
