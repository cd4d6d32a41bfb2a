/*
 * Checks that SortedComboBoxModel keeps its items in sorted order however they arrive, whether
 * through the combo box, addElement or either constructor. It also covers which item ends up
 * selected and where duplicates go.
 */
package weltatia.framework.dialogs;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;

import org.junit.Test;

public class SortedComboBoxModelTest {

    /**
     * Copies the items out in index order so a whole model can be compared with one list.
     */
    private static List items(SortedComboBoxModel model) {
        List out = new ArrayList();
        for (int i = 0; i < model.getSize(); i++) {
            out.add(model.getElementAt(i));
        }
        return out;
    }

    @Test
    public void itemsAddedInAnyOrderComeOutSortedAndTheFirstIsSelected() {
        SortedComboBoxModel model = new SortedComboBoxModel();
        JComboBox CB = new JComboBox(model);
        CB.addItem("Jerome");
        CB.addItem("Zelda");
        model.addElement("Abram");
        CB.addItem("Keith");
        model.addElement("Abraham");
        assertEquals(Arrays.asList("Abraham", "Abram", "Jerome", "Keith", "Zelda"), items(model));
        // Jerome was added first, to the empty model, and stays selected even after sorting moves
        // it to index 2.
        assertEquals("Jerome", CB.getSelectedItem());
    }

    @Test
    public void constructorsSortTheirItemsAndAnEqualItemLandsBesideItsTwin() {
        SortedComboBoxModel fromVector = new SortedComboBoxModel(new Vector(Arrays.asList("c", "a", "b")));
        SortedComboBoxModel fromArray = new SortedComboBoxModel(new Object[] {"c", "a", "b"});
        assertEquals(Arrays.asList("a", "b", "c"), items(fromVector));
        assertEquals(Arrays.asList("a", "b", "c"), items(fromArray));
        // "c" was first in the unsorted array and stays selected, though it sorts last.
        assertEquals("c", fromArray.getSelectedItem());

        fromArray.addElement("b");
        fromArray.addElement("c");
        // Each duplicate sits next to its equal rather than at the end.
        assertEquals(Arrays.asList("a", "b", "b", "c", "c"), items(fromArray));
    }
}
