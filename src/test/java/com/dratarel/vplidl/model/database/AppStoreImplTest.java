/*
 * Exercises AppStoreImpl on a Portuguese install: adding a list, storing items with and without a
 * barcode, checking one, renaming the list, and reading suggestions from the product search
 * cursor. It then switches the selected region to France and refreshes the store. The suggestion
 * text must follow the new region while the barcode stays the same.
 */
package com.dratarel.vplidl.model.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.list.entity.Record;
import com.dratarel.vplidl.model.settings.PreferenceSettings;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.LicensedInstall;

@RunWith(RobolectricTestRunner.class)
public class AppStoreImplTest {

    /**
     * The item's barcode is kept in its description field, and a null ean gives an item without
     * one.
     */
    private static Proposal item(String title, String ean) {
        Proposal proposal = new Proposal();
        proposal.setTitle(title);
        proposal.setDescription(ean);
        return proposal;
    }

    /**
     * Joins the first row's DESCRIPTION and SCANCODE as "text|barcode" and closes the cursor; it
     * fails the test when the cursor is empty.
     */
    private static String firstSuggestion(Cursor cursor) {
        assertTrue(cursor.moveToFirst());
        String suggestion = cursor.getString(cursor.getColumnIndex("DESCRIPTION")) + "|" + cursor.getString(cursor.getColumnIndex("SCANCODE"));
        cursor.close();
        return suggestion;
    }

    @Test
    public void listsAndItemsAreStoredWithSuggestionsOfTheRegion() {
        Context context = LicensedInstall.setUp("PT");
        AppStoreImpl store = AppStoreImpl.getInstance(context);
        Record weekly = new Record();
        weekly.setTitle("Weekly");
        long listId = store.addItem(weekly);
        assertFalse(store.isListTitleFree("Weekly"));

        // The fragment "lei" finds the region's milk product by its name.
        assertEquals("Leite 1 l|4001234500014", firstSuggestion(store.queryCursor("lei")));
        store.updateItem(listId, item("Leite 1 l", "4001234500014"));
        store.updateItem(listId, item("Bread", null));
        List<Proposal> items = store.getItems(listId);
        // a new item goes to the top
        assertEquals("Bread", items.get(0).getTitle());
        assertEquals("4001234500014", items.get(1).getDescription());

        Proposal milk = items.get(1);
        milk.setActive(true);
        // Checking goes through the ChangeType overload; getSubItems then lists the checked milk
        // first.
        store.updateItem(listId, milk, ShoppingListDatabase.ChangeType.ITEM_CHECKED);
        assertEquals("Leite 1 l", store.getSubItems(listId).get(0).getTitle());
        store.renameItem(listId, "Saturday");
        assertEquals("Saturday", store.getAllItems().get(0).getTitle());
        assertEquals(2, store.getItem(listId).getType());

        // the product search follows a region changed since
        PreferenceSettings.getInstance(context).setSelectedRegion("FR");
        // refresh is what makes the store pick up the region saved in the preferences after the
        // store was created.
        store.refresh();
        // The upper-case "LAI" still finds "Lait", so the match ignores case.
        assertEquals("Lait 1 l|4001234500014", firstSuggestion(store.queryCursor("LAI")));
    }
}
