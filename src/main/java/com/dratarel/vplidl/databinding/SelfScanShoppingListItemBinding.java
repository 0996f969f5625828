/*
 * Binds the selfscan_shoppinglist_item layout, a linear-layout root with one name text view, to
 * typed fields; it has no variables and binds no expressions. The inflate and bind paths end in
 * the constructor, which maps two slots, stores this binding on the root and schedules a first
 * pass. dirtyFlags, kept under the instance lock, is the only state, and it only tells whether a
 * pass is pending.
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
import android.widget.LinearLayout;

import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;

public class SelfScanShoppingListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The name text view gets slot 1 of the mapBindings array, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selfscan_shoppinglist_item_name, 1);
    }

    @NonNull
    public final VpTextView itemNameText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public SelfScanShoppingListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Two slots cover the root and the name text view.
        final Object[] os = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) os[0];
        // The root is found by its layout tag rather than by id, so the tag is cleared after
        // mapping.
        this.rootLayout.setTag(null);
        this.itemNameText = (VpTextView) os[1];
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static SelfScanShoppingListItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelfScanShoppingListItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // The view is inflated detached from any parent and must carry this layout's tag, or bind
        // throws.
        return bind(inflater.inflate(R.layout.selfscan_shoppinglist_item, null, false), bindingComponent);
    }

    @NonNull
    public static SelfScanShoppingListItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup view, final boolean attachToTop) {
        return inflate(inflater, view, attachToTop, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelfScanShoppingListItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup view, final boolean attachToTop, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.selfscan_shoppinglist_item, view, attachToTop, bindingComponent);
    }

    @NonNull
    public static SelfScanShoppingListItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The check stops a view from another layout being bound; a null tag also fails, and the
        // message shows it.
        if (!"layout/selfscan_shoppinglist_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelfScanShoppingListItemBinding(bindingComponent, view);
    }

    @NonNull
    public static SelfScanShoppingListItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since nothing is bound.
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings through the base class instead of running it during this call.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
