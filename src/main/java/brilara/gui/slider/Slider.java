/*
 * Implements a vertical slider whose thumb moves along a narrow centred track. A thumb.y of 0 is
 * the top and maps to max; the lowest position maps to min. Pressing on the thumb starts a drag
 * that keeps the grab offset, while clicking elsewhere pages the thumb by a fifth of the track
 * length. A value set before setup is kept and applied when buildComponents creates the thumb.
 */
package brilara.gui.slider;

import matti.geom.Point;
import matti.geom.Rect;
import matti.gui.slider.AbstractSlider;
import matti.gui.slider.SliderThumb;
import matti.gui.MComponent;
import matti.gui.Colors;
import matti.gui.MGraphics;
import matti.gui.Appearance;
import matti.util.MathUtil;

public class Slider extends AbstractSlider {
	int thumbSize = 20;
	Appearance attached = null;
	/**
	 * A copy of the track height taken in buildComponents; the value scaling in getValue and
	 * setValue divides by it.
	 */
	int trackLength;
	int dragOffset = 0;

	protected void draw(MGraphics g) {
		g.setColor(Colors.DARK);
		g.draw3DRect(super.track, false);
		super.thumb.draw(g, super.dragging);
	}

	public int getThumbSize() {
		return this.thumbSize;
	}

	public int getMaxPosition() {
		return super.track.height - this.thumbSize / 2;
	}

	public double getValue() {
		// Divides by trackLength - thumbSize/2. With a trackLength of 200 and a thumbSize of 20
		// the divisor is 190, so a thumb.y of 95 gives 0.5, and with min 0 and max 100 the value
		// is 50.
		double relativePos = super.thumb.y / (this.trackLength - this.thumbSize / 2.0);
		return super.min + (1.0D - relativePos) * (super.max - super.min);
	}

	public int getTrackEnd() {
		return super.track.y + super.track.height;
	}

	public int getTrackStart() {
		return super.track.y;
	}

	public void mouseClicked(Point pt) {
		if(super.thumb.contains(pt)) {
			return;
		}

		// Pages by trackLength/5, so a track of 200 moves the thumb 40 toward the click.
		if(pt.y > super.thumb.y) {
			super.thumb.y += this.trackLength / 5;
		} else {
			super.thumb.y -= this.trackLength / 5;
		}

		if(super.thumb.y + this.thumbSize / 2 > super.track.y + super.track.height) {
			super.thumb.y = super.track.y + super.track.height - this.thumbSize / 2;
		}

		if(super.thumb.y - this.thumbSize / 2 < super.track.y) {
			super.thumb.y = 0;
		}

		super.thumb.y = MathUtil.clamp(super.thumb.y, 0, this.trackLength - this.thumbSize / 2);

		this.repaint();

		// A click reports a full pressed, moved and released sequence, so listeners see it like a
		// short drag.
		this.firePressed(true);
		this.fireMoved(true);
		this.fireReleased(true);
	}

	public void mouseDragged(Point pt) {
		if(!super.dragging) {
			return;
		}

		// Subtracting the grab offset keeps the pointer on the same spot of the thumb. For
		// example, pressing at y 50 with thumb.y 40 gives an offset of 10, so dragging to 120 puts
		// the thumb at 110.
		super.thumb.y = MathUtil.clamp(pt.y - this.dragOffset, 0, this.trackLength - this.thumbSize / 2);

		this.repaint();

		this.fireMoved(true);
	}

	public void mousePressed(Point pt) {
		// A drag starts only when the press lands on the thumb.
		super.dragging = super.thumb.contains(pt);

		if(!super.dragging) {
			return;
		}

		this.dragOffset = pt.y - super.thumb.y;

		this.repaint();
		this.firePressed(true);
	}

	public void setValue(double value) {
		if(super.thumb == null) {
			// not set up yet: remember the value until the thumb exists
			super.value = value;
		} else {
			// The inverse of getValue, with out-of-range values clamped to the ends. With min 0,
			// max 100 and value 25 this gives 0.75, and round(0.75×190) puts the thumb at 143.
			double relativePos = (super.max - value)/(super.max - super.min);

			if(relativePos <= 0.0D) {
				relativePos = 0.0D;
			} else if(relativePos >= 1.0D) {
				relativePos = 1.0D;
			}

			super.thumb.y = (int)Math.round(relativePos * (this.trackLength - this.thumbSize/2));

			if(this.isSetup()) {
				this.repaint();
			}
		}
	}

	public void setAttached(Appearance b) {
		// Applied now if the thumb exists, otherwise later by buildComponents.
		this.attached = b;

		if(super.thumb != null) {
			super.thumb.setAppearance(b);
		}
	}

	protected void setupComponent() {
		this.buildComponents();
	}

	protected void buildComponents() {
		super.thumb = new SliderThumb(new Rect(0, 0, this.width, this.thumbSize));
		// The track is 4 wide, centred, starts thumbSize/2 down and is height - thumbSize - 2
		// tall, so a 30×200 slider gets a track at x 13, y 10 with a height of 178.
		super.track = new Rect((int)(this.width / 2.0) - 2, this.thumbSize / 2, 4, this.height - this.thumbSize - 2);

		if(this.attached != null) {
			super.thumb.setAppearance(this.attached);
		} else {
			super.thumb.color = super.thumbColor;
		}

		// trackLength must be set before setValue, because setValue scales by it.
		this.trackLength = super.track.height;

		this.setValue(super.value);
	}

	public Slider(MComponent parent) {
		super(parent);
	}
}
