/*
 * Walks one long shopping-list session from the home screen's tab: creating and naming a list,
 * adding items by typing, by proposal and by an entered code, checking, editing, sharing and
 * deleting them, importing the shared file, deleting, renaming and reordering lists, and reading
 * it all back after a fresh start. The helpers work on the RecyclerView shopping_items_list, which
 * shows either the lists or one list's items, and read only its attached rows. Nearly every action
 * is followed by idle, which advances the main looper by 100 ms so clicks, text changes and
 * animations take effect before the next assertion. Each step depends on the state the earlier
 * ones left, so the assertions hold only in this order.
 */
package com.dratarel.vplidl.view.fragments;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.view.activities.BelriTraScannerActivity;
import com.dratarel.vplidl.view.activities.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;

import testsupport.LicensedInstall;

/** The shopping-list job from the home screen's tab, as a user goes through it. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListJobTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The same list view serves the overview of lists and a single list's items.
     */
    private static RecyclerView list(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.shopping_items_list);
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** The names the list's rows show, top to bottom; checked items marked "[x] ". */
    private static List<String> rows(Activity screen) {
        List<String> names = new ArrayList<>();
        RecyclerView rows = list(screen);
        // Only attached children are read, so rows scrolled out of view are not reported.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = (TextView) rows.getChildAt(i).findViewById(R.id.item_name);
            ImageView box = (ImageView) rows.getChildAt(i).findViewById(R.id.item_checked);
            // Children without an item_name view are skipped.
            if (name == null) continue;
            // An item counts as checked when its box shows the same drawable constant state as
            // box_checked; a row with no box counts as unchecked.
            boolean checked = box != null && box.getDrawable().getConstantState() == screen.getDrawable(R.drawable.box_checked).getConstantState();
            names.add((checked ? "[x] " : "") + name.getText());
        }
        return names;
    }

    private static View row(Activity screen, String name) {
        RecyclerView rows = list(screen);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView shown = (TextView) rows.getChildAt(i).findViewById(R.id.item_name);
            // Returns the first attached row whose name matches exactly; otherwise the error lists
            // the names rows reads.
            if (shown != null && shown.getText().toString().equals(name)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + name + " in " + rows(screen));
    }

    /** Types text into the new-entry row, key by key. */
    private static AutoCompleteTextView type(Activity screen, String text) {
        // The new-entry field is looked up inside the list, so its row must be attached.
        AutoCompleteTextView field = (AutoCompleteTextView) list(screen).findViewById(R.id.new_item_editext);
        for (char c : text.toCharArray()) {
            // One character per step with a looper advance in between, so text watchers see each
            // key as from a keyboard.
            field.append(String.valueOf(c));
            idle();
        }
        return field;
    }

    /** The keyboard's Done key. */
    private static void done(EditText field) {
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    /** The open dialog's message; its positive button is tapped. */
    private static String answerDialog() {
        // Takes the latest dialog shown; the message is read before the positive click closes it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    /** A finger put down on view (within the list), moved by dx, dy and lifted. */
    private static void gesture(RecyclerView rows, View view, float dx, float dy) {
        int[] list = new int[2];
        int[] at = new int[2];
        rows.getLocationInWindow(list);
        view.getLocationInWindow(at);
        // Coordinates are relative to the list: the view's centre minus the list's window origin,
        // so a list at window y 200 and a 100 px row at y 350 give y 200, that is 150 plus 50.
        float x = at[0] - list[0] + view.getWidth() / 2f;
        float y = at[1] - list[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, each after 20 ms of looper time, cover a tenth of dx and dy each and end
        // exactly at the lift point.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Two seconds of looper time let swipe and drag animations settle before rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void shoppingListsFromTheHomeScreen() throws Exception {
        ActivityController<MainActivity> controller = LicensedInstall.launch();
        MainActivity main = controller.get();
        // the window is shown and has the input focus, as on a device (the proposals pop up only then)
        main.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        ((ShadowViewRootImpl) Shadow.extract(main.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
        // The second bottom-bar button opens the lists; with none yet, the empty container shows.
        main.findViewById(R.id.bottom_bar_img_2).performClick();
        idle();
        assertTrue(main.findViewById(R.id.sl_empty_container).isShown());

        // a new list opens at once, ready for its first items
        main.findViewById(R.id.shopping_list_add_item).performClick();
        idle();
        done(type(main, "Weekly"));
        assertEquals("Weekly", title(main));

        // typed "lei": the region's product proposal is offered and taken
        AutoCompleteTextView field = type(main, "lei");
        // Polls for up to 5 s for the proposal popup, advancing the looper every 20 ms.
        for (long end = System.currentTimeMillis() + 5000; !field.isPopupShowing() && System.currentTimeMillis() < end; Thread.sleep(20)) idle();
        // The latest popup window's content is the proposal list, and its first row is taken as if
        // tapped.
        ListView proposals = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Leite 1 l", ((TextView) proposals.getChildAt(0).findViewById(R.id.proposal_title)).getText().toString());
        proposals.performItemClick(proposals.getChildAt(0), 0, proposals.getItemIdAtPosition(0));
        idle();
        done(type(main, "Bread"));
        // New items go on top: Bread, added last, stands above Leite 1 l.
        assertEquals(asList("Bread", "Leite 1 l"), rows(main));

        // with the keyboard up (the window shrinks), the scan button shows: the scanner opens for this list
        View items = (View) list(main).getParent().getParent();
        // Only a measure at half the height, with no layout, is done; the scan button shows after
        // it.
        items.measure(View.MeasureSpec.makeMeasureSpec(items.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(items.getHeight() / 2, View.MeasureSpec.EXACTLY));
        assertTrue(main.findViewById(R.id.shopping_items_add).isShown());
        main.findViewById(R.id.shopping_items_add).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(BelriTraScannerActivity.class.getName(), scan.getComponent().getClassName());
        // main is paused and stopped while the scanner runs, and the camera permission is granted
        // before the scanner is built.
        controller.pause().stop();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<BelriTraScannerActivity> scanning = Robolectric.buildActivity(BelriTraScannerActivity.class, scan).setup();
        Activity scanner = scanning.get();
        // The code is entered by hand instead of through the camera.
        scanner.findViewById(R.id.scanner_enter_code).performClick();
        ((EditText) scanner.findViewById(R.id.scanner_code_input)).setText("5601234567892");
        scanner.findViewById(R.id.scanner_code_send).performClick();
        TextView status = (TextView) scanner.findViewById(R.id.scanner_status_view);
        // Waits up to 10 s for the status text to name the product.
        for (long end = System.currentTimeMillis() + 10000; !status.getText().toString().startsWith("Coffee") && System.currentTimeMillis() < end; Thread.sleep(20)) idle();
        assertEquals("Coffee 250 g is on your list.", status.getText().toString());
        scanner.onBackPressed();
        scanning.pause().stop().destroy();
        // Restarting and resuming main brings the scanned item in, on top like the other new
        // items.
        controller.restart().resume();
        idle();
        assertEquals(asList("Coffee 250 g", "Bread", "Leite 1 l"), rows(main));

        // a checked item goes to the end; unchecked it stays there
        row(main, "Bread").performClick();
        idle();
        assertEquals(asList("Coffee 250 g", "Leite 1 l", "[x] Bread"), rows(main));
        row(main, "Bread").performClick();
        idle();
        row(main, "Leite 1 l").performClick();
        idle();
        assertEquals(asList("Coffee 250 g", "Bread", "[x] Leite 1 l"), rows(main));

        // the amount edited in place
        main.findViewById(R.id.shopping_list_edit_item).performClick();
        idle();
        row(main, "Coffee 250 g").findViewById(R.id.text_container).performClick();
        idle();
        EditText name = (EditText) row(main, "Coffee 250 g").findViewById(R.id.item_name_edit);
        assertTrue(name.isShown());
        name.setText("2 x Coffee 250 g");
        done(name);
        main.findViewById(R.id.itemDone).performClick();
        idle();
        assertEquals(asList("2 x Coffee 250 g", "Bread", "[x] Leite 1 l"), rows(main));

        // shared: the list file goes to the apps that share files
        main.findViewById(R.id.itemShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Each item appears as [-] or [x], then its name and <br/>, in list order after the
        // heading.
        assertEquals("My shopping list:[-] 2 x Coffee 250 g<br/>[-] Bread<br/>[x] Leite 1 l<br/>", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri sharedFile = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file's bytes are kept to be served later as a mail attachment.
        byte[] listFile = Files.readAllBytes(new File(sharedFile.getPath()).toPath());

        // the checked items deleted, once confirmed
        main.findViewById(R.id.shopping_list_delete_item).performClick();
        idle();
        assertEquals("Delete this item?", answerDialog());
        assertEquals(asList("2 x Coffee 250 g", "Bread"), rows(main));

        // back at the lists, the list shows its number of items
        main.onBackPressed();
        idle();
        assertEquals(asList("Weekly"), rows(main));
        // The count is of the remaining items: 2.
        assertEquals("2", ((TextView) row(main, "Weekly").findViewById(R.id.item_count)).getText().toString());

        // the shared file, opened from the mail it came with: a copy under a free name, opened at once
        Uri attachment = Uri.parse("content://mail.example/attachments/1/" + sharedFile.getLastPathSegment());
        // The content resolver serves the saved bytes under an attachment URI ending in the shared
        // file's name.
        shadowOf(main.getContentResolver()).registerInputStream(attachment, new ByteArrayInputStream(listFile));
        controller.pause().stop().destroy();
        // main is launched afresh with a view intent for that URI.
        controller = LicensedInstall.launch(new Intent(Intent.ACTION_VIEW).setDataAndType(attachment, "application/octet-stream"));
        main = controller.get();
        idle();
        // The copy takes Weekly_2 because Weekly is taken, and still holds the checked Leite that
        // was deleted after sharing.
        assertEquals("Weekly_2", title(main));
        assertEquals(asList("2 x Coffee 250 g", "Bread", "[x] Leite 1 l"), rows(main));
        main.onBackPressed();
        idle();
        // Both lists show, the copy after the original.
        assertEquals(asList("Weekly", "Weekly_2"), rows(main));

        // a list made by mistake: back leaves the adding first, then the list; swiped away and deleted
        main.findViewById(R.id.shopping_list_add_item).performClick();
        idle();
        done(type(main, "Old"));
        // The first back only leaves the new-entry step: the list stays open and empty.
        main.onBackPressed();
        idle();
        assertEquals("Old", title(main));
        assertTrue(main.findViewById(R.id.shopping_items_empty_container).isShown());
        main.onBackPressed();
        idle();
        assertEquals(asList("Weekly", "Weekly_2", "Old"), rows(main));
        // A swipe across 80% of the list's width uncovers the row's delete button.
        gesture(list(main), row(main, "Old"), list(main).getWidth() * 0.8f, 0);
        row(main, "Old").findViewById(R.id.item_delet).performClick();
        idle();
        assertEquals(asList("Weekly", "Weekly_2"), rows(main));

        // renamed: a name that is taken is refused, a free one is kept
        main.findViewById(R.id.shopping_list_edit_item).performClick();
        idle();
        row(main, "Weekly_2").findViewById(R.id.text_container).performClick();
        idle();
        name = (EditText) row(main, "Weekly_2").findViewById(R.id.item_name_edit);
        name.setText("Weekly");
        done(name);
        assertEquals("A list with this name exists already.", answerDialog());
        // The second row, the one just refused, is addressed by position.
        list(main).getChildAt(1).findViewById(R.id.text_container).performClick();
        idle();
        name = (EditText) list(main).getChildAt(1).findViewById(R.id.item_name_edit);
        name.setText("Party");
        done(name);

        // reordered: Weekly dragged by its handle below Party
        View weekly = row(main, "Weekly");
        // The handle is dragged down 1.6 row heights, past the row below; itemDone keeps the new
        // order.
        gesture(list(main), weekly.findViewById(R.id.item_grapper), 0, weekly.getHeight() * 1.6f);
        main.findViewById(R.id.itemDone).performClick();
        idle();
        assertEquals(asList("Party", "Weekly"), rows(main));

        // after a restart (a new activity over new stores) all is as it was left
        controller.pause().stop().destroy();
        new LicensedInstall.FreshProcess().onSetupApplicationState();
        // A new activity after the store reset must show only what was saved.
        main = LicensedInstall.<MainActivity>launch().get();
        main.findViewById(R.id.bottom_bar_img_2).performClick();
        idle();
        assertEquals(asList("Party", "Weekly"), rows(main));
        row(main, "Weekly").performClick();
        idle();
        assertEquals(asList("2 x Coffee 250 g", "Bread"), rows(main));
        main.onBackPressed();
        idle();
        row(main, "Party").performClick();
        idle();
        // Weekly has lost the deleted Leite, while Party, the imported copy, still has it checked.
        assertEquals(asList("2 x Coffee 250 g", "Bread", "[x] Leite 1 l"), rows(main));

        // the first item swiped away and deleted: the last one, tapped, is the one checked off
        row(main, "Leite 1 l").performClick();
        idle();
        gesture(list(main), row(main, "2 x Coffee 250 g"), list(main).getWidth() * 0.8f, 0);
        row(main, "2 x Coffee 250 g").findViewById(R.id.item_delet).performClick();
        idle();
        // Deleting Coffee shifts the rows up; this tap must still reach Leite and check it.
        row(main, "Leite 1 l").performClick();
        idle();
        assertEquals(asList("Bread", "[x] Leite 1 l"), rows(main));
    }
}
