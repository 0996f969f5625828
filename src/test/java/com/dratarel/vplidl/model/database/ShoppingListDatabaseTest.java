/*
 * Checks list and item storage in ShoppingListDatabase. Titles are trimmed when saved, and a
 * second instance over the same context sees the stored list. isListTitleFree compares trimmed
 * titles and does not match a mere prefix. Check state is set per item through updateItem with
 * ITEM_CHECKED, read through getCheckedItems, and cleared for a whole list by setAllItemsChecked.
 */
package com.dratarel.vplidl.model.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.list.entity.Record;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShoppingListDatabaseTest {

    @Test
    public void listsAreStoredAndTitlesStayUnique() {
        ShoppingListDatabase db = new ShoppingListDatabase(RuntimeEnvironment.getApplication());
        Record weekly = new Record();
        weekly.setTitle("  Weekly ");
        long id = db.addList(weekly);

        // A fresh instance reads the list back, so the list is persisted rather than held in the
        // first object.
        List<Record> lists = new ShoppingListDatabase(RuntimeEnvironment.getApplication()).getAllLists();
        assertEquals(1, lists.size());
        assertEquals(id, lists.get(0).getId());
        // The spaces around "  Weekly " were dropped on save.
        assertEquals("Weekly", lists.get(0).getTitle());
        assertFalse(db.isListTitleFree("Weekly"));
        assertTrue(db.isListTitleFree("Party"));
        Record mums = new Record();
        mums.setTitle("Mum's");
        db.addList(mums);
        // The trailing space is ignored and "Mum" is no match: trimmed titles are compared, not
        // prefixes.
        assertFalse(db.isListTitleFree("Mum's "));
        assertTrue(db.isListTitleFree("Mum"));
    }

    /** Each item keeps its own check state; unchecking all (an emptied cart) clears every one. */
    @Test
    public void itemsKeepTheirCheckState() {
        ShoppingListDatabase db = new ShoppingListDatabase(RuntimeEnvironment.getApplication());
        Record weekly = new Record();
        weekly.setTitle("Weekly");
        long id = db.addList(weekly);
        for (String name : new String[]{"Milk", "Bread", "Eggs"}) {
            Proposal item = new Proposal();
            item.setTitle(name);
            db.addItem(id, item);
        }
        // Bread sits in the middle of the three, so it is at index 1 whichever end new items join.
        Proposal bread = db.getItemsForList(id).get(1);
        bread.setActive(true);
        db.updateItem(id, bread, ShoppingListDatabase.ChangeType.ITEM_CHECKED);
        List<Proposal> checked = db.getCheckedItems(id);
        assertEquals(1, checked.size());
        assertEquals("Bread", checked.get(0).getTitle());

        db.removeItem(id, db.getItemsForList(id).get(0));
        assertEquals(2, db.getListById(id).getType());
        // Unchecking all keeps the items: the two left after the removal are still there.
        db.setAllItemsChecked(id, false);
        assertTrue(db.getCheckedItems(id).isEmpty());
        assertEquals(2, db.getItemsForList(id).size());
    }
}
