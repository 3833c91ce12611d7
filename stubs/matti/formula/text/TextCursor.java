// Plain stand-in of the matti formula editor (not in the repo, served by no registry): a place in
// a text of items that always ends with an end marker. Copies of a cursor share the text.
package matti.formula.text;

import java.util.ArrayList;
import java.util.List;

import matti.geom.Bounds;

public class TextCursor {
  private static class Text {
    final List<Item> items = new ArrayList<>();
    int fontNumber;
  }

  private Text text;
  /** The index of the item at this place; -1 until the place is set. */
  private int index = -1;

  /** A new empty text; the place is unset until the cursor is moved. */
  public TextCursor(int fontNumber) {
    text = new Text();
    text.items.add(new Item(""));
    text.fontNumber = fontNumber;
  }

  public TextCursor(TextCursor place) {
    set(place);
  }

  public void set(TextCursor place) {
    text = place.text;
    index = place.index;
  }

  public boolean isUnset() {
    return index < 0;
  }

  public boolean isAtEnd() {
    return index == text.items.size() - 1;
  }

  public Item first() {
    index = 0;
    return getItem();
  }

  public Item last() {
    index = text.items.size() - 1;
    return getItem();
  }

  /** Stays on the end marker at the end. */
  public Item next() {
    if (!isAtEnd()) index++;
    return getItem();
  }

  /** Stays on the first item at the start. */
  public Item previous() {
    if (index > 0) index--;
    return getItem();
  }

  public Item getItem() {
    return text.items.get(index);
  }

  public void moveTo(Item item) {
    index = text.items.indexOf(item);
  }

  public boolean isBefore(TextCursor other) {
    return index < other.index;
  }

  public boolean isAfter(TextCursor other) {
    return index > other.index;
  }

  public boolean differsFrom(TextCursor other) {
    return index != other.index;
  }

  /** Where the text starts: no width, at the left of the first item. */
  public Bounds getStartBounds() {
    Bounds b = text.items.get(0).getBounds();
    return new Bounds(b.x, b.y, 0, b.height);
  }

  public void setFontNumber(int fontNumber) {
    text.fontNumber = fontNumber;
  }

  public int getFontNumber() {
    return text.fontNumber;
  }

  /** Puts the item in front of this place, which stays after it. */
  public void insert(Item item) {
    text.items.add(index++, item);
  }

  /** Takes out the item at this place, which moves on to the next one. */
  public void remove() {
    text.items.remove(index);
  }
}
