/*
 * Turns the fragment_shop_list layout into a typed handle on its views. The static factories
 * inflate the layout or take an existing view, check its layout tag in bind, and then construct
 * the binding. The constructor walks the view tree once through mapBindings and casts each filled
 * slot to its field, with slot numbers taken from sViewsWithIds and slot 0 kept for the root. The
 * layout has no variables or observed fields, so dirtyFlags only records whether a rebind is still
 * pending between invalidateAll and executeBindings.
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

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.view.customcomponents.SoftKeyboardChangeLayout;

public class FragmentShopListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot in the array that mapBindings fills. For example, R.id.shop_list
     * maps to 2, so bindings[2] becomes shopList.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.shop_list, 2);
    }

    @NonNull
    public final RecyclerView shopList;
    @Nullable
    public final View header;
    @NonNull
    public final SoftKeyboardChangeLayout root;
    /**
     * Starts at -1, with every bit set. The constructor's invalidateAll sets it to 1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    public FragmentShopListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 covers slot 0 for the root plus id slots 1 and 2. A view whose class doesn't
        // match the cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.header = (View) bindings[1];
        this.shopList = (RecyclerView) bindings[2];
        this.root = (SoftKeyboardChangeLayout) bindings[0];
        // Clears the plain tag that bind checked, so passing this same root view to bind again
        // fails the tag check. setRootTag then attaches the binding to the view under the
        // library's own key.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_shop_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_shop_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShopListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any tag other than the exact layout key throws, including null. This also rejects a view
     * inflated from a different layout.
     */
    @NonNull
    public static FragmentShopListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_shop_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopListBinding(bindingComponent, view);
    }

    /**
     * Returns true for every id without storing anything, since there are no variables to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and resets the flags in one synchronized block, so an invalidateAll on another thread
     * can't be lost between the two steps. No view values are applied here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
