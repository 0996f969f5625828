/*
 * Gives typed access to the views of the list_item_shop layout and binds no data. Besides the root
 * there are eleven views: images, text views and containers. The constructor maps twelve slots and
 * schedules one pass, and executeBindings only clears the pending flag. The static inflate and
 * bind methods build instances after checking the root's tag.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;

public class ShopListItemBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Each id gives the slot index its view takes in the mapBindings array, with slot 0 as the
        // root. The constructor casts by these same indexes, so changing an index here without
        // changing the matching cast assigns the wrong view to a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_img, 1);
        sViewsWithIds.put(R.id.store_details_container, 2);
        sViewsWithIds.put(R.id.store_name, 3);
        sViewsWithIds.put(R.id.store_distance, 4);
        sViewsWithIds.put(R.id.store_street, 5);
        sViewsWithIds.put(R.id.store_location, 6);
        sViewsWithIds.put(R.id.store_type_container, 7);
        sViewsWithIds.put(R.id.store_type_img, 8);
        sViewsWithIds.put(R.id.store_type, 9);
        sViewsWithIds.put(R.id.navigate_container, 10);
        sViewsWithIds.put(R.id.store_arrow_img, 11);
    }

    /**
     * -1 until invalidateAll sets 0x1, the single bit used.
     */
    private long dirtyFlags = -1;


    public final @android.support.annotation.NonNull
    LinearLayout navigateContainer;
    public final @android.support.annotation.NonNull
    ImageView storeArrowImg;
    public final @android.support.annotation.NonNull
    RelativeLayout storeDetailsContainer;
    public final @android.support.annotation.NonNull
    VpTextView storeDistance;
    public final @android.support.annotation.NonNull
    ImageView storeImg;
    public final @android.support.annotation.NonNull
    VpTextView storeLocation;
    public final @android.support.annotation.NonNull
    VpTextView storeName;
    public final @android.support.annotation.NonNull
    VpTextView storeStreet;
    public final @android.support.annotation.NonNull
    VpTextView storeType;
    public final @android.support.annotation.NonNull
    RelativeLayout storeTypeContainer;
    public final @android.support.annotation.NonNull
    ImageView storeTypeImg;
    /**
     * Private root reference, used only to clear its tag.
     */
    private final @android.support.annotation.NonNull
    LinearLayout rootLayout;

    public ShopListItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root and the eleven ids. Each cast must match the view class in the
        // layout, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.navigateContainer = (LinearLayout) bindings[10];
        this.storeArrowImg = (ImageView) bindings[11];
        this.storeDetailsContainer = (RelativeLayout) bindings[2];
        this.storeDistance = (VpTextView) bindings[4];
        this.storeImg = (ImageView) bindings[1];
        this.storeLocation = (VpTextView) bindings[6];
        this.storeName = (VpTextView) bindings[3];
        this.storeStreet = (VpTextView) bindings[5];
        this.storeType = (VpTextView) bindings[9];
        this.storeTypeContainer = (RelativeLayout) bindings[7];
        this.storeTypeImg = (ImageView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties the binding to the root view; invalidateAll then schedules the first, empty pass.
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is enough, because executeBindings does nothing with the bits except clear
                // them.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // The layout declares no variables; every id is accepted as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (0 fields were given to super), so this has nothing to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // nothing is bound in this layout, only the pending flags are cleared
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static @android.support.annotation.NonNull
    ShopListItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static @android.support.annotation.NonNull
    ShopListItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates list_item_shop into root through DataBindingUtil with the given component.
        return (ShopListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dratarel.vplidl.R.layout.list_item_shop, root, attachToRoot, bindingComponent);
    }
    public static @android.support.annotation.NonNull
    ShopListItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static @android.support.annotation.NonNull
    ShopListItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the view to bind for its tag check.
        return bind(inflater.inflate(com.dratarel.vplidl.R.layout.list_item_shop, null, false), bindingComponent);
    }
    public static @android.support.annotation.NonNull
    ShopListItemBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static @android.support.annotation.NonNull
    ShopListItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/list_item_shop_0 is accepted; a null or other tag throws
        // RuntimeException.
        if (!"layout/list_item_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ShopListItemBinding(bindingComponent, view);
    }
}
