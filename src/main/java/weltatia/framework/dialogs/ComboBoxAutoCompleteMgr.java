package weltatia.framework.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Caret;
import javax.swing.text.JTextComponent;

/**
 * This class actually does the work when it comes to auto-matching and selecting
 * items in a combo box. It sets a document 'changed' listener on the edit
 * field of the combo, as the user types in the corresponding 'selection' is
 * made on the list. It also straightens out the cursor position so the typed
 * characters aren't over-written by auto-completing items
 * This is a fairly 'generic' class
 */
public class ComboBoxAutoCompleteMgr implements ActionListener{
    /**
     * The editor component of this combo is assumed to be a JTextField.
     */
    JComboBox ManagedCB;
    ItemCreator creator;

    /** Creates a new instance of ComboBoxAutoCompleteMgr */
    public ComboBoxAutoCompleteMgr(JComboBox cb ) {
         //assign the combo to the Manager
        ManagedCB = cb;

        // Must be editable so typed text reaches the editor field the listeners below are attached
        // to.
        ManagedCB.setEditable(true);

        //configure edit field to listen to typed text
        JTextField txt = (JTextField)ManagedCB.getEditor().getEditorComponent();
        // Enter in the field calls actionPerformed.
        txt.addActionListener(this);

        //link document listener to the editor component
        txt.getDocument().addDocumentListener(new DocumentListener(){
            public void changedUpdate(DocumentEvent e) {
            }

            // Only insertions trigger completion; deletions do nothing, so Backspace can remove a
            // completed suffix without it returning. The document may not be changed inside its
            // own notification, hence the deferred run.
            public void insertUpdate(DocumentEvent e) {

                //because the document model is not notified of changes
                //until AFTER this call returns, we need to let
                //swing 'default' update occur and THEN update the selected item
                //we do this by using the main event queue on a 'runnable'
                SwingUtilities.invokeLater(new Runnable(){
                    public void run(){
                    //get the current text
                        JTextComponent edit = ((JTextComponent)ManagedCB.getEditor().getEditorComponent());

                        //get current doc text
                        String text = edit.getText();

                        //find an item starting with this text
                        //and lock selection to it
                        FindAutoCompleteText(text) ;

                    }
                });

            }

            public void removeUpdate(DocumentEvent e) {

            }
        });
    }


    /**
     * Scans in model order and takes the first item starting with the text, case-sensitively.
     * setText below fires another insert and re-enters here with the full item, which the exact
     * match then stops.
     */
    public void FindAutoCompleteText(String text){

        //for each item in the combo ,check if its text begins with the text in the editor
        int i=0;
        while (i < ManagedCB.getItemCount()){
            //get current string item
            String item = ManagedCB.getItemAt(i).toString();

            // Exact match leaves text and caret as typed.
            if (item.equals(text)){
                return;
            }
            //does the string begin with the text?
            if (item.startsWith(text) == false){
                //no move to next item
                i++;
                continue;
            }
            //if we're here the item begins with
            //the entered text ,select it !
            ManagedCB.setSelectedIndex(i);
            //NOW CLEAN UP THE EXTRA CHARACTERS
            //get handle on the combo text box
            JTextComponent CBTxt = (JTextComponent)ManagedCB.getEditor().getEditorComponent();
            //set the entire text in it
            CBTxt.setText(item);

            //finally set the caret
            //so the selection is
            //in position
            Caret C = CBTxt.getCaret();

            //set selection BEFORE the end of the text
            // Typed "Ke", item "Keith": dot 5 then moveDot(2) selects "ith", so the next typed
            // character replaces the suggestion.
            C.setDot(item.length());
            C.moveDot(text.length());

            // Only the first match is used.
            break;
        }
    }

    //called when a user hits enter ,
    //checks if the text is new, and if so ,
    //hands it to the item creator
    public void actionPerformed(ActionEvent e) {

        //get the current text
        JTextComponent edit = ((JTextField)ManagedCB.getEditor().getEditorComponent());

        //get current doc text
        String text = edit.getText();

        //move caret to end
        Caret C = edit.getCaret();
        // Moving the caret to the end drops the selected suffix, accepting the completion.
        C.setDot(text.length());

        //if we already have this item dont continue
        for (int i=0; i < ManagedCB.getItemCount(); i++){
            String s = ManagedCB.getItemAt(i).toString();
            if (s.equals(text) ){
                return;
            }
        }

        System.out.println(e);

        // Without a creator, unmatched text is left as is. The model must be a
        // DefaultComboBoxModel for the cast below.
        if (creator != null){
            // Select the typed text first: adding to the model resets the editor to the selection.
            ManagedCB.setSelectedItem(text);
            //now create the item for the model
            creator.createItemFor(text, (DefaultComboBoxModel)ManagedCB.getModel());
        }

    }


    /**
     * Returns the manager; the combo is reached only through its ManagedCB field.
     */
    public static ComboBoxAutoCompleteMgr createAutoSelectComboBox(){
        //now create the combo box
        JComboBox CB = new JComboBox(new SortedComboBoxModel() );

        return new ComboBoxAutoCompleteMgr(CB);
    }

    /**
     * Passing null turns item creation off.
     */
    public void setItemCreator(ItemCreator itemCreator) {
        this.creator = itemCreator;
    }

}
