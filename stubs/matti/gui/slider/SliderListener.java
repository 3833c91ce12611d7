// Stand-in of the matti toolkit (not in the repo, served by no registry): told by an
// AbstractSlider when its thumb is pressed, moved and released; byUser is the fire methods' flag.
package matti.gui.slider;

public interface SliderListener {
  void sliderPressed(AbstractSlider slider, boolean byUser);

  void sliderMoved(AbstractSlider slider, boolean byUser);

  void sliderReleased(AbstractSlider slider, boolean byUser);
}
