/*
 * Called with typed text matching no item, plus the model to add to.
 */
package weltatia.framework.dialogs;

import javax.swing.DefaultComboBoxModel;

public interface ItemCreator {

    public void createItemFor(String text, final DefaultComboBoxModel CBModel);
}
