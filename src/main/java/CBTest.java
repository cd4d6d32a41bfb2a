import weltatia.framework.dialogs.ComboBoxAutoCompleteMgr;
import weltatia.framework.dialogs.ItemCreator;
import weltatia.framework.dialogs.SortedComboBoxModel;

import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Demo wiring a sorted, auto-completing combo box whose unknown entries can be created after a
 * confirmation prompt.
 */
public class CBTest {

    public static void main(String[] args ){
        //create the frame
        JFrame f = new JFrame("Combo Box Test");
        f.setSize(300,300);
        f.addWindowListener(new WindowAdapter(){

            public void windowClosing(WindowEvent e){
                // Without this, closing the window only hides it and the JVM keeps running.
                System.exit(0);
            }
        });

        //create our auto-select combo box
        final JComboBox CB = new JComboBox(new SortedComboBoxModel());

        //this combo will be sorted as items are added
        CB.addItem("Jerome");
        CB.addItem("Zelda");
        CB.addItem("Abram");
        CB.addItem("Keith");
        CB.addItem("Jeremy");
        // Insertion order does not matter; the model sorts, so "Abraham" lands before "Abram" ('h'
        // < 'm') and typing "Abr" completes to "Abraham".
        CB.addItem("Abraham");

        //change the selection colour of the combo box editor
        JTextField txt = (JTextField)CB.getEditor().getEditorComponent();
        // The completed part of an entry is shown as a selection, so this colour marks the
        // auto-filled suffix.
        txt.setSelectionColor(Color.CYAN);

        //now, create our combo box auto complete manager, this is
        //what will just drive the combo box selection
        ComboBoxAutoCompleteMgr cbMgr = new ComboBoxAutoCompleteMgr(CB );

        cbMgr.setItemCreator(new ItemCreator(){
             //this optional item is used to create an item, if one
            //cannot be found by the text entered
            //for example, if you type "Jimmy", if there is no selection
            //for jimmy then you can automatically create one. You can
            //run some sort of function to create a proper object
            //in this example we prompt user if they want the item created
            public void createItemFor(String text, DefaultComboBoxModel CBModel ){
                //we use this confirm dialog to show the example
                int result = JOptionPane.showConfirmDialog(null,"Create object?",
                "Sample object creator", JOptionPane.YES_NO_OPTION ,JOptionPane.INFORMATION_MESSAGE );
                // Answering No leaves the model unchanged; the typed text stays in the editor.
                if( result == JOptionPane.YES_OPTION){
                    //"create" our object in this case we have simply
                    //a string object but this can be a class or record

                    //after creating it, just add it to the combo
                    CBModel.addElement(text);
                }
            }
        });

        //create a container and add all others to it
        JPanel cp = new JPanel();
        f.getContentPane().add(cp);
        cp.add(CB);

        f.pack();
        f.setVisible(true);
    }

}
