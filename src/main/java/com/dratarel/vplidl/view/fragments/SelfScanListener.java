/*
 * Callbacks a host activity provides to self-scan fragments for toolbar, proposal selection and
 * GPS state changes.
 */
package com.dratarel.vplidl.view.fragments;

import com.dratarel.vplidl.model.list.entity.Proposal;

public interface SelfScanListener extends FragmentHost {
    void showToolbar();

    void hideToolbar();

    void onItemSelected(Proposal proposal, long slId);

    void onGpsStateChanged(boolean isDisabled);
}
