package brilara.text.tools;

import matti.formula.editor.BaseEditor;
import matti.formula.editor.DrawContext;
import matti.formula.editor.FormulaLayout;
import matti.formula.element.DepthIncrease;
import matti.formula.element.FormulaElement;
import matti.formula.text.Item;
import matti.formula.text.TextCursor;
import matti.formula.text.TextItem;
import matti.geom.Point;
import matti.gui.Canvas;

public class MathEditor extends BaseEditor {
	protected FormulaLayout formula = new FormulaLayout();
	protected int fontNumber = 0;

	/**
	 * Checks whether the selection between two points can be wrapped in a
	 * formatter without crossing the ends of nested elements.
	 * 
	 * @param a
	 *            first selection end point
	 * @param b
	 *            second selection end point
	 * @return true if the selection is valid
	 */
	protected boolean isValidSelection(TextCursor a, TextCursor b) {
		// Both ends are copied, so walking and swapping them never moves the caller's cursors a
		// and b.
		TextCursor caret = new TextCursor(a);
		TextCursor end = new TextCursor(b);

		// With no second end there is no range to check, so an empty selection is always accepted.
		if (end.isUnset())
			return true;

		if (end.isBefore(a))// swap caret and end.
		{
			TextCursor temp = caret;
			caret = end;
			end = temp;
		}
		// start is the earlier end, whichever order a and b came in.
		TextCursor start = new TextCursor(caret);

		// The end is stepped back off the end marker so that getItem() is never called past the
		// last item.
		if (end.isAtEnd())
			end.previous();

		// first, make sure there are no depth increases whose partner lies before start.

		while (caret.differsFrom(end)) {
			// Each depth increase is checked by jumping to its partner and back; a partner before
			// start means the range would cut an element open on its left side.
			Item t = caret.getItem();
			if (t instanceof DepthIncrease) {
				caret.moveTo(((DepthIncrease) t).getPartner());
				{
					if (caret.isBefore(start))
						return false;

				}
				// The walk resumes from the item itself, so jumping to a partner never skips
				// items.
				caret.moveTo(t);

			}
			caret.next();

		}

		// The second pass restarts from the earlier end.
		caret.set(start);
		// make sure there are no depth decreases after end must be decremented.
		// make sure there are no text insertions crossing a b right hand sides.
		while (caret.differsFrom(end)) {
			Item t = caret.getItem();
			// Every item that is not a TextItem is cast to FormulaElement, so only those two kinds
			// may occur in the text.
			if (!(t instanceof TextItem)) {
				caret.moveTo(((FormulaElement) t).getLinkedItem());
				{

					if (caret.isAfter(end))
						return false;
					// that is, if a selection crosses a right hand that needs to be deleted (one that doesn't need to be deleted is excluded)
				}
				caret.moveTo(t);

			}
			caret.next();
		}

		return true;
	}

	public void drawText(Canvas g, Point p) {
		drawText(new DrawContext(g, p), false);
	}

	public void drawText(DrawContext context, boolean cursor) {
		TextCursor caret = getTextData();
		Item t = caret.first();

		while (true) {
			if (caret.isAtEnd()) {
				if (cursor)
					getCaret().draw(context);
				return;
			}

			t.draw(context);
			t = caret.next();

		}

	}



	public void format() {
		formula.layout();
	}

	// ===============================================================================================
	public int getAboveHeight() {
		// The layout size keeps the height above the baseline in x and the height below it in y,
		// so getHeight is their sum.
		return formula.getSize().x;
	}

	public int getBelowHeight() {
		return formula.getSize().y;
	}

	/**
	 * @return the height of the data this editor contains
	 */
	public int getHeight() {
		return formula.getSize().x + formula.getSize().y;
	}

	public int getWidth() {
		return formula.getWidth();
	}

	public void resetText() {
		resetText(fontNumber);
	}

	public void resetText(int fontNumber) {
		super.setText(new TextCursor(fontNumber));
		setFontNumber(fontNumber);
		formula.setData(getTextData());
	}

	public void setText(String text) {
		resetText();
		for (int i = 0; i < text.length(); i++)
			insertChar(text.charAt(i));

		format();
	}

	public void setText(TextCursor text) {
		super.setText(text);
		formula.setData(text);
		format();
	}

	public void setFontNumber(int fontNumber) {
		this.fontNumber = fontNumber;

		// Called from resetText before the layout holds the new data; the null check covers calls
		// made before formula is initialised.
		getTextData().setFontNumber(fontNumber);

		if (formula != null)
			formula.layout();

	}

	// ======================================
	public MathEditor() {
		super();
		// The font number stays 0 here; the int constructor sets it first so that resetText picks
		// it up.
		resetText();
	}

	public MathEditor(int fontNumber) {
		super();
		this.fontNumber = fontNumber;
		resetText();
	}

	public MathEditor(TextCursor data) {
		super();
		setText(data);
	}



}
