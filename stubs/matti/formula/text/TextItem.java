// Plain stand-in of the matti formula editor (not in the repo, served by no registry): one character.
package matti.formula.text;

public class TextItem extends Item {
  public TextItem(char c) {
    super(String.valueOf(c));
  }
}
