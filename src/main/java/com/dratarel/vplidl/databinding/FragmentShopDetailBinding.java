/*
 * Maps the shop detail layout's seventeen views into fields; the layout binds no variables and has
 * no included layouts. The constructor collects the views once through mapBindings and queues a
 * single pass. After that, setVariable, onFieldChange and executeBindings change no views, and the
 * pass only clears mDirtyFlags. hasPendingBindings therefore reports true only between
 * invalidateAll and the next executeBindings.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;

public class FragmentShopDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout directionsContainer;
    @NonNull
    public final ImageView directionsImage;
    @NonNull
    public final RelativeLayout mapContainer;
    @NonNull
    public final ImageView mapImage;
    @NonNull
    public final ImageView shopLogo;
    @NonNull
    public final VpTextView shopLocation;
    @NonNull
    public final VpTextView shopName;
    @NonNull
    public final VpTextView openingHours;
    @NonNull
    public final VpTextView openingHoursLabel;
    @NonNull
    public final VpTextView shopStreet;
    @NonNull
    public final RelativeLayout shopAndGoContainer;
    @NonNull
    public final ImageView shopAndGoIcon;
    @NonNull
    public final VpTextView shopAndGoText;
    @NonNull
    public final VpTextView shopWebsite;
    @NonNull
    public final VpTextView mapLabel;
    @NonNull
    public final VpTextView shopWebsiteLabel;
    /**
     * After construction only bit 0x1 is used: invalidateAll sets it and executeBindings clears
     * it.
     */
    private long mDirtyFlags;

    @NonNull
    private final ScrollView scrollView;

    static {
        // There are no included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings returns. Slot 0, the root, is not
        // listed, and the slots run from 0 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_type_container, 1);
        sViewsWithIds.put(R.id.store_type_img, 2);
        sViewsWithIds.put(R.id.store_type_txt, 3);
        sViewsWithIds.put(R.id.store_img, 4);
        sViewsWithIds.put(R.id.map_container, 5);
        sViewsWithIds.put(R.id.map_img, 6);
        sViewsWithIds.put(R.id.vpTextView, 7);
        sViewsWithIds.put(R.id.directions_container, 8);
        sViewsWithIds.put(R.id.directions_img, 9);
        sViewsWithIds.put(R.id.store_name, 10);
        sViewsWithIds.put(R.id.store_street, 11);
        sViewsWithIds.put(R.id.store_location, 12);
        sViewsWithIds.put(R.id.store_opening_times_label, 13);
        sViewsWithIds.put(R.id.store_opening_times, 14);
        sViewsWithIds.put(R.id.website_label, 15);
        sViewsWithIds.put(R.id.store_website, 16);
    }

    public FragmentShopDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // The count 17 must cover the highest slot in sViewsWithIds, which is 16.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // invalidateAll at the end of the constructor overwrites this value.
        this.mDirtyFlags = -1;
        this.directionsContainer = ((RelativeLayout) bindings[8]);
        this.directionsImage = ((ImageView) bindings[9]);
        this.mapContainer = ((RelativeLayout) bindings[5]);
        this.mapImage = ((ImageView) bindings[6]);
        this.scrollView = ((ScrollView) bindings[0]);
        // Only the root's tag is cleared here; the other views are located by id through
        // sViewsWithIds.
        this.scrollView.setTag(null);
        this.shopLogo = ((ImageView) bindings[4]);
        this.shopLocation = ((VpTextView) bindings[12]);
        this.shopName = ((VpTextView) bindings[10]);
        this.openingHours = ((VpTextView) bindings[14]);
        this.openingHoursLabel = ((VpTextView) bindings[13]);
        this.shopStreet = ((VpTextView) bindings[11]);
        this.shopAndGoContainer = ((RelativeLayout) bindings[1]);
        this.shopAndGoIcon = ((ImageView) bindings[2]);
        this.shopAndGoText = ((VpTextView) bindings[3]);
        this.shopWebsite = ((VpTextView) bindings[16]);
        this.mapLabel = ((VpTextView) bindings[7]);
        this.shopWebsiteLabel = ((VpTextView) bindings[15]);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_shop_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentShopDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShopDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is missing or belongs to another layout.
        if (!"layout/fragment_shop_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopDetailBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every id reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending bit; no view is updated because this method has no statements after
        // the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; 0x1 is the only bit this class sets after
            // construction.
            mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true only from invalidateAll until the next executeBindings clears the flag.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
