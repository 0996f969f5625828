package com.dratarel.vplidl.view.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dratarel.modelmodule.util.ForegroundTracker;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.view.fragments.FragmentHost;
import com.dratarel.vplidl.view.navigation.ActivityNavigator;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;

/**
 * Base of the app's activities: shows getLayoutId() (with the ids toolbar and coordinator_layout
 * and the fragment container) and runs setupViews() after it and whenever the app comes to the
 * foreground (for activities listening to ForegroundTracker); keeps the router, the fragment that
 * takes the back press and the location listener; swaps fragments in R.id.container. The main
 * screen's tab and bottom bar members are no-ops here; MainActivity overrides them.
 */
public abstract class BaseActivity extends AppCompatActivity implements FragmentHost, ForegroundTracker.ForegroundListener {

    protected ActivityNavigator router;
    /** Takes the back press while set (SheetItemListener.onEnterForeground). */
    protected SheetItemListener backHandler;
    protected LocationPermissionListener locationListener;
    private Toolbar toolbar;
    private View coordinatorLayout;

    protected abstract int getLayoutId();

    protected abstract void setupViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        router = new ActivityNavigator(this);
        toolbar = findViewById(R.id.toolbar);
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        setupViews();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public View getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public void setBackHandler(SheetItemListener handler) {
        backHandler = handler;
    }

    public void clearBackHandler() {
        backHandler = null;
    }

    public void setLocationListener(LocationPermissionListener listener) {
        locationListener = listener;
    }

    @Override
    public void onBackPressed() {
        if (backHandler != null) {
            backHandler.onEnterForeground();
        } else {
            super.onBackPressed();
        }
    }

    public void clearBackStack() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void pushFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).commit();
    }

    @Override
    public void replaceFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).addToBackStack(tag).commit();
    }

    @Override
    public void goBack() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showDialog(String title, String url) {
        router.openWebpage(title, url);
    }

    @Override
    public void showMessage(String url) {
        router.openUrl(this, url);
    }

    @Override
    public void showPageIndex(int index, Integer shopId) {
        router.openAccount(index, shopId);
    }

    // tab selectors and bottom bar of the main screen

    public void showHome() {
    }

    public void showHelp() {
    }

    @Override
    public void showLogout() {
    }

    @Override
    public void showReceipts() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showBack() {
    }

    @Override
    public void showMenu() {
    }

    @Override
    public void hideMenu() {
    }

    @Override
    public void setCurrentFragment(MainActivity.FragmentType type) {
    }

    // ForegroundTracker.ForegroundListener

    /** The app came to the foreground: the views are set up again (MainActivity reloads home). */
    @Override
    public void onEnterForeground() {
        setupViews();
    }

    @Override
    public void onEnterBackground() {
    }

    @Override
    public void onActivityResumed2(Activity activity) {
    }

    @Override
    public void onActivityPaused2(Activity activity) {
    }
}
