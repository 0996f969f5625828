/*
 * Binds grid_banner_pager, a relative layout holding a ViewPager and a circle page indicator, to a
 * ViewDataBinding with no variables. The inflate overloads either inflate the layout standalone
 * and call bind, or delegate to DataBindingUtil. bind accepts only a root tagged for this layout,
 * and the constructor picks up the root by tag and the two children by id. It then clears the tag
 * and schedules a first rebind. That rebind only resets the pending flag; callers set up the pager
 * and indicator through the public fields.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingUtil;

import com.dratarel.vplidl.R;

public class GridBannerPagerBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map used by mapBindings; slot 0 is reserved for the tagged root.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // banner_grid goes to slot 1 (bannerGrid) and banner_grid_indicator to slot 2
        // (gridIndicator), as cast in the constructor.
        sViewsWithIds.put(R.id.banner_grid, 1);
        sViewsWithIds.put(R.id.banner_grid_indicator, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager bannerGrid;
    @android.support.annotation.NonNull
    public final com.viewpagerindicator.CirclePageIndicator gridIndicator;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout bannerLayout;

    /**
     * Starts with all bits set, meaning bindings are pending, until executeBindings resets it.
     */
    private long mDirtyFlags = -1;

    public GridBannerPagerBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // No observable local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 3 slots: bannerLayout at 0, the pager at 1 and the indicator at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bannerGrid = (android.support.v4.view.ViewPager) bindings[1];
        this.gridIndicator = (com.viewpagerindicator.CirclePageIndicator) bindings[2];
        this.bannerLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag from the root after lookup, so binding the same root a second
        // time fails the check in bind.
        this.bannerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // One flag bit covers the whole layout; requestRebind schedules
                    // executeBindings to clear it.
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Any variable id is accepted and ignored, as the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock used by invalidateAll; no view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static GridBannerPagerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static GridBannerPagerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the view is not attached and its XML layout parameters are
        // dropped, then passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.grid_banner_pager, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static GridBannerPagerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static GridBannerPagerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root if asked, and builds the
        // binding.
        return (GridBannerPagerBinding)DataBindingUtil.inflate(inflater, com.dratarel.vplidl.R.layout.grid_banner_pager, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static GridBannerPagerBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static GridBannerPagerBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views without this layout's root tag, e.g. an already bound root whose tag is
        // null.
        if (!"layout/grid_banner_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GridBannerPagerBinding(bindingComponent, view);
    }
}
