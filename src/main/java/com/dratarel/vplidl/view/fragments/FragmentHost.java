package com.dratarel.vplidl.view.fragments;

import com.dratarel.vplidl.view.activities.MainActivity;

/**
 * Host of the app's fragments: navigation plus the main screen's tabs and bottom bar. BaseActivity
 * implements the main screen's members as no-ops; MainActivity overrides them.
 */
public interface FragmentHost extends FragmentNavigationHost {
    /** Opens the shopping lists. */
    void showProgress();

    /** Opens the receipts. */
    void hideProgress();

    /** Goes to the home screen. */
    void showBack();

    /** Selects the shopping list tab. */
    void showLogout();

    /** Selects the receipts tab. */
    void showReceipts();

    /** Hides the bottom bar. */
    void showMenu();

    /** Shows the bottom bar. */
    void hideMenu();

    void setCurrentFragment(MainActivity.FragmentType type);
}
