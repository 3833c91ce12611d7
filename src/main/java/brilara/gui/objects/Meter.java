package brilara.gui.objects;

import matti.gui.Fill;
import matti.gui.MApplet;
import matti.gui.MCanvas;
import matti.gui.MComponent;
import matti.gui.MGraphics;

/** Represents a ruler/etc for indicating values */
public abstract class Meter extends MCanvas {
	protected double maxValue = 100, value = 25, minValue = 0;
	protected Fill fgFill = Fill.FOREGROUND;
	protected Fill bgFill = Fill.WHITE;
	
	public abstract void drawMeter(MGraphics g);

public double getMaxValue() { return maxValue; }

public double getMinValue() { return minValue; }

public Fill getBGFill() { return bgFill; }

public Fill getFGFill() { return fgFill; }

public double getValue() { return value; }

/** Draws the component and then the meter. */
protected void draw(MGraphics g) {
	// The component background is painted first so the meter draws on top of it.
	super.draw(g);
	drawMeter(g);
}

public void setBGFill(Fill newfill) { bgFill = newfill; }

public void setFGFill(Fill newfill) { fgFill = newfill; }

public void setMaxValue(double max) {
	// The range must stay non-empty, so max equal to min is rejected. The current value is pulled
	// down into the new range.
	if (max <= minValue) {
		throw new IllegalArgumentException("MaxValue must be greater than the MinValue!");
	}
	maxValue = max;
	if (value > maxValue) {
		value = maxValue;
	}
}

public void setMinValue(double min) {
	// The check is the mirror of setMaxValue. Because both setters check against each other, min <
	// max always holds.
	if (min >= maxValue) {
		throw new IllegalArgumentException("MinValue must be less than the MaxValue!");
	}
	minValue = min;
	if (value < minValue) {
		value = minValue;
	}
}

/** Sets a new value for the Meter and returns the stored value.
 * It also limits the new value if it exceeds the min/max border values.
 */
public double setValue(double newvalue) {
	// The value is clamped, not rejected. With the range 0 to 100, 150 is stored and returned as
	// 100.
	if (newvalue > maxValue) {
		value = maxValue;
	} else if (newvalue < minValue) {
		value = minValue;
	} else {
		value = newvalue;
	}
	return value;
}
	
	public Meter(MApplet applet) {
		super(applet);
	}

	public Meter(MComponent aParent) {
		super(aParent);
	}
	
}
