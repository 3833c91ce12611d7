package brilara.text.tools;

import java.awt.event.KeyEvent;

import matti.formula.text.Item;
import matti.formula.text.TextCursor;
import matti.geom.Bounds;
import matti.geom.Point;

public class VisualEditor extends MathEditor
{


	// ================================================================================================
	public Point getCaretLocation() {
		return getCaret().getLocation();
	}

	public Item insertMathFormater(int kind) {

		Item r = null;
		switch (kind) {
		case 0:
			r = insertFraction();

			break;
		case 1:
			r = insertSquareRoot();

			break;

		case 2:
			r = insertSuperscript();

			break;
		case 3:
			r = insertSubscript();
			break;
		case 4:
			r = insertParentheses();
			break;
		case 5:
			r = insertAbsoluteValue();
			break;
		case 6:
			r = insertBrackets();
			break;
		default:
			// Any code outside 0 to 6, negative ones included, inserts a group.
			r = insertGroup();
			break;
		}

		return r;
	}

	/**
	 * do formating with a selection.
	 * 
	 * @param kind
	 *            kind of formatter
	 * @param a
	 *            first selection end point (any order)
	 * @param b
	 *            second selection end point (any order)
	 * @return the inserted formatter, or null if the selection is not valid
	 */
	public Item insertMathFormater(int kind, TextCursor a, TextCursor b) {
		// An invalid selection returns null before anything is inserted, so the text is left
		// unchanged.
		if (!isValidSelection(a, b))
			return null;

		Item r;
		switch (kind) {
		case 0:
			r = insertFraction(a, b);

			break;
		case 1:
			r = insertSquareRoot(a, b);
			break;

		case 2:
			r = insertSuperscript(a, b);
			break;
		case 3:
			r = insertSubscript(a, b);
			break;
		case 4:
			r = insertParentheses(a, b);
			break;
		case 5:
			r = insertAbsoluteValue(a, b);
			break;
		case 6:
			r = insertBrackets(a, b);
			break;
		default:
			r = insertGroup(a, b);
			break;
		}

		return r;
	}

	// ===================================================================================================

	public boolean keyEdit(int keyCode) {
		switch (keyCode) {
		case KeyEvent.VK_BACK_SPACE:
			backspace();
			break;
		case KeyEvent.VK_DELETE:
			delete();
			break;

		case KeyEvent.VK_RIGHT:
			moveRight();
			break;
		case KeyEvent.VK_LEFT:
			moveLeft();
			break;
		case KeyEvent.VK_HOME: // go to the beginning
			// Home and end repeat the single step until moveLeft or moveRight reports false, which
			// is taken as reaching the edge of the text.
			while (moveLeft())
				;
			break;
		case KeyEvent.VK_END: // go to the end
			while (moveRight())
				;
			break;
		}
		// Every key code is reported as handled, including ones that match no case.
		return true;
	}



	// ================================================================================================
	protected Item findCaretAt(Point point) {

		// The point is changed in place, so callers such as touchesText test the shifted point,
		// not the one they passed.
		point.x -= 2;
		point.y -= 15;// the carets vertical location is off-center.

		TextCursor cursor = getTextData();
		// case 1: the point is past the last place.

		if (super.formula.getWidth() <= point.x) {
			// A point at or past the layout width maps to the last item with no search at all.
			return cursor.last();
		}

		Item current = cursor.first();

		// case 2, point is at beginning of text.
		if (cursor.getStartBounds().getRight() >= point.x) {

			return current;
		}

		Item best = current;
		// 10000 is the starting nearest distance, so an item farther away than that is never
		// chosen and the first item is returned.
		double nearestDis = 10000;
		current = cursor.first();

		// The loop walks the shared text cursor itself, so afterwards that cursor sits at the end
		// of the text.
		while (true) {
			// stop at the end of the text.
			if (cursor.isAtEnd())
				break;

			Bounds dataHere = current.getBounds();

			// case 3, point is on another object.
			if (dataHere.contains(point)) {
				return current;

			}

			// case 4, need to find best option.
			if (dataHere.distanceTo(point) < nearestDis) {
				nearestDis = dataHere.distanceTo(point);
				best = current;

			}

			// prepare for next loop.
			current = cursor.next();
		}// while true

		return best;
	}

	public boolean touchesText(Point pos) {

		return findCaretAt(pos).getBounds().contains(pos);
	}



	public void setCaret(Point pos) {
		// find the nearest caret, and put the caret there.

		setCaretAt(findCaretAt(pos));

	}



	// ==================================================================================================
	public VisualEditor() {
		super();
	}

	public VisualEditor(int fontNum) {
		super(fontNum);

	}

	public VisualEditor(TextCursor data) {
		super(data);
	}



}// =================================================================
