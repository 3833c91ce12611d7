// Stand-in of the matti toolkit (not in the repo, served by no registry).
package matti.util;

public class Numbers {
  public static int round(double value) {
    return (int) Math.round(value);
  }
}
