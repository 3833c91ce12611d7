/*
 * Callbacks a Slider fires on press, drag and release.
 */
package brilara.slider;

public interface SliderListener {
  public abstract void onDrag( Slider slider );
  public abstract void onRelease( Slider slider );
  public abstract void onPress( Slider slider );
}
