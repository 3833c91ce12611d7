// Stand-in of the matti toolkit (not in the repo, served by no registry).
package matti.util;

public class MathUtil {
  public static int clamp(int value, int min, int max) {
    return Math.max(min, Math.min(max, value));
  }
}
