// Stand-in of the matti toolkit (not in the repo, served by no registry): a java.util.Vector.
package matti.util;

import java.util.Enumeration;

public class ItemList extends java.util.Vector<Object> {
  public Enumeration enumerate() {
    return elements();
  }

  public Object itemAt(int index) {
    return elementAt(index);
  }

  /** Inserts item in front of before, or at the end when before is not in the list. */
  public void insertBefore(Object item, Object before) {
    int index = indexOf(before);
    if (index < 0) {
      add(item);
    } else {
      insertElementAt(item, index);
    }
  }
}
