/*
 * Checks through the Swing event thread how ComboBoxAutoCompleteMgr completes typing in an
 * editable combo box with a sorted model. Each test starts from the same six names and an empty
 * editor. The type and enter helpers drive the editor field as key presses would and then wait for
 * queued work. The tests assert the resulting text, selection and items. Another group swaps in an
 * ItemCreator that records its arguments, to show when Enter creates a new item and when it does
 * not.
 */
package weltatia.framework.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

public class ComboBoxAutoCompleteMgrTest {

    private JComboBox CB;
    private ComboBoxAutoCompleteMgr mgr;
    private JTextField field;
    /**
     * Set only by the recording creator; JUnit makes a fresh instance per test, so null here
     * proves the creator was never called.
     */
    private String askedText;
    private DefaultComboBoxModel askedModel;

    @Before
    public void setUp() {
        // As CBTest joins them.
        CB = new JComboBox(new SortedComboBoxModel());
        // Sorted, these are Abraham, Abram, Jeremy, Jerome, Keith, Zelda; later index and order
        // checks rely on that.
        for (String name : new String[] {"Jerome", "Zelda", "Abram", "Keith", "Jeremy", "Abraham"}) {
            CB.addItem(name);
        }
        mgr = new ComboBoxAutoCompleteMgr(CB);
        field = (JTextField) CB.getEditor().getEditorComponent();
        // The editor shows the selected item; start empty, as a user clearing it would.
        field.setText("");
    }

    /** Types as a key press does, replacing the selection, then lets the deferred completion run. */
    private void type(String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> field.replaceSelection(text));
        // Each empty invokeAndWait returns only after everything queued before it has run, and two
        // let work queued by that work finish too.
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
    }

    private void enter() throws Exception {
        // Fires the field's action listeners just as Enter does, then flushes what they queue.
        SwingUtilities.invokeAndWait(() -> field.postActionEvent());
        SwingUtilities.invokeAndWait(() -> { });
    }

    private void useCreatorThatAdds() {
        mgr.setItemCreator(new ItemCreator() {
            public void createItemFor(String text, DefaultComboBoxModel CBModel) {
                askedText = text;
                askedModel = CBModel;
                CBModel.addElement(text);
            }
        });
    }

    @Test
    public void typingCompletesToTheFirstMatchWithTheRestSelected() throws Exception {
        type("Ke");
        assertEquals("Keith", field.getText());
        // The completed tail is left selected, so the next keystroke replaces it.
        assertEquals("ith", field.getSelectedText());
        assertEquals("Keith", CB.getSelectedItem());

        // Deleting the suggested "ith", as Backspace does, does not complete again.
        type("");
        assertEquals("Ke", field.getText());

        field.setText("");
        type("Abr");
        // Both Abraham and Abram start with "Abr"; the sorted order puts Abraham first.
        assertEquals("Abraham", field.getText());
    }

    @Test
    public void exactMatchesStayAsTypedAndMatchingIsCaseSensitive() throws Exception {
        type("Abram");
        assertEquals("Abram", field.getText());
        // A full match adds nothing, so nothing is selected.
        assertNull(field.getSelectedText());

        field.setText("");
        type("ke");
        assertEquals("ke", field.getText());
    }

    @Test
    public void enterOnAKnownNameAcceptsTheCompletionWithoutTheCreator() throws Exception {
        useCreatorThatAdds();
        type("Ke");
        enter();
        assertNull(askedText);
        assertEquals("Keith", field.getText());
        // A caret at 5, the length of "Keith", with no selection means the completion was
        // accepted.
        assertEquals(5, field.getCaretPosition());
        assertNull(field.getSelectedText());
        assertEquals(6, CB.getItemCount());
    }

    @Test
    public void enterOnANewNameHandsItToTheCreatorAndShowsTheCreatedItem() throws Exception {
        useCreatorThatAdds();
        // "J" first completes to Jeremy with "eremy" selected; "i" replaces that with "Ji", which
        // matches nothing, so "Jim" stays as typed.
        type("J");
        type("i");
        type("m");
        enter();
        assertEquals("Jim", askedText);
        assertSame(CB.getModel(), askedModel);
        assertEquals(7, CB.getItemCount());
        // Sorted in, Jim falls between Jerome and Keith at index 4.
        assertEquals("Jim", CB.getItemAt(4));
        assertEquals("Jim", field.getText());
        assertEquals("Jim", CB.getSelectedItem());
    }

    @Test
    public void withoutACreatorEnterOnANewNameChangesNothing() throws Exception {
        // A creator that fails is installed first, so a null creator that left the old one in
        // place would fail this test.
        mgr.setItemCreator(new ItemCreator() {
            public void createItemFor(String text, DefaultComboBoxModel CBModel) {
                fail("creation was turned off");
            }
        });
        mgr.setItemCreator(null);
        type("Bob");
        enter();
        assertEquals("Bob", field.getText());
        assertEquals(6, CB.getItemCount());
    }

    @Test
    public void createAutoSelectComboBoxGivesAnEditableSortedCompletingCombo() throws Exception {
        mgr = ComboBoxAutoCompleteMgr.createAutoSelectComboBox();
        CB = mgr.ManagedCB;
        field = (JTextField) CB.getEditor().getEditorComponent();
        assertTrue(CB.isEditable());
        assertTrue(CB.getModel() instanceof SortedComboBoxModel);
        CB.addItem("Zelda");
        CB.addItem("Keith");
        // Keith is added after Zelda but still comes first, which shows the model sorts.
        assertEquals("Keith", CB.getItemAt(0));
        field.setText("");
        type("Z");
        assertEquals("Zelda", field.getText());
    }
}
