// Plain stand-in of the matti formula editor (not in the repo, served by no registry): a mark of an
// element after its first one.
package matti.formula.element;

import matti.formula.text.Item;

public class DepthIncrease extends FormulaElement {
  private final Item partner;

  DepthIncrease(String mark, Item partner) {
    super(mark);
    this.partner = partner;
  }

  /** The element's first mark. */
  public Item getPartner() {
    return partner;
  }
}
