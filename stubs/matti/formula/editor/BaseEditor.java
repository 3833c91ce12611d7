// Plain stand-in of the matti formula editor (not in the repo, served by no registry): edits a text at
// its caret. Each element is inserted as its marks, the caret put inside it; with a selection, the
// marks go around the selection. Callers lay the text out again after an edit.
package matti.formula.editor;

import java.util.ArrayList;
import java.util.List;

import matti.formula.element.FormulaElement;
import matti.formula.text.Item;
import matti.formula.text.TextCursor;
import matti.formula.text.TextItem;
import matti.math.render.MathTextSource;
import matti.math.text.MathText;

public class BaseEditor implements MathTextSource {
  private TextCursor text;
  private Caret caret;

  public BaseEditor() {
  }

  /** The caret goes to the start of the text. */
  public void setText(TextCursor text) {
    this.text = text;
    caret = new Caret(text);
    caret.first();
  }

  public TextCursor getTextData() {
    return text;
  }

  public Caret getCaret() {
    return caret;
  }

  public MathText getMathText() {
    return new MathText(text);
  }

  public void insertChar(char c) {
    caret.insert(new TextItem(c));
  }

  public Item insertFraction() {
    return insert("(", ")/(", ")");
  }

  public Item insertFraction(TextCursor a, TextCursor b) {
    return wrap(a, b, "(", ")/(", ")");
  }

  public Item insertSquareRoot() {
    return insert("\u221a(", ")");
  }

  public Item insertSquareRoot(TextCursor a, TextCursor b) {
    return wrap(a, b, "\u221a(", ")");
  }

  public Item insertSuperscript() {
    return insert("^(", ")");
  }

  public Item insertSuperscript(TextCursor a, TextCursor b) {
    return wrap(a, b, "^(", ")");
  }

  public Item insertSubscript() {
    return insert("_(", ")");
  }

  public Item insertSubscript(TextCursor a, TextCursor b) {
    return wrap(a, b, "_(", ")");
  }

  public Item insertParentheses() {
    return insert("(", ")");
  }

  public Item insertParentheses(TextCursor a, TextCursor b) {
    return wrap(a, b, "(", ")");
  }

  public Item insertAbsoluteValue() {
    return insert("|", "|");
  }

  public Item insertAbsoluteValue(TextCursor a, TextCursor b) {
    return wrap(a, b, "|", "|");
  }

  public Item insertBrackets() {
    return insert("[", "]");
  }

  public Item insertBrackets(TextCursor a, TextCursor b) {
    return wrap(a, b, "[", "]");
  }

  public Item insertGroup() {
    return insert("{", "}");
  }

  public Item insertGroup(TextCursor a, TextCursor b) {
    return wrap(a, b, "{", "}");
  }

  /** Inserts the element at the caret and puts the caret into its first part. */
  private Item insert(String... marks) {
    FormulaElement[] element = FormulaElement.create(marks);
    for (FormulaElement mark : element) {
      caret.insert(mark);
    }
    caret.moveTo(element[1]);
    return element[0];
  }

  /** Puts the element around the text between a and b, in either order, the caret before its last mark. */
  private Item wrap(TextCursor a, TextCursor b, String... marks) {
    if (b.isUnset()) b = a;
    TextCursor from = new TextCursor(b.isBefore(a) ? b : a);
    TextCursor to = new TextCursor(b.isBefore(a) ? a : b);
    FormulaElement[] element = FormulaElement.create(marks);
    for (int i = 1; i < element.length; i++) {
      to.insert(element[i]);
    }
    from.insert(element[0]);
    caret.moveTo(element[element.length - 1]);
    return element[0];
  }

  public void backspace() {
    if (moveLeft()) delete();
  }

  /** Deletes the character at the caret, or the marks of the element there but not what it holds. */
  public void delete() {
    if (caret.isAtEnd()) return;
    Item item = caret.getItem();
    List<Item> doomed = new ArrayList<>();
    if (item instanceof FormulaElement) {
      Item last = ((FormulaElement) item).getLinkedItem();
      TextCursor at = new TextCursor(caret);
      for (Item t = at.first(); !at.isAtEnd(); t = at.next()) {
        if (t instanceof FormulaElement && ((FormulaElement) t).getLinkedItem() == last) doomed.add(t);
      }
    } else {
      doomed.add(item);
    }
    for (Item t : doomed) {
      TextCursor at = new TextCursor(caret);
      at.moveTo(t);
      if (at.isBefore(caret)) caret.previous();
      at.remove();
    }
  }

  /** False at the start of the text. */
  public boolean moveLeft() {
    TextCursor was = new TextCursor(caret);
    caret.previous();
    return caret.differsFrom(was);
  }

  /** False at the end of the text. */
  public boolean moveRight() {
    TextCursor was = new TextCursor(caret);
    caret.next();
    return caret.differsFrom(was);
  }

  public void setCaretAt(Item item) {
    caret.moveTo(item);
  }
}
