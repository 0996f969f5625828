package com.dratarel.vplidl.view.fragments;

import android.support.v4.app.Fragment;

/**
 * Navigation an activity offers the fragments it hosts. BaseActivity implements it.
 */
public interface FragmentNavigationHost {
    /** Shows the fragment in place of the current one, without a back stack entry. */
    void pushFragment(Fragment fragment, String tag);

    /** Shows the fragment in place of the current one; back returns to the current one. */
    void replaceFragment(Fragment fragment, String tag);

    /** Goes back to the previous fragment. */
    void goBack();

    /** Opens the page at url in the app's web view, under title. */
    void showDialog(String title, String url);

    /** Opens the url in the browser. */
    void showMessage(String url);

    /** Opens the account screen at the page index (login, registration ...). */
    void showPageIndex(int index, Integer shopId);
}
