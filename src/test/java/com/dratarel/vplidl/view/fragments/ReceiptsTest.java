/*
 * Robolectric tests that drive MainActivity's receipts tab end to end: listing, opening, mailing,
 * copying lines into a shopping list, entering a VAT number, swiping and deleting. Each test calls
 * LicensedInstall.setUp first, then logIn and any store writes, and only then launches the
 * activity, so the first screen already finds that data. The steps go through shown, which idles
 * the main looper and asserts a fragment is resumed, and through settle, which polls for results
 * from background work. Screen content is checked through texts and rows, which flatten visible
 * TextViews into lists. parse builds web-service models from XML through the SOAP envelope.
 */
package com.dratarel.vplidl.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.registration.RegistrationModel;
import com.dratarel.modelmodule.util.GermanDateFormat;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.list.entity.Record;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.binding.BindingAdapters;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.Receipt;

import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.a.a.o;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kxml2.io.KXmlParser;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.xmlpull.v1.XmlPullParser;

import testsupport.LicensedInstall;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ReceiptsTest {

    /**
     * Milliseconds in 24 hours, used to compute the dates two and nine days back that the expected
     * list pairs with the sums 12.37 € and 3.99 €.
     */
    private static final long DAY = 86400000L;
    /** Long enough for the next frame: layout and drawing of what changed. */
    private static final Duration FRAME = Duration.ofMillis(50);

    /**
     * A logged-in user's receipts tab: the backend's receipts with today's self-scan purchase; a
     * receipt's lines, mailed and partly copied into a new shopping list; the self-scan receipt's
     * VAT code; a receipt swiped away and deleted, still gone after a reload.
     */
    @Test
    public void receiptsAreListedOpenedMailedCopiedToAListAndDeleted() throws Exception {
        Context context = LicensedInstall.setUp();
        logIn(context, "rui@example.org");
        // today's self-scan purchase, stored as the checkout stores it
        Date bought = new Date();
        // The 3 and 7.47 given here come back later as "3 items" and "7.47 €" in the self-scan
        // receipt's detail; bought is kept to check the toolbar's date and time.
        AppStoreImpl.getInstance(context).saveRegistration("1001", null, 3, bought, 7.47, "€", "PT");
        ActivityController<MainActivity> launched = LicensedInstall.launch();
        MainActivity main = launched.get();
        // Formatted the same way the list shows a receipt's date, so the strings can be compared
        // directly with the row texts.
        String today = GermanDateFormat.ddMMyyyy.format(new Date());
        String twoDaysAgo = GermanDateFormat.ddMMyyyy.format(new Date(System.currentTimeMillis() - 2 * DAY));
        String nineDaysAgo = GermanDateFormat.ddMMyyyy.format(new Date(System.currentTimeMillis() - 9 * DAY));

        RecyclerView receipts = openReceipts(main);
        // Adapter positions follow this order: 0 "Start shopping", 1 the 24-hour header, 2 today's
        // self-scan row, 3 the older header, 4 the 12.37 € receipt, 5 the 3.99 € receipt, each
        // receipt row giving its sum and then its date.
        assertEquals(Arrays.asList("Start shopping", "Last 24 hours", today, "Older than 24 hours",
                "12.37 €", twoDaysAgo, "3.99 €", nineDaysAgo), texts(receipts));

        // a receipt's lines and total
        receipts.findViewHolderForAdapterPosition(4).itemView.performClick();
        Fragment detail = shown(main, ReceiptDetailFragment.FRAGMENT_TAG);
        RecyclerView lines = detail.getView().findViewById(R.id.line_item_list);
        // The lines load after the fragment is shown, so the test waits for a non-empty adapter
        // before reading texts.
        settle(() -> lines.getAdapter().getItemCount() > 0);
        // The total follows from the lines: 4.49 - 1.00 + 2.49 + 6.39 = 12.37, while "3 items"
        // counts the three lines without the coupon.
        assertEquals(Arrays.asList("Purchase", "3 items", "Add to shopping list", "12.37 €", "Total (€)", "3 items",
                "Coffee 250 g", "4.49", "Coupon coffee", "-1.00", "Pastéis de nata 6x", "2.49", "Vinho verde 0.75 l", "6.39",
                "Delete receipt"), texts(detail.getView()));

        // mailed through the share menu
        shadowOf(main).clickMenuItem(R.id.itemShare);
        // The share action starts a chooser; the send intent itself travels in its EXTRA_INTENT
        // and is unwrapped here.
        Intent mail = shadowOf(main.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Your receipt", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // "You saved: 1.00 €" matches the coupon line's -1.00.
        assertEquals("Your receipt:\n\nDate: " + twoDaysAgo + "\nCoffee 250 g: 4.49\nCoupon coffee: -1.00\nPastéis de nata 6x: 2.49\n"
                + "Vinho verde 0.75 l: 6.39\nTotal: 12.37 €\nYou saved: 1.00 €\n", mail.getStringExtra(Intent.EXTRA_TEXT));

        // two of its lines copied into a new shopping list, found on the shopping-list tab
        detail.getView().findViewById(R.id.receipt_header_txt).performClick();
        RecyclerView offered = shown(main, ReceiptSelectionFragment.FRAGMENT_TAG).getView().findViewById(R.id.receipt_sl_list);
        assertEquals(Arrays.asList("Coffee 250 g", "Pastéis de nata 6x", "Vinho verde 0.75 l"), texts(offered));
        // Positions 0 and 2 pick the coffee and the wine.
        offered.findViewHolderForAdapterPosition(0).itemView.performClick();
        offered.findViewHolderForAdapterPosition(2).itemView.performClick();
        main.findViewById(R.id.add_to_list_btn).performClick();
        RecyclerView lists = shown(main, ReceiptShoppingListFragment.FRAGMENT_TAG).getView().findViewById(R.id.choose_list);
        // Position 0 of the chooser is the new-list entry, so answer supplies the new list's name.
        lists.findViewHolderForAdapterPosition(0).itemView.performClick();
        answer("Groceries");
        // Once the list is made, the app is back on the receipt detail.
        assertNotNull(shown(main, ReceiptDetailFragment.FRAGMENT_TAG));
        main.findViewById(R.id.bottom_bar_img_2).performClick();
        RecyclerView shoppingLists = shown(main, ShoppingListFragment.FRAGMENT_TAG).getView().findViewById(R.id.shopping_items_list);
        // The new list's row shows 2, the count of copied lines, before its title.
        assertEquals(Arrays.asList("2", "Groceries"), texts(shoppingLists));
        shoppingLists.findViewHolderForAdapterPosition(0).itemView.performClick();
        // rows scrolls to each position so every row gets a view holder; the wine, picked last,
        // comes before the coffee.
        assertEquals(Arrays.asList("Vinho verde 0.75 l", "Coffee 250 g"),
                rows(shown(main, ListItemsFragment.FRAGMENT_TAG).getView().findViewById(R.id.shopping_items_list)));

        // the self-scan receipt with its VAT code
        receipts = openReceipts(main);
        // Position 2 is today's self-scan receipt.
        receipts.findViewHolderForAdapterPosition(2).itemView.performClick();
        View selfScan = shown(main, ReceiptDetailFragment.FRAGMENT_TAG).getView();
        ImageView code = selfScan.findViewById(R.id.receipt_qr_code);
        // The code image appears after the fragment is shown, so the test waits until it is
        // visible and has a drawable.
        settle(() -> code.getVisibility() == View.VISIBLE && code.getDrawable() != null);
        assertEquals(Arrays.asList("7.47 €", "Total (€)", "3 items", "VAT number", "Enter VAT number", "Delete receipt", "1230000010016"),
                texts(selfScan));
        // The toolbar shows the purchase time with hours and minutes, which texts would drop, so
        // it is compared on its own here.
        assertEquals(GermanDateFormat.ddMMyyyyHHmm.getFormatter().format(bought), ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        // a VAT number entered is offered again for a change
        selfScan.findViewById(R.id.receipt_vat_nr_btn).performClick();
        // The dialog is opened again after confirming, to show that the stored number comes back
        // as its starting text.
        answer("123456789");
        selfScan.findViewById(R.id.receipt_vat_nr_btn).performClick();
        assertEquals("123456789", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_et)).getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // it stays when the system re-creates the screen in a new process
        Bundle saved = new Bundle();
        // The state is saved, and the activity is torn down and built anew from the same intent
        // with that bundle, the way the system brings back a screen after ending its process.
        launched.saveInstanceState(saved).pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(saved).get();
        // The restored back stack shows the self-scan detail again without a click.
        assertTrue(texts(shown(main, ReceiptDetailFragment.FRAGMENT_TAG).getView()).contains("7.47 €"));

        // the older receipt swiped aside and deleted, still gone after a reload
        main.onBackPressed();
        receipts = openReceipts(main);
        // Position 5 is the 3.99 € receipt; swiping it shows the row's Delete and Cancel buttons.
        swipeLeft(receipts, receipts.findViewHolderForAdapterPosition(5).itemView);
        // The holder is looked up again after the swipe and its settle time, because the row may
        // have been rebound.
        View row = receipts.findViewHolderForAdapterPosition(5).itemView;
        assertEquals(Arrays.asList("Delete", "Cancel"), texts(row));
        row.findViewById(R.id.item_delet).performClick();
        RecyclerView afterDelete = receipts;
        // Six adapter positions drop to five once the row is removed.
        settle(() -> afterDelete.getAdapter().getItemCount() == 5);
        // Leaving for tab 1 and coming back rebuilds the receipts list, which shows that the
        // deletion holds after a reload.
        main.findViewById(R.id.bottom_bar_img_1).performClick();
        assertEquals(Arrays.asList("Start shopping", "Last 24 hours", today, "Older than 24 hours", "12.37 €", twoDaysAgo),
                texts(openReceipts(main)));
    }

    /**
     * Today's self-scan purchase swiped aside goes when the app goes to the background; back in
     * the app and out again, the backend's receipts are all still there.
     */
    @Test
    public void onlyTheSwipedReceiptGoesWhenTheAppGoesToTheBackgroundTwice() throws Exception {
        // The same setup order as the first test; the registration saved here becomes position 2
        // in the list.
        Context context = LicensedInstall.setUp();
        logIn(context, "ana@example.org");
        AppStoreImpl.getInstance(context).saveRegistration("1002", null, 3, new Date(), 7.47, "€", "PT");
        ActivityController<MainActivity> app = LicensedInstall.launch();
        MainActivity main = app.get();
        String twoDaysAgo = GermanDateFormat.ddMMyyyy.format(new Date(System.currentTimeMillis() - 2 * DAY));
        String nineDaysAgo = GermanDateFormat.ddMMyyyy.format(new Date(System.currentTimeMillis() - 9 * DAY));

        RecyclerView receipts = openReceipts(main);
        // Only a swipe, with no click on Delete: the row stays in the list and shows the two
        // buttons.
        swipeLeft(receipts, receipts.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(Arrays.asList("Delete", "Cancel"), texts(receipts.findViewHolderForAdapterPosition(2).itemView));
        // Two background trips: the first removes the swiped row, and the second must leave the
        // others alone.
        app.pause().stop();
        app.restart().resume();
        app.pause().stop();
        app.restart().resume();
        main.findViewById(R.id.bottom_bar_img_1).performClick();
        // With today's row gone, its "Last 24 hours" header goes too, and both backend receipts
        // remain.
        assertEquals(Arrays.asList("Start shopping", "Older than 24 hours", "12.37 €", twoDaysAgo, "3.99 €", nineDaysAgo),
                texts(openReceipts(main)));
    }

    /**
     * Only NORMAL lines are offered; "add" is enabled while a line is picked; a new list under a
     * taken name is refused; an existing list gets the picked lines, unchecked.
     */
    @Test
    public void pickedLinesGoIntoAChosenListAndATakenNameMakesNoNewList() throws Exception {
        // The list "Weekly" is stored before launch; its id is kept to read back the copied lines.
        Context context = LicensedInstall.setUp();
        Record weekly = new Record();
        weekly.setTitle("Weekly");
        long weeklyId = AppStoreImpl.getInstance(context).addItem(weekly);
        // The XML gives four lines, one of them DISCOUNT, in the order Milk, coupon, Bread,
        // Butter.
        FormattedReceipt receipt = parse(FormattedReceipt.class, "formattedReceipt", "<id>9</id><lineItems>"
                + "<item><lineType>NORMAL</lineType><leftSide>Milk</leftSide><rightSide>0.99</rightSide></item>"
                + "<item><lineType>DISCOUNT</lineType><leftSide>Milk coupon</leftSide><rightSide>-0.20</rightSide></item>"
                + "<item><lineType>NORMAL</lineType><leftSide>Bread</leftSide><rightSide>1.49</rightSide></item>"
                + "<item><lineType>NORMAL</lineType><leftSide>Butter</leftSide><rightSide>3.20</rightSide></item></lineItems>");
        MainActivity main = LicensedInstall.<MainActivity>launch().get();
        // The selection screen is opened directly with this receipt, without a list or detail
        // beneath it.
        main.replaceFragment(ReceiptSelectionFragment.newInstance(receipt, null), ReceiptSelectionFragment.FRAGMENT_TAG);
        RecyclerView offered = shown(main, ReceiptSelectionFragment.FRAGMENT_TAG).getView().findViewById(R.id.receipt_sl_list);
        View add = main.findViewById(R.id.add_to_list_btn);
        // The DISCOUNT line is left out, so positions 0 to 2 are Milk, Bread and Butter.
        assertEquals(Arrays.asList("Milk", "Bread", "Butter"), texts(offered));
        assertFalse(add.isEnabled());
        // A click toggles a line: picking Bread enables "add" and a second click disables it
        // again.
        offered.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(add.isEnabled());
        offered.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(add.isEnabled());
        offered.findViewHolderForAdapterPosition(0).itemView.performClick();
        offered.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Milk (0) and Butter (2) stay picked when "add" is pressed.
        add.performClick();

        RecyclerView lists = shown(main, ReceiptShoppingListFragment.FRAGMENT_TAG).getView().findViewById(R.id.choose_list);
        // The new-list entry comes first, then the stored lists.
        assertEquals(Arrays.asList("New shopping list", "Weekly"), texts(lists));
        lists.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The name of an existing list raises a refusal dialog instead of creating a list.
        answer("Weekly");
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("A list with this name exists already.", ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Still only "Weekly": the refused name added no list.
        assertEquals(1, AppStoreImpl.getInstance(context).getAllItems().size());

        // Choosing an existing list copies at once, with no name dialog.
        lists.findViewHolderForAdapterPosition(1).itemView.performClick();
        List<String> copied = new ArrayList<>();
        for (Proposal item : AppStoreImpl.getInstance(context).getItems(weeklyId)) {
            // isActive false means each copied line arrives unchecked.
            assertFalse(item.isActive());
            copied.add(item.getTitle());
        }
        // Butter, picked last, is stored before Milk.
        assertEquals(Arrays.asList("Butter", "Milk"), copied);
    }

    /** A receipt's sum shows its currency symbol on the side the receipt gives. */
    @Test
    public void theCurrencySymbolStandsOnTheReceiptsSide() throws Exception {
        TextView sum = new TextView(RuntimeEnvironment.getApplication());
        // With l true the symbol goes before the sum, separated by a space; the sum is padded to
        // two decimals, so 12.5 becomes "£ 12.50".
        BindingAdapters.bindSumReceipt(sum, parse(Receipt.class, "receipt", "<id>1</id><sum>12.5</sum><currency><s>£</s><l>true</l></currency>"));
        assertEquals("£ 12.50", sum.getText().toString());
        // With l false the symbol follows, so 3.9 becomes "3.90 €".
        BindingAdapters.bindSumFormattedReceipt(sum, parse(FormattedReceipt.class, "formattedReceipt",
                "<id>1</id><sum>3.9</sum><currency><s>€</s><l>false</l></currency>"));
        assertEquals("3.90 €", sum.getText().toString());
    }

    /** The model that the envelope reads from the answer element name holding the given children. */
    public static <T> T parse(Class<T> type, String name, String children) throws Exception {
        // The children go inside the element name, which goes in answer, in the SOAP Body, so the
        // envelope reads them like a service reply.
        ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope();
        XmlPullParser parser = new KXmlParser();
        // Namespace processing lets the parser resolve the S: prefix to the SOAP envelope
        // namespace.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body><answer><"
                + name + ">" + children + "</" + name + "></answer></S:Body></S:Envelope>"));
        envelope.parse(parser);
        // type.cast throws ClassCastException if the envelope yields a value of another class.
        return type.cast(envelope.get(((o) envelope.bodyIn).a(name), type));
    }

    public static void logIn(Context context, String user) throws InterruptedException {
        // One-element arrays let the anonymous callback write results that the enclosing method
        // reads.
        final ResponseStatus[] failure = {null};
        final boolean[] done = {false};
        new RegistrationModel(context).login(new Priority(Priority.PRIORITY_ONE), user, "s3cret-Pass", new Callback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                done[0] = true;
            }

            @Override
            public void onFailure(ResponseStatus status) {
                failure[0] = status;
                // done is set on failure as well, so settle stops and the assertion below reports
                // the failure status instead of waiting for the timeout.
                done[0] = true;
            }
        });
        settle(() -> done[0]);
        assertEquals(null, failure[0]);
    }

    /** The receipts tab, once its first page is shown. */
    private static RecyclerView openReceipts(MainActivity main) throws InterruptedException {
        // Tab 3 opens the receipts list.
        main.findViewById(R.id.bottom_bar_img_3).performClick();
        RecyclerView list = shown(main, ReceiptListFragment.FRAGMENT_TAG).getView().findViewById(R.id.receipts_list);
        // More than one row is awaited, so a list holding only its first row does not count as
        // loaded.
        settle(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    static Fragment shown(MainActivity main, String tag) {
        // Idling one frame lets pending fragment transactions run before the lookup; the assertion
        // message is the tag.
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, fragment != null && fragment.isResumed());
        return fragment;
    }

    /** Types the text into the shown input dialog and confirms it. */
    static void answer(String text) {
        // The latest dialog is assumed to be the input dialog with R.id.input_et.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_et)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the confirm click before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drawn leftwards over most of the row. */
    private static void swipeLeft(RecyclerView list, View row) {
        // The swipe runs along the row's vertical middle.
        float y = row.getTop() + row.getHeight() / 2f;
        // Starting at 90 % of the width, ten moves of 8 % each reach 10 % (0.9 - 10 × 0.08 = 0.1),
        // where the finger lifts after 120 ms.
        float x = list.getWidth() * 0.9f;
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x - i * list.getWidth() * 0.08f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 120, MotionEvent.ACTION_UP, x - list.getWidth() * 0.8f, y, 0));
        // Two seconds of looper time let the swipe's animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Runs the main looper until done holds, while background requests to the stand-ins finish. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // Wall-clock time is used because background threads run in real time; the loop gives up
        // after 20 seconds, sleeping 20 ms between frames.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        }
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        // After one more frame the condition must hold, so a timeout fails here.
        assertTrue(done.getAsBoolean());
    }

    /** The texts of the list's rows, scrolled into view one by one. */
    static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row gets a view holder only once it is scrolled into view; otherwise
            // findViewHolderForAdapterPosition returns null.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            texts.addAll(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return texts;
    }

    /** The texts a user sees in the view, top to bottom, but times of day. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view adds nothing, and neither do its children.
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            // Empty texts and HH:MM times are skipped, so the assertions do not depend on the hour
            // the test runs.
            if (!text.isEmpty() && !text.matches("\\d\\d:\\d\\d")) {
                texts.add(text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
