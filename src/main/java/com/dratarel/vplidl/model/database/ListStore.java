/*
 * Declares the shopping-list operations: creating, reading, renaming, reordering and deleting
 * lists (Record) and the Proposal entries inside them, plus a catalogue text search returned as a
 * Cursor. AppStoreImpl implements them over ShoppingListDatabase and a region-bound DataAdapter.
 */
package com.dratarel.vplidl.model.database;

import android.database.Cursor;

import com.dratarel.vplidl.model.database.ShoppingListDatabase.ChangeType;
import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.list.entity.Record;

import java.util.List;

public interface ListStore {
    List<Proposal> getItems(long listId);

    long addItem(Record record);

    void setItems(long listId, List<Proposal> items);

    void updateItem(long listId, Proposal item);

    void updateStatus(long listId, ChangeType changeType);

    void updateItem(long listId, Proposal proposal, ChangeType checked);

    void moveItem(long listId, long item);

    void deleteItem(long listId);

    Record getItem(long id);

    void renameItem(long listId, String value);

    void setChecked(long listId, boolean isChecked);

    void saveItems(List<Proposal> proposals);

    /**
     * The implementation returns the self-scan list id, not a count.
     */
    long countItems();

    /**
     * The implementation also deletes the shop and teaser stores and rebuilds the search adapter
     * for the current region.
     */
    void refresh();

    void removeItem(long listId, Proposal proposal);

    Cursor queryCursor(String product);

    void clearItems();

    boolean isListTitleFree(String original);

    List<Proposal> getSubItems(long listId);

    boolean updateNamedItem(long listId, String stringExtra, boolean checked);

    List<Record> getAllItems();

    /**
     * The implementation passes the records to updateListOrder rather than deleting lists.
     */
    void deleteItems(List<Record> records);
}
