/*
 * Runs whole user journeys under Robolectric: activities are launched through LicensedInstall,
 * driven by clicks and typed text, and checked by the texts a user sees and the intents they
 * start. Backend answers arrive from background work, so waitFor idles the main looper in 100 ms
 * steps until a condition holds or 20 seconds pass. waitForStarted drains the application's queue
 * of started activities, looking for one class. Each controller passed through track is destroyed
 * after the test, and the expected users, push tokens, activation mails, newsletters and URLs come
 * from BackendServer.
 */
package com.dratarel.vplidl.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratarel.modelmodule.fcm.FCMInstanceIdService;
import com.dratarel.modelmodule.fcm.FCMMessageService;
import com.dratarel.modelmodule.notification.NotificationPreferences;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.adapters.MainGridAdapter;
import com.dratarel.vplidl.view.fragments.LoginFragment;
import com.dratarel.vplidl.view.fragments.MainFragment;
import com.dratarel.vplidl.view.fragments.PasswordInfoFragment;
import com.dratarel.vplidl.view.fragments.RegistrationFragment;
import com.dratarel.wsmodule.models.commonservice.Newsletter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import standin.backend.BackendServer;
import testsupport.LicensedInstall;

/** The account, settings, news and push jobs, each from the home screen behind the licence check. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsNewsPushTest {

    /**
     * The Robolectric application, whose shadow records started activities and holds the granted
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The activities a test started, destroyed after it so that answers still on their way find no screen. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Pause, stop and destroy in lifecycle order for each tracked controller, so a test that fails
     * midway still closes what it opened.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Login page: empty and malformed fields refused; registration: one wrong field and the terms not accepted shown, the
     * password rules, sent to the backend (the app is then signed in as the new user), the mailed
     * activation link opens its page; my data shown and its change page; log out resets the account
     * and runs the licence check again, which refuses.
     */
    @Test
    public void registerSeeMyDataAndLogOut() {
        // The login tile's click starts AccountActivity, which startAccount then builds from the
        // started intent.
        MainActivity main = track(LicensedInstall.<MainActivity>launch()).get();
        tile(main, R.string.main_login_title).performClick();
        AccountActivity account = startAccount();
        assertTrue(fragment(account) instanceof LoginFragment);
        // With both fields empty, each one gets its own missing-value error.
        click(account, R.id.login_button);
        assertEquals(account.getString(R.string.registration_missing_mail), shownText(account, R.id.email_error));
        assertEquals(account.getString(R.string.registration_missing_password), shownText(account, R.id.password_error));
        // A mail address without a domain ending is refused as malformed while the valid password
        // shows no error, so each field is judged on its own.
        type(account, R.id.email_edittext, "rita@example");
        type(account, R.id.password_edittext, "Sardinha#2024");
        click(account, R.id.login_button);
        assertEquals(account.getString(R.string.registration_missing_mail_x), shownText(account, R.id.email_error));
        assertNull(shownText(account, R.id.password_error));

        click(account, R.id.register_button);
        assertTrue(fragment(account) instanceof RegistrationFragment);
        click(account, R.id.frau_radio_button);
        type(account, R.id.firstname_edittext, "Rita");
        // The digit in the last name makes it the one wrong field; the privacy radio button is not
        // clicked yet.
        type(account, R.id.lastname_edittext, "S4ntos");
        type(account, R.id.phone_edittext, "+351912345678");
        type(account, R.id.email_edittext, "rita@example.org");
        type(account, R.id.password_edittext, "Sardinha#2024");
        // The strength text updates as the password is typed, with no click needed, and this
        // password rates strong.
        assertEquals(account.getString(R.string.registration_password_strength_strong), shownText(account, R.id.password_strength));
        // Showing the password removes the transformation method, so the field holds plain text.
        click(account, R.id.registration_show_password);
        assertNull(((EditText) account.findViewById(R.id.password_edittext)).getTransformationMethod());
        click(account, R.id.register_button);
        assertEquals(account.getString(R.string.registration_missing_lastname_x), shownText(account, R.id.lastname_error));
        assertEquals(account.getString(R.string.registration_missing_terms), shownText(account, R.id.privacy_error));
        // Every other field's error stays hidden or empty, so only the two faults are flagged.
        for (int error : new int[]{R.id.title_error, R.id.firstname_error, R.id.phone_error, R.id.email_error, R.id.password_error}) {
            assertNull(shownText(account, error));
        }
        click(account, R.id.privacy_radio_button);
        assertNull(shownText(account, R.id.privacy_error));
        // The info page replaces the form in the container, and going back restores the form with
        // the typed first name kept, so only the last name needs correcting.
        click(account, R.id.registration_password_info);
        assertTrue(fragment(account) instanceof PasswordInfoFragment);
        assertTrue(shown(account.findViewById(R.id.container)).contains("at least 8 characters"));
        account.onBackPressed();
        idle();
        assertEquals("Rita", ((EditText) account.findViewById(R.id.firstname_edittext)).getText().toString());
        type(account, R.id.lastname_edittext, "Santos");
        // A valid form leads to a confirmation step that shows the mail and phone before anything
        // is sent.
        click(account, R.id.register_button);
        assertEquals("rita@example.org", shownText(account, R.id.confirmation_email));
        assertEquals("+351912345678", shownText(account, R.id.confirmation_phone));
        click(account, R.id.confirmation_register);
        // Confirming finishes the account screen once the backend answers; the app then holds the
        // new mail as its user and the home screen drops its login tile.
        waitFor(account::isFinishing);
        assertEquals("rita@example.org", com.dratarel.wsmodule.core.ApplicationInfo.getWsUsername(main));
        waitFor(() -> tile(main, R.string.main_login_title) == null);

        // The activation link BackendServer recorded for this mail is opened as an ACTION_VIEW
        // launch, and the web page it leads to carries the link's activationID on the activation
        // path.
        String link = BackendServer.ACTIVATION_MAILS.get("rita@example.org");
        track(LicensedInstall.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        Intent page = waitForStarted(WebviewActivity.class);
        assertEquals(BackendServer.BASE_URL + "/portal/activation?activationID=" + Uri.parse(link).getQueryParameter("activationID"),
                page.getStringExtra("url"));

        // bottom_bar_img_4 opens the settings; my data loads from the backend, hence the wait for
        // the full name.
        click(main, R.id.bottom_bar_img_4);
        click(main, R.id.settings_usr_data);
        waitFor(() -> "Rita Santos".equals(shownText(main, R.id.settings_name_txt)));
        assertEquals("rita@example.org", shownText(main, R.id.settings_email_txt));
        click(main, R.id.settings_change_user_data);
        assertEquals(BackendServer.BASE_URL + "/portal/change/data", waitForStarted(WebviewActivity.class).getStringExtra("url"));
        click(main, R.id.logout);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's visible texts split into lines, and line index 1 is the logout message.
        assertEquals(main.getString(R.string.settings_logout_message), shown(question.getWindow().getDecorView()).split("\n")[1].trim());
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Its refusal is thrown from a looper task, so waitFor with a condition that is never true
        // serves only to run the looper until that exception escapes.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> waitFor(() -> false));
        assertEquals("Invalid API key.", refused.getMessage());
        assertFalse(com.dratarel.wsmodule.core.ApplicationInfo.isUserRegistered(main));
    }

    /** Each caller's page index opens its account page: 3 (the tutorial) the registration, the others the login. */
    @Test
    public void accountPageFollowsTheCallersIndex() {
        Context context = LicensedInstall.setUp();
        // 0 home's login tile, 2 settings' my data, 3 tutorial, 4 and 5 a coupon or gift certificate
        for (int index : new int[]{0, 2, 3, 4, 5}) {
            // The third createIntent argument is left null; each activity is built through setup
            // and tracked, so it is destroyed afterwards.
            AccountActivity account = track(Robolectric.buildActivity(AccountActivity.class, AccountActivity.createIntent(context, index, null)).setup()).get();
            assertEquals(index == 3 ? RegistrationFragment.class : LoginFragment.class, fragment(account).getClass());
        }
    }

    /**
     * Push on and off reach the backend; imprint, feedback and store links open as the code opens
     * them; the tutorial again; the app recommended through a share target; the version; a new
     * region runs the licence check, which refuses; the reset starts over.
     */
    @Test
    public void settingsReachTheirTargets() throws IntentFilter.MalformedMimeTypeException {
        Context context = LicensedInstall.setUp();
        // The instance-id service is started once by hand; the waits below watch its token reach
        // BackendServer under the app's user.
        Robolectric.buildService(FCMInstanceIdService.class).create().startCommand(0, 1);
        // Installed before launch so the recommend dialog can list it.
        ComponentName mail = installShareTarget(context);
        // Started with the package's own launch intent.
        MainActivity main = track(LicensedInstall.<MainActivity>launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()))).get();
        // The app gets a user name without any login steps, and the push token is looked up under
        // that name.
        waitFor(() -> com.dratarel.wsmodule.core.ApplicationInfo.getWsUsername(main) != null);
        String user = com.dratarel.wsmodule.core.ApplicationInfo.getWsUsername(main);
        waitFor(() -> BackendServer.pushToken(user) != null);
        click(main, R.id.bottom_bar_img_4);
        // The version row shows the label, a space and 2.4.11.
        assertEquals(main.getString(R.string.settings_version) + " 2.4.11", shownText(main, R.id.version));
        // Switching push off must remove the token at the backend, clear the sent flag and store
        // push as disabled; switching it back on registers the token again.
        click(main, R.id.settings_pn_switch);
        // the token counts as unsent once the backend confirmed
        waitFor(() -> BackendServer.pushToken(user) == null && !NotificationPreferences.getInstance(main).isTokenSent());
        assertFalse(PreferenceSettings.getInstance(main).isPushNotificationEnabled());
        click(main, R.id.settings_pn_switch);
        waitFor(() -> BackendServer.pushToken(user) != null);

        click(main, R.id.settings_impressum);
        Intent imprint = waitForStarted(WebviewActivity.class);
        assertEquals(main.getString(R.string.settings_imprint), imprint.getStringExtra("title"));
        // Only the prefix up to width= is checked.
        assertTrue(imprint.getStringExtra("url").startsWith(BackendServer.BASE_URL + "/portal/imprint?language=PT&width="));
        click(main, R.id.settings_feedback);
        assertEquals(main.getString(R.string.feedback_url_pt), waitForStarted(WebviewActivity.class).getStringExtra("url"));
        // Rating and the social page open no web view; each leaves an intent in the queue whose
        // data string is compared, and getNextStartedActivity consumes it.
        click(main, R.id.settings_app_rating);
        assertEquals(BackendServer.BASE_URL + "/web/app?id=" + main.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        click(main, R.id.settings_facebook);
        assertEquals(main.getString(R.string.facebook_url), shadowOf(app).getNextStartedActivity().getDataString());
        click(main, R.id.settings_tutorial);
        assertNotNull(waitForStarted(TutorialActivity.class));

        click(main, R.id.settings_app_recommended);
        // The recommend dialog lists share targets, and Mail, installed above, is the only one
        // visible.
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.share_list);
        assertEquals("Mail", shown(targets).trim());
        targets.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        // Tapping it starts the share aimed at that component, its text being the recommendation
        // and the link joined by a newline.
        assertEquals(mail, share.getComponent());
        assertEquals(main.getString(R.string.settings_recommend_FB_text_Android) + "\n" + main.getString(R.string.settings_recommend_link),
                share.getStringExtra(Intent.EXTRA_TEXT));
        // Dismissed so that the latest dialog below is the reset question.
        ShadowDialog.getLatestDialog().dismiss();

        click(main, R.id.settings_region_selection);
        // The country list is built from the intent the settings started, and row 0 shows
        // Portugal.
        Activity countries = track(Robolectric.buildActivity(CountrySelectionActivity.class, waitForStarted(CountrySelectionActivity.class)).setup()).get();
        View portugal = ((android.view.ViewGroup) countries.findViewById(R.id.region_selection_list)).getChildAt(0);
        assertEquals(main.getString(R.string.country_name_pt), shown(portugal).trim());
        // Choosing a region runs the licence check inside the click itself, so its refusal
        // surfaces right there.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, portugal::performClick);
        assertEquals("Invalid API key.", refused.getMessage());

        // Confirming the reset starts the splash screen, finishes the home screen and clears the
        // stored region.
        click(main, R.id.reset_app);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull(waitForStarted(SplashActivity.class));
        assertTrue(main.isFinishing());
        assertFalse(PreferenceSettings.getInstance(main).hasSelectedRegion());
    }

    /** The nearest shop's newsletters: the unread count, one opened as a web page and marked read. */
    @Test
    public void newsletterOpensAndIsMarkedRead() {
        MainActivity main = launchAtSaldanha().get();
        // The count badge sits inside the settings tab of the bottom bar and appears once the
        // nearest shop's newsletters are in.
        TextView badge = main.findViewById(R.id.bottom_bar_img_4).findViewById(R.id.news_item_count);
        waitFor(() -> "2".equals(badge.getText().toString()) && badge.isShown());
        click(main, R.id.bottom_bar_img_4);
        // The same unread count also shows inside the settings screen.
        assertEquals("2", shownText(main.findViewById(R.id.container), R.id.news_item_count));
        click(main, R.id.settings_news);
        RecyclerView list = main.findViewById(R.id.newsletters_list);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Semana do peixe", shownText(list.getChildAt(0), R.id.news_item_subtitle));
        // Opening the first newsletter, id 51, starts a web view titled as the news section; a
        // Newsletter with only its id set is enough for hasNewsletter to find it.
        list.getChildAt(0).performClick();
        Intent page = waitForStarted(WebviewActivity.class);
        assertEquals(main.getString(R.string.settings_news), page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").startsWith(BackendServer.BASE_URL + "/portal/newsletter?id=51&"));
        Newsletter read = new Newsletter();
        read.setId(51);
        assertTrue(AppStoreImpl.getInstance(main).hasNewsletter(read));
        // Back in the list, the unread count has dropped from 2 to 1.
        main.onBackPressed();
        idle();
        assertEquals("1", shownText(main.findViewById(R.id.container), R.id.news_item_count));
    }

    /**
     * A message delivered to FCMMessageService posts its notification; tapping it opens the object
     * it names: a coupon asks an anonymous user to log in (sign-in at the backend stand-in), news
     * opens its page.
     */
    @Test
    public void pushMessageNotificationOpensItsObject() {
        ActivityController<MainActivity> controller = launchAtSaldanha();
        MainActivity current = controller.get();

        // The customString names the object to open, while the notification's title and text are
        // the push's own.
        Notification coupon = deliver("Coffee", "1 € off your coffee", "app?ot=COUPON?oid=101");
        assertEquals("Coffee", coupon.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("1 € off your coffee", coupon.extras.getString(Notification.EXTRA_TEXT));
        // The tapped intent goes to the running MainActivity through newIntent rather than to a
        // new activity.
        controller.newIntent(tap(coupon));
        idle();
        // A coupon needs a signed-in user, so an anonymous one gets a dialog whose positive button
        // leads to the login page.
        AlertDialog login = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown(login.getWindow().getDecorView()).contains(current.getString(R.string.not_registered_coupons)));
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AccountActivity account = startAccount();
        assertTrue(fragment(account) instanceof LoginFragment);
        type(account, R.id.email_edittext, "rita@example.org");
        type(account, R.id.password_edittext, "Sardinha#2024");
        click(account, R.id.login_button);
        // Signing in finishes the account screen and leaves the app registered.
        waitFor(account::isFinishing);
        assertTrue(com.dratarel.wsmodule.core.ApplicationInfo.isUserRegistered(current));

        // An empty push title falls back to the app name.
        Notification news = deliver("", "Christmas opening hours", "app?ot=NEWS?oid=52");
        assertEquals(current.getString(R.string.app_name), news.extras.getString(Notification.EXTRA_TITLE));
        controller.newIntent(tap(news));
        Intent page = waitForStarted(WebviewActivity.class);
        assertTrue(page.getStringExtra("url").startsWith(BackendServer.BASE_URL + "/portal/newsletter?id=52&"));
    }

    // steps a user takes

    private <T extends ActivityController<?>> T track(T controller) {
        started.add(controller);
        return controller;
    }

    /**
     * Grants both location permissions and turns GPS on before launching, then re-sends the
     * Saldanha fix with the current time on every round until the app has stored a nearest shop.
     */
    private ActivityController<MainActivity> launchAtSaldanha() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<MainActivity> main = track(LicensedInstall.launch());
        Location saldanha = new Location(LocationManager.GPS_PROVIDER);
        saldanha.setLatitude(38.7360);
        saldanha.setLongitude(-9.1430);
        waitFor(() -> {
            saldanha.setTime(System.currentTimeMillis());
            locations.simulateLocation(saldanha);
            return AppStoreImpl.getInstance(app).getShop() != null;
        });
        return main;
    }

    /** The home screen's tile with this title, or null. */
    private static View tile(MainActivity main, int title) {
        // Position 0 of the grid is skipped, and titles are compared from position 1 on.
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag(MainFragment.FRAGMENT_TAG);
        RecyclerView tiles = home.getView().findViewById(R.id.main_list);
        MainGridAdapter adapter = (MainGridAdapter) tiles.getAdapter();
        for (int i = 1; i < adapter.getItemCount(); i++) {
            if (main.getString(title).equals(adapter.getItems().get(i).getTitle())) {
                return tiles.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    /** A push message as Play services hands it to the app's messaging service; the notification posted. */
    private Notification deliver(String title, String message, String customString) {
        // Builds the intent the messaging service receives, with title, message and customString
        // extras, and runs the service once; the notification returned is the first one the
        // NotificationManager shadow holds.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", title).putExtra("message", message).putExtra("customString", customString);
        Robolectric.buildService(FCMMessageService.class, push).create().startCommand(0, 1);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
    }

    /** The notification tapped: the intent its content intent starts. */
    private Intent tap(Notification notification) {
        try {
            // Sending the content intent queues the activity it targets, and the MainActivity
            // intent found is returned for controller.newIntent; a cancelled intent is rethrown
            // unchecked.
            notification.contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        return waitForStarted(MainActivity.class);
    }

    private static ComponentName installShareTarget(Context context) throws IntentFilter.MalformedMimeTypeException {
        // A mail app made up for the test: an installed package labelled Mail, an icon, its
        // compose activity and an ACTION_SEND text/plain filter, so it answers a plain-text share.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        PackageInfo info = new PackageInfo();
        info.packageName = mail.getPackageName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = mail.getPackageName();
        info.applicationInfo.nonLocalizedLabel = "Mail";
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).setApplicationIcon(mail.getPackageName(), new ColorDrawable(0xff3366cc));
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(mail, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        return mail;
    }

    private AccountActivity startAccount() {
        // Built from the intent the app started, so it sees the extras the caller put in.
        return track(Robolectric.buildActivity(AccountActivity.class, waitForStarted(AccountActivity.class)).setup()).get();
    }

    private static Fragment fragment(AccountActivity account) {
        return account.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper after the click so the work it posts runs before the next check.
        idle();
    }

    /**
     * Sets the text only, with no looper idling after it.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of the view with this id if the user sees it, else null. */
    private static String shownText(Activity activity, int id) {
        return shownText(activity.getWindow().getDecorView(), id);
    }

    /**
     * Null both when the view is hidden and when it has no text, so an assertNull covers either
     * case.
     */
    private static String shownText(View root, int id) {
        TextView view = root.findViewById(id);
        return view.isShown() && view.getText().length() > 0 ? view.getText().toString() : null;
    }

    /** The texts the user sees under root, one a line. */
    private static String shown(View root) {
        // A hidden subtree adds nothing and a TextView gives its text plus a newline; groups
        // recurse into their children, and other leaf views give an empty string.
        if (!root.isShown()) return "";
        if (root instanceof TextView) return ((TextView) root).getText() + "\n";
        StringBuilder text = new StringBuilder();
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                text.append(shown(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** The next activity of this class started, skipping others (location permission requests). */
    private Intent waitForStarted(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each round drains the started-activity queue: intents of other classes or without a
            // component are dropped for good, and the first match ends the wait.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void idle() {
        // Runs the main looper and moves its clock on by 100 ms, so delayed posts due in that
        // window also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper (its clock too) while background work against the stand-ins finishes. */
    private static void waitFor(BooleanSupplier condition) {
        // Allows 20 seconds of wall time, checking the condition after each idle, so even a
        // condition already true idles once. Exceptions thrown by looper tasks pass out of idle
        // and out of waitFor.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
