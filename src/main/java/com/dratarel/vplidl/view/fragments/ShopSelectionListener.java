/*
 * Host contract that adds a scan request, identified by a long id.
 */
package com.dratarel.vplidl.view.fragments;

public interface ShopSelectionListener extends FragmentHost {
    void onScanRequested(long scanId);
}
