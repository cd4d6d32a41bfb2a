package weltatia.framework.dialogs;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.JComboBox;

import org.junit.Test;

public class SortedComboBoxModelTest {

    private static Object[] items(SortedComboBoxModel model) {
        Object[] out = new Object[model.getSize()];
        for (int i = 0; i < out.length; i++) {
            out[i] = model.getElementAt(i);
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
        assertEquals(Arrays.asList("Abraham", "Abram", "Jerome", "Keith", "Zelda"), Arrays.asList(items(model)));
        assertEquals("Jerome", CB.getSelectedItem());
    }

    @Test
    public void constructorsSortTheirItemsAndAnEqualItemLandsBesideItsTwin() {
        SortedComboBoxModel fromVector = new SortedComboBoxModel(new Vector(Arrays.asList("c", "a", "b")));
        SortedComboBoxModel fromArray = new SortedComboBoxModel(new Object[] {"c", "a", "b"});
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(items(fromVector)));
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(items(fromArray)));
        assertEquals("c", fromArray.getSelectedItem());

        fromArray.addElement("b");
        fromArray.addElement("c");
        assertEquals(Arrays.asList("a", "b", "b", "c", "c"), Arrays.asList(items(fromArray)));
    }
}
