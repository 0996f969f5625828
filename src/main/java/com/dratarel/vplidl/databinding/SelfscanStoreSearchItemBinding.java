/*
 * Wraps one inflated store search result row and gives typed access to its three text views,
 * keeping the root layout private. Construction maps the tagged views into a four-slot array,
 * casts each slot into a final field and marks the binding dirty. The dirty flag is the only
 * mutable state; invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock, without any view being written.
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

public class SelfscanStoreSearchItemBinding extends ViewDataBinding {

    /**
     * No included layouts, so none are resolved during mapping.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 go to the name, street and location views; slot 0 is the root, which gives an
     * array length of 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.selfscan_store_search_item_name, 1);
        sViewsWithIds.put(R.id.selfscan_store_search_item_street, 2);
        sViewsWithIds.put(R.id.selfscan_store_search_item_location, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final VpTextView itemName;
    @NonNull
    public final VpTextView itemStreet;
    @NonNull
    public final VpTextView itemLocation;
    // pending-rebind flags
    private long mDirtyFlags = -1L;

    public SelfscanStoreSearchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is bindings length
        super(bindingComponent, root, 0);
        // Each cast below depends on the slot numbers in the static block; the casts fail at
        // runtime if a layout view has a different type.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        // Removes the layout tag that bind matched, since mapping is done.
        this.rootView.setTag(null);
        this.itemName = (VpTextView) bindings[1];
        this.itemStreet = (VpTextView) bindings[2];
        this.itemLocation = (VpTextView) bindings[3];
        // Attaches this binding to the root view as a tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the initial -1 with a single set bit; both values count as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is still due.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes are never reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and reset together under the lock, so a later invalidateAll marks the binding
            // dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SelfscanStoreSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelfscanStoreSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the inflater applies no parent layout params to the row root; bind
        // then checks the tag.
        return bind(inflater.inflate(R.layout.selfscan_store_search_item, null, false), bindingComponent);
    }

    @NonNull
    public static SelfscanStoreSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelfscanStoreSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Relies on DataBindingUtil returning this class for this layout resource.
        return (SelfscanStoreSearchItemBinding)DataBindingUtil.inflate(inflater, R.layout.selfscan_store_search_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelfscanStoreSearchItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelfscanStoreSearchItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is null or differs, so a view from another layout cannot
        // reach the constructor.
        if (!"layout/selfscan_store_search_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelfscanStoreSearchItemBinding(bindingComponent, view);
    }

}
