/*
 * Turns navigation requests into Android intents and launches them from a single Context. App
 * screens are reached through each activity's createIntent factory, while settings, map, share,
 * browser and store targets use platform intent actions. Every launch goes through startIntent or,
 * when a result is expected, startIntentForResult. The latter casts the context to Activity, so
 * openLocationSettings and openSelfScannerForResult need a navigator built with an Activity. No
 * state is kept besides the context.
 */
package com.dratarel.vplidl.view.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;

import com.dratarel.modelmodule.util.SystemUtils;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.barcode.CheckoutMode;
import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.view.activities.AccountActivity;
import com.dratarel.vplidl.view.activities.BelriTraScannerActivity;
import com.dratarel.vplidl.view.activities.SplashActivity;
import com.dratarel.vplidl.view.activities.TeaserActivity;
import com.dratarel.vplidl.view.activities.TutorialActivity;
import com.dratarel.vplidl.view.activities.WebviewActivity;
import com.dratarel.wsmodule.models.offerfinderservice.Teaser;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

public class ActivityNavigator {

    private Context context;

    public ActivityNavigator(Context c) {
        this.context = c;
    }

    private void startIntent(Intent intent) {
        context.startActivity(intent);
    }

    /**
     * A navigator built with a non-Activity context makes this cast throw ClassCastException; the
     * result is delivered to that activity's onActivityResult under requestCode.
     */
    private void startIntentForResult(Intent intent, int requestCode) {
        ((Activity) context).startActivityForResult(intent, requestCode);
    }


    /**
     * Launches on the given activity rather than the stored context, with the app's accent color
     * as toolbar color and the page title shown.
     */
    private void openCustomTab(Activity activity, String stringUri) {

        CustomTabsIntent cti = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setShowTitle(true)
                .build();
        cti.launchUrl(activity, Uri.parse(stringUri));
    }


    public void openWifiSettings() {
        startIntent(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public void openLocationSettings(int requestCode) {
        startIntentForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    public void openAccount(int index, Integer shopId) {
        startIntent(AccountActivity.createIntent(context, index, shopId));
    }

    public void openShoppingListScanner(long shoppingListId) {
        startIntent(BelriTraScannerActivity.createIntent(context, CheckoutMode.SHOPPING_LIST, shoppingListId));
    }

    public void openUrl(Activity activity, String url) {

        boolean isAbsoluteUrl = url.startsWith("http://") || url.startsWith("https://");
        if (!isAbsoluteUrl)
            url = "http://" + url;


        // From SDK level 15 up the page opens in a Custom Tab; older devices get a plain
        // ACTION_VIEW intent for whatever browser handles it.
        if (SystemUtils.isSdkAtLeast(15))
            openCustomTab(activity, url);
        else
            startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }


    public void openSelfScanner(Proposal p, long shopId) {
        startIntent(BelriTraScannerActivity.createIntentWithItem(context, CheckoutMode.SELFSCAN, shopId, p));
    }

    public void openTeaser(Teaser teaser) {
        startIntent(TeaserActivity.createIntent(context, teaser));
    }

    public void openShopOnMap(RetailerShop shop) {
        // Builds a geo URI that queries the shop's latitude and longitude and puts street, zip
        // code and location in parentheses as a label, e.g. "geo:0,0?q=52.5,13.4(Main St,12345
        // Town)".
        String navigationString = String.format("geo:0,0?q=" + shop.getCoordinate().getLatitude().doubleValue() + ","
                + shop.getCoordinate().getLongitude().doubleValue() + "(" + shop.getStreet() + "," + shop.getZipCode() + " " + shop.getLocation() + ")");
        startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(navigationString)));
    }

    public void shareContent(String text, Uri image, String applicationPackage, String activityName) {
        Intent share = new Intent();
        // The share is addressed to one explicit component, and setPackage below limits it to the
        // same app.
        share.setComponent(new ComponentName(applicationPackage, activityName));

        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);

        if (image != null) {
            share.putExtra(Intent.EXTRA_STREAM, image);
            share.setType("image/*");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        share.setPackage(applicationPackage);

        startIntent(share);

    }

    public void openWebpage(String title, String url) {
        startIntent(WebviewActivity.createIntent(context, title, url));
    }


    public void openPlayStore() {
        // Points at the store listing for this app, using its own package name as the id.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store out of the back stack, while NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startIntent(goToMarket);
        } catch (ActivityNotFoundException e) {
            // No store app installed, fall back to the web version
            startIntent(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public void openSelfScannerForResult(int requestCode) {
        // Passes -1 in the id position that openShoppingListScanner fills with a shopping-list id.
        startIntentForResult(BelriTraScannerActivity.createIntent(context, CheckoutMode.SELFSCAN, -1), requestCode);
    }

    public void openShopStreetSearch(RetailerShop shop) {
        // Queries by street alone, without zip code or location, unlike openShopOnMap.
        String navigationString = String.format("geo:0,0?q=" + shop.getStreet());
        startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(navigationString)));
    }

    public void openSplash() {
        Intent intent = SplashActivity.createIntent(context);
        // CLEAR_TOP finishes activities above an existing splash instance, and NEW_TASK allows the
        // launch from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startIntent(intent);
    }

    public void openTutorial() {
        startIntent(TutorialActivity.createIntent(context));
    }


}
