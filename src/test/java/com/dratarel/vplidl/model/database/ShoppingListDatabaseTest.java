package com.dratarel.vplidl.model.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

        List<Record> lists = new ShoppingListDatabase(RuntimeEnvironment.getApplication()).getAllLists();
        assertEquals(1, lists.size());
        assertEquals(id, lists.get(0).getId());
        assertEquals("Weekly", lists.get(0).getTitle());
        assertFalse(db.isListTitleFree("Weekly"));
        assertTrue(db.isListTitleFree("Party"));
    }
}
