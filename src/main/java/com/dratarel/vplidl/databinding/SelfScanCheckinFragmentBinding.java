/*
 * Binds the selfscan_checkin_fragment layout to typed view fields and nests the binding of an
 * included list_item_header layout. The constructor maps 15 slots: the root goes in 0, the header
 * container in 1, the header's binding in 2 and the views with ids in 3 to 14. The header binding
 * is then registered as observed local field 0, so its changes reach onFieldChange and then
 * onHeaderChange, which marks this binding dirty. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner also pass their work on to the header binding, so both
 * bindings stay in step. This binding declares no variables of its own.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dratarel.uicomponents.vpwidgets.VpButton;
import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;

public class SelfScanCheckinFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table is sized to the 15 slots of the mapBindings array; slot 1, the header
        // container, holds one include of list_item_header, and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
                new String[]{"list_item_header"},
                new int[]{2},
                new int[]{R.layout.list_item_header});
        // Each id maps to the slot where mapBindings puts that view. For example,
        // self_scan_checkin_next lands in slot 14 and becomes nextButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.self_scan_checkin_error, 3);
        sViewsWithIds.put(R.id.self_scan_checkin_main, 4);
        sViewsWithIds.put(R.id.self_scan_checkin_img, 5);
        sViewsWithIds.put(R.id.self_scan_checkin_text, 6);
        sViewsWithIds.put(R.id.self_scan_checkin_no_store, 7);
        sViewsWithIds.put(R.id.self_scan_checkin_store, 8);
        sViewsWithIds.put(R.id.self_scan_checkin_store_name, 9);
        sViewsWithIds.put(R.id.self_scan_checkin_store_street, 10);
        sViewsWithIds.put(R.id.self_scan_checkin_store_location, 11);
        sViewsWithIds.put(R.id.self_scan_checkin_wifi_container, 12);
        sViewsWithIds.put(R.id.self_scan_checkin_manual_store_search, 13);
        sViewsWithIds.put(R.id.self_scan_checkin_next, 14);
    }

    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final ImageView image;
    @Nullable
    public final ListItemHeaderBinding headerBinding;
    @NonNull
    public final ScrollView mainScrollView;
    @NonNull
    public final VpButton manualStoreSearchButton;
    @NonNull
    public final VpButton nextButton;
    @NonNull
    public final VpTextView noStoreText;
    @NonNull
    public final LinearLayout storeLayout;
    @NonNull
    public final VpTextView storeLocationText;
    @NonNull
    public final VpTextView storeNameText;
    @NonNull
    public final VpTextView storeStreetText;
    @NonNull
    public final VpTextView messageText;
    @NonNull
    public final LinearLayout wifiContainer;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public SelfScanCheckinFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 1 reserves one observed local field, and the header binding uses it at index
        // 0.
        super(bindingComponent, view, 1);
        final Object[] os = mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) os[0];
        // The root and the header container are found by their layout tags rather than by id, so
        // each tag is cleared after mapping.
        this.rootLayout.setTag(null);
        this.errorLayout = (LinearLayout) os[3];
        this.image = (ImageView) os[5];
        this.mainScrollView = (ScrollView) os[4];
        this.manualStoreSearchButton = (VpButton) os[13];
        this.nextButton = (VpButton) os[14];
        this.noStoreText = (VpTextView) os[7];
        this.storeLayout = (LinearLayout) os[8];
        this.headerContainer = (LinearLayout) os[1];
        this.headerContainer.setTag(null);
        // Slot 2 holds a binding object, not a view, because the include table told mapBindings to
        // bind the included layout there.
        this.headerBinding = (ListItemHeaderBinding) os[2];
        // Registering the header as a contained binding makes its property changes arrive in
        // onFieldChange with localFieldId 0.
        setContainedBinding(headerBinding);
        this.storeLocationText = (VpTextView) os[11];
        this.storeNameText = (VpTextView) os[9];
        this.storeStreetText = (VpTextView) os[10];
        this.messageText = (VpTextView) os[6];
        this.wifiContainer = (LinearLayout) os[12];
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static SelfScanCheckinFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelfScanCheckinFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.selfscan_checkin_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static SelfScanCheckinFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup view, final boolean attachToTop) {
        return inflate(inflater, view, attachToTop, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelfScanCheckinFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup view, final boolean attachToTop, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.selfscan_checkin_fragment, view, attachToTop, bindingComponent);
    }

    @NonNull
    public static SelfScanCheckinFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/selfscan_checkin_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelfScanCheckinFragmentBinding(bindingComponent, view);
    }

    /**
     * Only fieldId 0 is handled: it sets bit 1 of dirtyFlags and returns true, so the base class
     * schedules a rebind. Any other id returns false and changes nothing.
     */
    private boolean onHeaderChange(final ListItemHeaderBinding headerBinding, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @NonNull
    public static SelfScanCheckinFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header keeps its own lifecycle owner, so the owner is passed down after the
        // base call.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variables are declared here, so any id is accepted without being stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the header binding registered in the constructor; changes reported
        // under any other local id are ignored.
        switch (localFieldId) {
            case 0:
                return onHeaderChange((ListItemHeaderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // This layout has no expressions of its own; executeBindingsOn runs the header's pending
        // bindings, so both layouts refresh in the same pass.
        this.executeBindingsOn(this.headerBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, which is distinct from the bit 1 that header changes set. The header is
            // invalidated too, so a full refresh covers both layouts.
            this.dirtyFlags = 2L;
        }
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if either this binding or the header has any; the lock is
            // released before the header is asked.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.headerBinding.hasPendingBindings();
    }
}
