/*
 * Draws an arrow whose length in pixels from a fixed origin the user drags, optionally moving a
 * child target component along with its tip. Mouse handlers change length, reposition the target,
 * notify SliderListeners through onPress, onDrag and onRelease, and repaint. With snapping on,
 * length is a multiple of stepSize, derived as (maxLength+1)/stepCount. setupComponent seeds
 * length from storedLength and calls computeOrigin, which sets origin and maxLength; setMaxLength
 * then recomputes stepSize and reapplies storedLength through setLength.
 */
package brilara.slider;

import java.util.Enumeration;

import matti.geom.Point;
import matti.geom.Polygon;
import matti.geom.Size;
import matti.gui.Color;
import matti.gui.Component;
import matti.gui.GraphicsContext;
import matti.gui.InteractiveComponent;
import matti.gui.MApplet;
import matti.gui.Style;
import matti.util.ObjectList;

public class Slider extends InteractiveComponent {
  private ObjectList listeners = new ObjectList();
  /**
   * Fixed end of the arrow; length is measured from here toward the tip.
   */
  private Point origin;
  private int maxLength;
  private int arrowSize = 7;
  private boolean snapping = true;
  private int stepCount = 10;
  /**
   * Pixels per step; e.g. maxLength 99 with 10 steps gives 10.0.
   */
  private double stepSize;
  private boolean enabled = true;
  /**
   * When true, a vertical arrow grows upward from the bottom and a horizontal arrow grows
   * rightward from the left edge.
   */
  private boolean reversed = true;
  private int length;
  /**
   * Value last passed to setLength, reapplied once stepSize is known; with snapping it is a step
   * count.
   */
  private int storedLength = stepCount;
  private boolean vertical;
  private boolean pressed;
  private boolean hovered;
  private Color normalColor = Color.DEFAULT;
  private Color pressedColor = Color.ACTIVE;
  private Color hoverColor = Color.HIGHLIGHT;
  private Component target;
  /**
   * Selects which side of the shaft the target is placed on.
   */
  private boolean targetAtEnd;
  
  public void addListener(SliderListener listener) {
    listeners.add(listener);
  }
  
  public void draw(GraphicsContext graphic) {
    graphic.setColor(getBackground());
    Size size = getSize();
    graphic.fillRect(0,0,size.width,size.height);
    // The pressed colour takes precedence over the hover colour.
    if(pressed) {
      graphic.setColor(pressedColor);
    } else if(hovered) {
      graphic.setColor(hoverColor);
    } else {
      graphic.setColor(normalColor);
    }
    Point[] pos = new Point[3];
    // The shaft is three lines wide, with the centre line reaching one pixel further than the
    // outer two; pos[0] is the arrowhead's tip.
    if(vertical) {
      if(reversed) {
        graphic.drawLine(origin.x-1,origin.y,origin.x-1,origin.y-length);
        graphic.drawLine(origin.x,origin.y,origin.x,origin.y-length-1);
        graphic.drawLine(origin.x+1,origin.y,origin.x+1,origin.y-length);
        pos[0] = new Point(origin.x,   origin.y-length-1);
        pos[1] = new Point(origin.x-arrowSize,  origin.y-length+arrowSize);
        pos[2] = new Point(origin.x+arrowSize,origin.y-length+arrowSize);
      } else {
        graphic.drawLine(origin.x-1,origin.y,origin.x-1,origin.y+length-3);
        graphic.drawLine(origin.x,  origin.y,origin.x,  origin.y+length-1);
        graphic.drawLine(origin.x+1,origin.y,origin.x+1,origin.y+length-3);
        pos[0] = new Point(origin.x,   origin.y+length);
        pos[1] = new Point(origin.x-arrowSize,  origin.y+length-arrowSize);
        pos[2] = new Point(origin.x+arrowSize,origin.y+length-arrowSize);
      }
      graphic.fillPolygon(new Polygon(pos,3));
    } else {
      if(reversed) {
        graphic.drawLine(origin.x,  origin.y-1,origin.x+length-3,origin.y-1);
        graphic.drawLine(origin.x,origin.y,origin.x+length-1,origin.y);
        graphic.drawLine(origin.x,  origin.y+1,origin.x+length-3,origin.y+1);
        pos[0] = new Point(origin.x+length,origin.y);
        pos[1] = new Point(origin.x+length-arrowSize,  origin.y-arrowSize);
        pos[2] = new Point(origin.x+length-arrowSize,origin.y+arrowSize);
      } else {
        graphic.drawLine(origin.x-length,origin.y-1,origin.x,  origin.y-1);
        graphic.drawLine(origin.x-length-1,origin.y,origin.x,origin.y);
        graphic.drawLine(origin.x-length,origin.y+1,origin.x,  origin.y+1);
        pos[0] = new Point(origin.x-length,origin.y);
        pos[1] = new Point(origin.x-length+arrowSize,  origin.y-arrowSize);
        pos[2] = new Point(origin.x-length+arrowSize,origin.y+arrowSize);
      }
      graphic.fillPolygon(new Polygon(pos,3));
    }
  }
  
  public Point getOrigin() {
    return origin;
  }
  
  public int getSnappedLength() {
    // Without snapping, the raw pixel length is returned.
    if(!snapping) return length;
    // Rounds to the nearest step, then clamps to [stepSize, maxLength]; e.g. stepSize 10 and
    // length 37 give 40, while length 3 rounds to step 0 and is raised to 10.
    double step = getStep()*stepSize;
    if(step > maxLength) step = maxLength;
    if(step < stepSize) step = stepSize;
    return (int)step;
  }
  
  public int getStep() {
    if(!snapping) return length;
    // Adding half a step before truncating rounds to the nearest step; e.g. (37+5)/10 gives step
    // 4.
    return (int)((length+stepSize/2.)/stepSize);
  }
  
  public boolean isEnabled() {
    return enabled;
  }
  
  public Component getTarget() {
    return target;
  }
  
  public boolean isReversed() {
    return reversed;
  }
  
  public int getLength() {
    return length;
  }
  
  public int getMaxLength() {
    return maxLength;
  }
  
  public boolean isSnapping() {
    return snapping;
  }
  
  public int getStepCount() {
    return stepCount;
  }
  
  public double getStepSize() {
    return stepSize;
  }
  
  public boolean isPressed() {
    return pressed;
  }
  
  public void mouseDragged( Point pos ) {
    if(enabled) {
      Size size = getSize();
      if(vertical) {
        // Clamps the pointer to [arrowSize, size-1] so the arrowhead stays inside the component;
        // the caller's Point is modified in place.
        if(pos.y < arrowSize) pos.y = arrowSize;
        else if(pos.y > size.height-1) pos.y = size.height-1;
        // Length is the distance from origin along the growth direction; e.g. a reversed vertical
        // slider of height 100 dragged to y 30 gives 100-30 = 70.
        if(reversed) length = origin.y-pos.y;
        else length = pos.y-origin.y;
      } else {
        if(pos.x < arrowSize) pos.x = arrowSize;
        else if(pos.x > size.width-1) pos.x = size.width-1;
        if(reversed) length = pos.x-origin.x;
        else length = origin.x-pos.x;
      }
      // The target is moved before listeners run, so they see its new position.
      repositionTarget();
      Enumeration en = listeners.elements();
      while(en.hasMoreElements()) {
        SliderListener listener = (SliderListener)en.nextElement();
        listener.onDrag(this);
      }
      repaint();
    }
  }
  
  public void mouseEntered( Point pos ) {
    if(enabled) {
      setHovered(true);
    }
  }
  
  public void mouseExited( Point pos ) {
    if(enabled) {
      setHovered(false);
    }
  }
  
  public void mousePressed( Point pos ) {
    if(enabled) {
      // Listeners are notified before the pressed state is drawn.
      Enumeration en = listeners.elements();
      while(en.hasMoreElements()) {
        SliderListener listener = (SliderListener)en.nextElement();
        listener.onPress(this);
      }
      setPressed(true);
    }
  }
  
  public void mouseReleased( Point pos ) {
    if(enabled) {
      // The length snaps and the target is moved before onRelease, so listeners read the snapped
      // value.
      if(snapping) {
        length = getSnappedLength();
        repositionTarget();
      }
      Enumeration en = listeners.elements();
      while(en.hasMoreElements()) {
        SliderListener listener = (SliderListener)en.nextElement();
        listener.onRelease(this);
      }
      setPressed(false);
    }
  }
  
  private final void computeOrigin() {
    Size size = getSize();
    if(vertical) {
      // The origin is placed at the bottom centre when reversed and the top centre otherwise.
      if(reversed) origin = new Point(size.width/2,size.height);
      else origin = new Point(size.width/2,0);
      // With a target, the shaft shifts a quarter of the width: right when targetAtEnd, left
      // otherwise, leaving room for the target beside it.
      if(target != null) {
        if(targetAtEnd) origin.x += size.width/4;
        else origin.x -= size.width/4;
      }
      // Setting maxLength also recomputes stepSize and may reapply storedLength.
      setMaxLength(size.height-1);
    } else {
      if(reversed) origin = new Point(0,size.height/2);
      else origin = new Point(size.width,size.height/2);
      if(target != null) {
        if(targetAtEnd) origin.y += size.height/4;
        else origin.y -= size.height/4;
      }
      setMaxLength(size.width-1);
    }
  }
  
  private final void repositionTarget() {
    if(isInitialized() && target != null) {
      Size size = getSize();
      Size tgt = target.getSize();
      if(vertical) {
        if(reversed) {
          // The target's top edge follows the tip, clamped so the target stays inside the slider
          // vertically.
          int y = origin.y-length;
          if(y < 0) y = 0;
          if(y + tgt.height > size.height) y = size.height - tgt.height;
          // A quarter of the target width overlaps the shaft side it was moved toward.
          if(targetAtEnd) target.setLocation(new Point(origin.x-3*tgt.width/4,y));
          else target.setLocation(new Point(origin.x+3*tgt.width/4,y));
        } else {
          // The origin is at the top here, so the target's bottom edge sits at the tip.
          int y = length-tgt.height;
          if(y < 0) y = 0;
          if(y+tgt.height>size.height) y = size.height-tgt.height;
          if(targetAtEnd) target.setLocation(new Point(origin.x-3*tgt.width/4,y));
          else target.setLocation(new Point(origin.x+3*tgt.width/4,y));
        }
      } else {
        if(reversed) {
          // The origin is at x 0, so the target's right edge sits at the tip.
          int x = length-tgt.width;
          if(x<0) x = 0;
          if(x+tgt.width>size.width) x = size.width-tgt.width;
          // The target sits above the shaft when targetAtEnd, and below it otherwise.
          if(targetAtEnd) target.setLocation(new Point(x,origin.y-tgt.height));
          else target.setLocation(new Point(x,origin.y));
        } else {
          // The tip lies left of the origin, and the target's left edge sits there.
          int x = origin.x-length;
          if(x<0) x = 0;
          if(x+tgt.width>size.width) x = size.width-tgt.width;
          if(targetAtEnd) target.setLocation(new Point(x,origin.y-tgt.height));
          else target.setLocation(new Point(x,origin.y));
        }
      }
      target.repaint();
    }
  }
  
  public void setOrigin( Point origin ) {
    this.origin = origin;
  }
  
  public void setLength( int length ) {
    if(isInitialized()) {
      if(!snapping) {
        this.length = length;
        repositionTarget();
      } else {
        // With snapping, the argument counts steps; e.g. 3 steps of 10.0 give 30 pixels.
        this.length = (int) (length * stepSize);
        repositionTarget();
      }
      repaint();
    }
    // Stored even before initialization, so setupComponent and setMaxLength can apply it later.
    storedLength = length;
  }
  
  public void setColors( Color normal, Color pressed ) {
    this.normalColor = normal;
    this.pressedColor = pressed;
  }
  
  public void setHovered( boolean hovered ) {
    this.hovered = hovered;
    repaint();
  }
  
  public void setEnabled( boolean enabled ) {
    this.enabled = enabled;
  }
  
  public void setTarget( Component target, boolean atEnd ) {
    targetAtEnd = atEnd;
    // Only a direct child of this slider is accepted; anything else clears the target.
    if(target.getParent() != this) {
      this.target = null;
    } else {
      this.target = target;
      repositionTarget();
    }
  }
  
  public void setReversed( boolean reversed ) {
    this.reversed = reversed;
  }
  
  /**
   * Sets pixels directly, bypassing snapping, storedLength and repainting.
   */
  public void setLengthDirect( int length ) {
    this.length = length;
    repositionTarget();
  }
  
  public void setMaxLength( int maxLength ) {
    this.maxLength = maxLength;
    // A new maximum rescales the steps and reapplies the stored step count.
    if(snapping) {
      stepSize = (double)(this.maxLength+1)/stepCount;
      setLength(storedLength);
    } else {
      // Without snapping, one step spans the whole range.
      stepSize = this.maxLength+1;
    }
  }
  
  public void setPressed( boolean pressed ) {
    this.pressed = pressed;
    repaint();
  }
  
  public void setSnapping( boolean snap ) {
    snapping = snap;
  }
  
  public void setStepCount( int count ) {
    stepCount = count;
    // Only stepSize changes; the current length is not reapplied.
    if(snapping) {
      stepSize = (double)(maxLength+1)/stepCount;
    }
  }
  
  protected void setupComponent() {
    // Seeds length from the stored value before computeOrigin recomputes maxLength and stepSize.
    length = (int) (stepSize * storedLength);
    computeOrigin();
    repositionTarget();
    repaint();
  }
  
  public void setVertical( boolean vertical ) {
    this.vertical = vertical;
  }
  
  public Slider( MApplet base, boolean vertical ) {
    super(base);
    this.vertical = vertical;
    setStyle(Style.PLAIN);
    // The slider reacts only to the mouse and never takes keyboard focus.
    setFocusable(false);
  }
  
  public Slider( Component cont, boolean vertical ) {
    super(cont);
    this.vertical = vertical;
    setStyle(Style.PLAIN);
    setFocusable(false);
  }
}
