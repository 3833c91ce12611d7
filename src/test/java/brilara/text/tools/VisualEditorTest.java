/*
 * Checks VisualEditor's editing through its text data, walked item by item with a TextCursor:
 * element marks and characters each count as one item. Inserting an element by code places its
 * marks at the caret, and the caret goes inside so typing lands there. A selection given in either
 * order is wrapped, but one that would cut an existing element is refused and leaves the text
 * unchanged. Keys edit and move the caret, and a point places the caret at the nearest item
 * boundary.
 */
package brilara.text.tools;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

import matti.formula.element.DepthIncrease;
import matti.formula.element.FormulaElement;
import matti.formula.text.Item;
import matti.formula.text.TextCursor;
import matti.formula.text.TextItem;
import matti.geom.Bounds;
import matti.geom.Point;

public class VisualEditorTest {
  /**
   * JUnit 4 makes a new instance for each test method, so each test starts with a new editor.
   */
  private final VisualEditor editor = new VisualEditor();

  /**
   * Counts items by stepping a cursor from the first item to the end.
   */
  private int itemCount() {
    TextCursor at = new TextCursor(editor.getTextData());
    int count = 0;
    for (at.first(); !at.isAtEnd(); at.next()) count++;
    return count;
  }

  /**
   * A cursor standing on the item at that index.
   */
  private TextCursor at(int index) {
    TextCursor place = new TextCursor(editor.getTextData());
    place.first();
    for (int i = 0; i < index; i++) place.next();
    return place;
  }

  @Test
  public void insertsAnElementAtTheCaretAndTypesIntoIt() {
    editor.setText("a");
    Item root = editor.insertMathFormater(1);
    editor.insertChar('x');
    editor.format();
    assertTrue(at(1).getItem() == root);
    assertTrue(at(2).getItem() instanceof TextItem);
    // The closing mark after x is linked back to the opening mark that was returned.
    assertSame(root, ((DepthIncrease) at(3).getItem()).getPartner());
    Item fraction = editor.insertMathFormater(0);
    assertTrue(fraction instanceof FormulaElement);
    // Two characters, three marks for code 0 and two for code 1.
    assertEquals(2 + 3 + 2, itemCount());
    assertTrue("a group for any other code", editor.insertMathFormater(-1) instanceof FormulaElement);
  }

  @Test
  public void wrapsASelectionGivenInEitherOrderButCutsNoElement() {
    editor.setText("abcd");
    // The selection is given back to front, from b to c; the marks go at indexes 1 and 4, as a ( b
    // c ) d, six items.
    Item parens = editor.insertMathFormater(4, at(3), at(1));
    assertSame(parens, at(1).getItem());
    assertSame(((FormulaElement) parens).getLinkedItem(), at(4).getItem());
    assertEquals(6, itemCount());
    // Every crossing selection returns null, and the count below shows nothing was added.
    assertNull("from inside the parentheses to after them", editor.insertMathFormater(0, at(2), at(5)));
    assertNull("from before them to inside", editor.insertMathFormater(0, at(0), at(3)));
    assertNull("the same, given back to front", editor.insertMathFormater(0, at(3), at(0)));
    assertNull("and from inside to after them", editor.insertMathFormater(0, at(5), at(2)));
    assertEquals(6, itemCount());
    // From the opening mark to d covers the whole parentheses, so it is allowed.
    assertNotNull("the whole parentheses, given back to front", editor.insertMathFormater(0, at(5), at(1)));
  }

  @Test
  public void editsAndMovesWithKeys() {
    editor.setText("abc");
    // The caret starts at the end after setText, as backspace removes c.
    editor.keyEdit(KeyEvent.VK_BACK_SPACE);
    assertEquals(2, itemCount());
    editor.keyEdit(KeyEvent.VK_HOME);
    editor.keyEdit(KeyEvent.VK_DELETE);
    assertEquals(1, itemCount());
    // From the start of the one-item text, one step right reaches the end.
    editor.keyEdit(KeyEvent.VK_RIGHT);
    assertTrue(editor.getCaret().isAtEnd());
    editor.keyEdit(KeyEvent.VK_LEFT);
    editor.insertChar('x');
    editor.keyEdit(KeyEvent.VK_END);
    editor.insertChar('y');
    editor.format();
    // x went in before b and y after it: x b y.
    assertEquals(3, itemCount());
    assertTrue(at(0).getItem() instanceof TextItem);
    editor.insertMathFormater(5);
    editor.keyEdit(KeyEvent.VK_BACK_SPACE);
    // Code 5's element adds its marks at the end with the caret inside, so backspace reaches one
    // of its marks and all of them go, leaving x b y.
    assertEquals("backspace over an element's mark takes all its marks", 3, itemCount());
  }

  @Test
  public void placesTheCaretNearestAPoint() {
    editor.setText("abc");
    Bounds b = at(1).getItem().getBounds();
    // A point just inside b's left edge.
    Point onB = new Point(b.x + 2 + 1, 15 - 2);
    assertTrue(editor.touchesText(new Point(onB.x, onB.y)));
    editor.setCaret(onB);
    // The caret goes to the nearest item boundary, b's left edge.
    assertEquals(b.x, editor.getCaretLocation().x);
    editor.setCaret(new Point(1000, 15));
    assertTrue(editor.getCaret().isAtEnd());
    // A point far below the text touches nothing.
    assertFalse(editor.touchesText(new Point(b.x + 3, 200)));
  }
}
