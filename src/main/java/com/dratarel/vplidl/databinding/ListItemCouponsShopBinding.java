/*
 * Wraps an inflated list_item_coupons_shop view whose only bound view is its root LinearLayout,
 * which stays private. Inflation reaches the constructor either through bind, which checks the
 * root's layout tag, or through DataBindingUtil.inflate. The constructor maps the single slot and
 * leaves a rebind pending. With no variables and no observed fields, the only state is
 * mDirtyFlags, set by invalidateAll, cleared by executeBindings and read by hasPendingBindings
 * under this object's lock.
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

import com.dratarel.vplidl.R;

/**
 * Binds list_item_coupons_shop (the coupons shop row. It has no views with ids). Slot 0 is the
 * root.
 */
public class ListItemCouponsShopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Null because the layout has no views with ids, so mapBindings fills only the root slot.
        sViewsWithIds = null;
    }

    public ListItemCouponsShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A count of 1 covers only slot 0, the root.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // Starts with every bit set; invalidateAll below then narrows it to the single bit 0x1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the layout tag removed, a later bind on this same view fails the tag check and
        // throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ListItemCouponsShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCouponsShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves attaching to the caller, and bind still applies the
        // tag check.
        return bind(inflater.inflate(R.layout.list_item_coupons_shop, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemCouponsShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCouponsShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout params and is attached to only when attachToRoot is true; the
        // library then builds the binding.
        return (ListItemCouponsShopBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_coupons_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemCouponsShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCouponsShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/list_item_coupons_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCouponsShopBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means hasPendingBindings reports false from here
            // on, until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the flag is set and outside the lock, so the later
        // executeBindings finds the binding dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending, whether the initial -1 or the 0x1 from
                // invalidateAll.
                return true;
            }
        }
        return false;
    }
}
