/*
 * Checks that a cart card's quantity buttons keep an item between one and the cart limit. A
 * transaction parsed from XML is loaded into the SelfScanModel singleton, and its positions are
 * handed to a SelfScanCardAdapter shown in a RecyclerView inside a set-up activity. The test then
 * clicks the second card's remove, add and done buttons. It asserts the quantity the card shows
 * and the listener calls, which are recorded in order as strings.
 */
package com.dratarel.vplidl.view.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.selfscan2.SelfScanModel;
import com.dratarel.vplidl.model.selfscan2.SelfScanPosition;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.TransactionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simpleframework.xml.core.Persister;

/** A cart card's quantity buttons: never below one, and the cart never past 200 items. */
@RunWith(RobolectricTestRunner.class)
public class SelfScanCardAdapterTest {

    /**
     * Builds one position's XML with unit price 1, so totalPrice and totalPriceAfterDeduction both
     * equal the quantity.
     */
    private static String position(int id, String ean, int quantity) {
        return "<position><id>" + id + "</id><itemId>" + ean + "</itemId><ean>" + ean + "</ean><unitPrice>1</unitPrice><quantity>" + quantity
                + "</quantity><totalPrice>" + quantity + "</totalPrice><deduction>0</deduction><totalPriceAfterDeduction>" + quantity
                + "</totalPriceAfterDeduction><itemType>01</itemType><stornotyp>0</stornotyp></position>";
    }

    /**
     * Idles the main looper first so the rows are laid out and bound; the row is a child index
     * among the views on screen.
     */
    private static void click(RecyclerView list, int row, int button) {
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(row).findViewById(button).performClick();
    }

    private static String quantity(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.selfscan_card_pos_item_quantity)).getText().toString();
    }

    @Test
    public void quantityButtonsKeepOneItemAtLeastAnd200AtMost() throws Exception {
        // 198 bottles of water and one milk: 199 items
        SelfScanModel.getInstance().loadTransaction(new Persister().read(TransactionType.class,
                "<transaction><bonNumber>7</bonNumber><deduction>0</deduction><id>7</id>" + position(1, "4001234500021", 198)
                        + position(2, "4001234500014", 1) + "<sum>199</sum><sumAfterDeduction>199</sumAfterDeduction></transaction>"));
        // Only quantity changes ("<ean> x<n>") and limit events are recorded; the other listener
        // callbacks do nothing.
        final List<String> calls = new ArrayList<>();
        // The adapter gets its context from an activity that is never set up; the list lives in a
        // second activity built with setup().
        SelfScanCardAdapter adapter = new SelfScanCardAdapter(Robolectric.buildActivity(Activity.class).get());
        adapter.setListener(new SelfScanCardAdapter.SelfScanCardListener() {
            public void onCardSelected(int pos) { }
            public void onQuantityChanged(int newQuantity, SelfScanPosition item) { calls.add(item.getPosition().getEan() + " x" + newQuantity); }
            public void onInfoClicked(SelfScanPosition position) { }
            public void onLimitExceeded() { calls.add("limit"); }
        });
        adapter.setItems(SelfScanModel.getInstance().getPositionList());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);

        // Without this idle the RecyclerView has no children yet and getChildAt returns null.
        shadowOf(Looper.getMainLooper()).idle();
        // The milk row is clicked before its edit buttons are pressed.
        list.getChildAt(1).performClick();
        click(list, 1, R.id.selfscan_card_pos_item_edit_remove);
        // Remove at quantity 1 leaves 1 and records no call.
        assertEquals("1", quantity(list, 1));
        click(list, 1, R.id.selfscan_card_pos_item_edit_add);
        click(list, 1, R.id.selfscan_card_pos_item_edit_add);
        // Adds change only the shown quantity; nothing reaches the listener before done.
        assertEquals("3", quantity(list, 1));
        // 201 items: refused, the card shows the quantity the cart has
        click(list, 1, R.id.selfscan_card_pos_item_edit_done);
        // 198 + 3 = 201 is over 200, so done reports the limit and the card falls back to 1.
        assertEquals("1", quantity(list, 1));

        list.getChildAt(1).performClick();
        click(list, 1, R.id.selfscan_card_pos_item_edit_add);
        click(list, 1, R.id.selfscan_card_pos_item_edit_done);
        // 198 + 2 = 200 is accepted, so the second call reports x2 after the earlier "limit".
        assertEquals(Arrays.asList("limit", "4001234500014 x2"), calls);
    }
}
