package brilara.gui;

import static org.junit.Assert.*;

import org.junit.Test;

import brilara.Screen;
import matti.gui.Color;
import matti.gui.Component;
import matti.gui.MApplet;

public class DualTextLabelTest {
  @Test
  public void drawsBothTextsOnlyWhenBothAreSet() {
    MApplet applet = Screen.applet();
    Component parent = new Component(applet);
    parent.setBounds(0, 0, 100, 60);
    DualTextLabel label = new DualTextLabel(parent, "step", "");
    label.setBounds(0, 0, 100, 60);
    assertFalse(Screen.has(Screen.paint(applet), Color.DEFAULT, 0, 0, 100, 60));
    label.setTexts("step", "5");
    assertTrue("the first text above the middle", Screen.has(Screen.paint(applet), Color.DEFAULT, 0, 0, 100, 27));
    assertTrue("the second below it", Screen.has(Screen.paint(applet), Color.DEFAULT, 0, 33, 100, 27));
  }
}
