/*
 * Binds grid_banner_img_main, a frame holding a banner image, a content layout and a header text,
 * to a ViewDataBinding that has no variables. The inflate overloads either inflate without a
 * parent and call bind, or go through DataBindingUtil. bind checks the root's layout tag, and the
 * constructor then finds the root by that tag and the other three views by id. The constructor
 * clears the tag and starts the binding dirty. Rebinding only resets the dirty flag; the views are
 * exposed as fields for callers to fill.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingUtil;

import com.dratarel.vplidl.R;

public class GridBannerImgMainBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is left for the tagged
     * root.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 becomes bannerGridImg, slot 2 bannerContent and slot 3 receiptsChooseHeaderTxt,
        // matching the casts in the constructor.
        sViewsWithIds.put(R.id.banner_grid_img, 1);
        sViewsWithIds.put(R.id.banner_content, 2);
        sViewsWithIds.put(R.id.receipts_choose_header_txt, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout bannerContent;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView bannerGridImg;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpTextView receiptsChooseHeaderTxt;

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public GridBannerImgMainBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // No observable local fields are tracked, so onFieldChange never reacts.
        super(bindingComponent, root, 0);
        // 4 slots: the root plus the three id-mapped views; the count has to cover the highest
        // slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bannerContent = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root had the layout tag, so it is the only view cleared; a second bind on this
        // root therefore fails the tag check.
        this.rootLayout.setTag(null);
        this.bannerGridImg = (android.widget.ImageView) bindings[1];
        this.receiptsChooseHeaderTxt = (com.dratarel.uicomponents.vpwidgets.VpTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Marks the single layout bit dirty, and requestRebind queues executeBindings.
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any id without storing anything, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never trigger a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets under the lock shared with invalidateAll; nothing is written to the
        // views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static GridBannerImgMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static GridBannerImgMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so nothing is attached and the root's XML layout parameters are
        // not applied, then checks and binds the result.
        return bind(inflater.inflate(R.layout.grid_banner_img_main, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static GridBannerImgMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static GridBannerImgMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Leaves inflating and building the binding to DataBindingUtil, which can attach the view
        // to root.
        return (GridBannerImgMainBinding)DataBindingUtil.inflate(inflater, com.dratarel.vplidl.R.layout.grid_banner_img_main, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static GridBannerImgMainBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static GridBannerImgMainBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root, including one already bound, is rejected with
        // its tag in the message.
        if (!"layout/grid_banner_img_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GridBannerImgMainBinding(bindingComponent, view);
    }
}
