// Plain stand-in of the matti formula editor (not in the repo, served by no registry): a mark of an
// element such as a fraction, drawn as plain text around what the element holds.
package matti.formula.element;

import matti.formula.text.Item;

public class FormulaElement extends Item {
  private Item linked;

  FormulaElement(String mark) {
    super(mark);
  }

  /** The element's last mark. */
  public Item getLinkedItem() {
    return linked;
  }

  /**
   * The marks of one element: the first is a FormulaElement, each later one a DepthIncrease whose
   * partner is the first, and all are linked to the last.
   */
  public static FormulaElement[] create(String... marks) {
    FormulaElement[] element = new FormulaElement[marks.length];
    element[0] = new FormulaElement(marks[0]);
    for (int i = 1; i < marks.length; i++) {
      element[i] = new DepthIncrease(marks[i], element[0]);
    }
    for (FormulaElement mark : element) {
      mark.linked = element[marks.length - 1];
    }
    return element;
  }
}
