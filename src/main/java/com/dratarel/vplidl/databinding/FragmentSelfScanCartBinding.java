/*
 * Binds the fragment_self_scan_cart layout, whose root is a CustomViewPager and the only mapped
 * view, exposed as viewPager. There are no variables, includes or id table. The binding checks the
 * root's layout tag, stores itself on the root, and keeps one dirty bit that invalidateAll sets
 * and executeBindings clears.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.uicomponents.viewpagers.CustomViewPager;
import com.dratarel.vplidl.R;

public class FragmentSelfScanCartBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds 1 after invalidateAll and 0 after executeBindings; no view is updated in either case.
     */
    private long mDirtyFlags;
    /**
     * The root pager itself, taken from slot 0 of the mapped array.
     */
    @android.support.annotation.NonNull
    public final CustomViewPager viewPager;

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Accepts any id and keeps nothing, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(final int variableId, @android.support.annotation.Nullable final Object variable) {
        return true;
    }

    public FragmentSelfScanCartBinding(@android.support.annotation.NonNull final android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // A one-slot array, because the root is the only view mapped.
        this.viewPager = (CustomViewPager)mapBindings(bindingComponent, view, 1, FragmentSelfScanCartBinding.sIncludes, FragmentSelfScanCartBinding.sViewsWithIds)[0];
        // The pager's binding tag is cleared once it is held; setRootTag then stores this binding
        // on the root.
        this.viewPager.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @android.support.annotation.NonNull
    public static FragmentSelfScanCartBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentSelfScanCartBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater, @android.support.annotation.Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then validates and wraps the view through bind.
        return bind(layoutInflater.inflate(R.layout.fragment_self_scan_cart, (ViewGroup)null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentSelfScanCartBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater, @android.support.annotation.Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentSelfScanCartBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater, @android.support.annotation.Nullable final ViewGroup viewGroup, final boolean attachToParent, @android.support.annotation.Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, honouring the parent and the
        // attach flag.
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_self_scan_cart, viewGroup, attachToParent, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentSelfScanCartBinding bind(@android.support.annotation.NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentSelfScanCartBinding bind(@android.support.annotation.NonNull final View view, @android.support.annotation.Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_self_scan_cart_0, otherwise this throws with
        // the tag it found.
        if (!"layout/fragment_self_scan_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelfScanCartBinding(bindingComponent, view);
    }

    static {
        // With no includes and no id table, mapBindings finds only the tagged root pager.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
