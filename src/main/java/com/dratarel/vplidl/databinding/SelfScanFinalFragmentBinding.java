/*
 * Binds the selfscan_final_fragment layout to typed view fields and one variable, a Country held
 * in listItem. A caller sets it with setListItem, or through setVariable with id 1. Setting it
 * marks bit 1 of dirtyFlags, notifies observers and schedules a rebind. executeBindings then
 * passes the container view and the current listItem to BindingAdapters.bindGoneIfFrance whenever
 * bit 1 or bit 2 is set; bit 2 comes from invalidateAll. dirtyFlags is read and written only under
 * the instance lock.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratarel.uicomponents.vpwidgets.VpButton;
import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.view.binding.BindingAdapters;

public class SelfScanFinalFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; the id table puts each view with an id into the slot of
        // the mapBindings array named here, slots 2 to 9.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selfscan_continue, 2);
        sViewsWithIds.put(R.id.selfscan_final_bell, 3);
        sViewsWithIds.put(R.id.selfscan_final_close, 4);
        sViewsWithIds.put(R.id.selfscan_final_vat_nr, 5);
        sViewsWithIds.put(R.id.selfscan_final_vat_nr_btn, 6);
        sViewsWithIds.put(R.id.selfscan_final_title, 7);
        sViewsWithIds.put(R.id.selfscan_final_qr_code, 8);
        sViewsWithIds.put(R.id.selfscan_ean_code, 9);
    }

    @NonNull
    public final VpButton continueButton;
    @NonNull
    public final VpTextView eanCodeText;
    @NonNull
    public final VpButton bellButton;
    @NonNull
    public final VpButton closeButton;
    @NonNull
    public final ImageView qrCodeImage;
    @NonNull
    public final VpTextView titleText;
    @NonNull
    public final VpTextView vatNumberText;
    @NonNull
    public final VpTextView vatNumberButton;
    @NonNull
    public final LinearLayout container;
    @Nullable
    private Country listItem;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public SelfScanFinalFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // There are zero observed local fields: the Country variable is a plain field, and
        // onFieldChange always returns false, so changes inside it never trigger a rebind.
        super(bindingComponent, view, 0);
        final Object[] os = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        this.continueButton = (VpButton) os[2];
        this.eanCodeText = (VpTextView) os[9];
        this.bellButton = (VpButton) os[3];
        this.closeButton = (VpButton) os[4];
        this.qrCodeImage = (ImageView) os[8];
        this.titleText = (VpTextView) os[7];
        this.vatNumberText = (VpTextView) os[5];
        this.vatNumberButton = (VpTextView) os[6];
        // Slot 1 is the container that is handed to the binding adapter. It is found by its layout
        // tag rather than by id, so the tag is cleared after mapping.
        this.container = (LinearLayout) os[1];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static SelfScanFinalFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelfScanFinalFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.selfscan_final_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static SelfScanFinalFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup view, final boolean attachToTop) {
        return inflate(inflater, view, attachToTop, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelfScanFinalFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup view, final boolean attachToTop, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.selfscan_final_fragment, view, attachToTop, bindingComponent);
    }

    @NonNull
    public static SelfScanFinalFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/selfscan_final_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelfScanFinalFragmentBinding(bindingComponent, view);
    }

    @NonNull
    public static SelfScanFinalFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Id 1 is the only variable; returning false for any other id tells the caller that this
        // layout does not declare it.
        switch (variableId) {
            case 1:
                setListItem((Country) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public void setListItem(@Nullable final Country listItem) {
        // The field is assigned before the flag is set, so the pass scheduled below reads the new
        // value.
        this.listItem = listItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Tells observers of this binding that property 1 changed, then requests the rebind that
        // applies the change.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Country listItem = this.listItem;
        // Mask 0x3 covers bit 1 (listItem set) and bit 2 (invalidateAll). For example, right after
        // construction dirtyFlags is 2, and 2 & 3 = 2, so the adapter runs once even while
        // listItem is still null.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.bindGoneIfFrance(this.container, listItem);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2 instead of OR-ing it in, so the next pass runs the
            // adapter whatever bits were set before.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Nullable
    public Country getListItem() {
        return this.listItem;
    }
}
