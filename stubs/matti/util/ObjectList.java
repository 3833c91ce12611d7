// Stand-in of the matti toolkit (not in the repo, served by no registry): a java.util.Vector.
package matti.util;

public class ObjectList extends java.util.Vector<Object> {
}
