/*
 * Wraps the inflated store search fragment layout and gives typed access to its root layout, its
 * text input and its list, with no data variables to bind. Every inflate overload ends in the
 * constructor, either through bind or through DataBindingUtil.inflate. The constructor maps the
 * tagged view tree into an array once, casts each slot into a final field and marks the binding
 * dirty. The dirty flag is the only mutable state, shared under the instance lock by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.uicomponents.vpwidgets.VpEditText;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.view.customcomponents.SoftKeyboardChangeLayout;

public class SelfscanStoreSearchFragmentBinding extends ViewDataBinding {

    /**
     * Null because there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at 1
     * and the array length is the highest slot plus one, here 2 + 1 = 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.selfscan_store_search_input, 1);
        sViewsWithIds.put(R.id.selfscan_store_search_list, 2);
    }
    // views
    @NonNull
    public final VpEditText searchInput;
    @NonNull
    public final RecyclerView searchList;
    @NonNull
    public final SoftKeyboardChangeLayout keyboardLayout;
    // pending-rebind flags
    private long mDirtyFlags = -1L;

    public SelfscanStoreSearchFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is bindings length
        super(bindingComponent, root, 0);
        // mapBindings fills the array by the slot numbers above, so each cast below must use the
        // same index as its put; changing one without the other hands a field the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.searchInput = (VpEditText) bindings[1];
        this.searchList = (RecyclerView) bindings[2];
        // Slot 0 is the root view itself, so this field and root are the same object.
        this.keyboardLayout = (com.dratarel.vplidl.view.customcomponents.SoftKeyboardChangeLayout) bindings[0];
        // Clears the layout tag that bind checked, now that mapping no longer needs it.
        this.keyboardLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the read-and-clear in executeBindings.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction (-1, then 0x1) until executeBindings has set the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observable fields, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a concurrent invalidateAll either lands
            // before this pass or sets the flag again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SelfscanStoreSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelfscanStoreSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check runs on this path
        // too.
        return bind(inflater.inflate(R.layout.selfscan_store_search_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static SelfscanStoreSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelfscanStoreSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SelfscanStoreSearchFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.selfscan_store_search_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelfscanStoreSearchFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelfscanStoreSearchFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails here just like a wrong one, because equals on the literal returns
        // false for null.
        if (!"layout/selfscan_store_search_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelfscanStoreSearchFragmentBinding(bindingComponent, view);
    }

}
