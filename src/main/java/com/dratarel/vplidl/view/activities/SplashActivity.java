package com.dratarel.vplidl.view.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dratarel.modelmodule.util.ShoppingListIo;
import com.dratarel.vplidl.model.settings.PreferenceSettings;

/**
 * The launcher: on a first run (no region chosen) opens the country selection, else the main
 * screen, handing on an activation link (exampleapp://...?activationID=...) or a shared shopping
 * list file it was opened with.
 */
public class SplashActivity extends AppCompatActivity {

    private static final String ACTIVATION_ID = "activationID";

    public static Intent createIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        Intent next;
        if (!PreferenceSettings.getInstance(this).hasSelectedRegion()) {
            next = CountrySelectionActivity.createIntent(this);
        } else if (data == null) {
            next = MainActivity.createMainIntent(this);
        } else if (data.isHierarchical() && data.getQueryParameter(ACTIVATION_ID) != null) {
            next = MainActivity.createActivationIntent(this, data.getQueryParameter(ACTIVATION_ID));
        } else {
            next = MainActivity.createShoppingListIntent(this, ShoppingListIo.readUriText(this, data));
        }
        startActivity(next);
        finish();
    }
}
