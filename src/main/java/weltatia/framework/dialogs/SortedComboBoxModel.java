/*
 * Keeps items in ascending natural order by inserting each added element at a binary-searched
 * position; both list constructors add through this path.
 */
package weltatia.framework.dialogs;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
   A model that keeps elements in sorted order, using a binary search
   algorithm
 */
public class SortedComboBoxModel extends DefaultComboBoxModel {
  public SortedComboBoxModel() {}

  public SortedComboBoxModel(Vector items) {
    for (Iterator i = items.iterator(); i.hasNext();) {
      addElement(i.next());
    }
  }

  public SortedComboBoxModel(Object[] items) {
    for ( Object item : items) {
      addElement(item);
    }
  }

  public void addElement(Object item) {
    int min = 0;
    int max = getSize() - 1;
    int index = -1;
    while (min <= max) {
      int mid = (min + max) / 2;
      Object o = getElementAt(mid);
      // Items must be Comparable with each other, or this cast throws.
      int comparison = ((Comparable) item).compareTo(o);
      if (comparison < 0) {
        max = mid - 1;
      } else if (comparison > 0) {
        min = mid + 1;
      } else {
        index = mid;
        break;
      }
    }
    if (index == -1) {
      // With no equal match, min is the first larger slot: Keith into [Abram, Jerome, Zelda] ends
      // with min 2.
      index = min;
    }
    if (index >= getSize()) {
      super.addElement(item);
    } else {
      insertElementAt(item, index);
    }
  }
}
