/*
 * Gives typed access to the fourteen views of the fragment_shop_map layout: a nullable header, the
 * store detail and type containers, the text views and the two image views. inflate and bind both
 * end in the constructor, and bind first insists on the layout tag. The constructor fills a
 * 14-slot array through mapBindings using the id-to-slot table, then casts each slot into a final
 * field. dirtyFlags, guarded by the instance lock, only marks that a rebind was requested;
 * executeBindings clears it and sets no view values.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.view.customcomponents.SoftKeyboardChangeFrameLayout;

public class FragmentShopMapBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each entry sends a view id to a fixed slot. For example, R.id.store_type_img maps to 9, so
     * the constructor casts bindings[9] to ImageView for storeTypeImg. Ids missing from this table
     * get no field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.store_detail_container, 2);
        sViewsWithIds.put(R.id.store_details_container, 3);
        sViewsWithIds.put(R.id.store_name, 4);
        sViewsWithIds.put(R.id.store_street, 5);
        sViewsWithIds.put(R.id.store_zip_location, 6);
        sViewsWithIds.put(R.id.store_opening_time, 7);
        sViewsWithIds.put(R.id.type_container, 8);
        sViewsWithIds.put(R.id.store_type_img, 9);
        sViewsWithIds.put(R.id.store_type, 10);
        sViewsWithIds.put(R.id.navigate_container, 11);
        sViewsWithIds.put(R.id.store_info, 12);
        sViewsWithIds.put(R.id.store_navigate, 13);
    }

    @NonNull
    public final ImageView storeInfo;
    @NonNull
    public final LinearLayout navigateContainer;
    @NonNull
    public final LinearLayout storeDetailContainer;
    @NonNull
    public final RelativeLayout storeDetailsContainer;
    @NonNull
    public final VpTextView storeName;
    @NonNull
    public final ImageView storeNavigate;
    @NonNull
    public final VpTextView storeOpeningTime;
    @NonNull
    public final VpTextView storeStreet;
    @NonNull
    public final VpTextView storeType;
    @NonNull
    public final ImageView storeTypeImg;
    @NonNull
    public final VpTextView storeZipLocation;
    @NonNull
    public final RelativeLayout typeContainer;
    /**
     * The only view declared nullable, so callers should null-check it before use.
     */
    @Nullable
    public final View header;
    /**
     * The cast in the constructor requires the layout's root element to be this frame layout type;
     * any other root class throws ClassCastException at construction.
     */
    @NonNull
    public final SoftKeyboardChangeFrameLayout root;
    private long dirtyFlags = -1;

    public FragmentShopMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 14 is slot 0 for the root plus id slots 1 through 13. It must be at least one
        // more than the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.header = (View) bindings[1];
        this.navigateContainer = (LinearLayout) bindings[11];
        this.root = (SoftKeyboardChangeFrameLayout) bindings[0];
        // Removing the plain tag means a second bind on this root view throws, because bind
        // compares exactly that tag.
        this.root.setTag(null);
        this.storeDetailContainer = (LinearLayout) bindings[2];
        this.storeDetailsContainer = (RelativeLayout) bindings[3];
        this.storeInfo = (ImageView) bindings[12];
        this.storeName = (VpTextView) bindings[4];
        this.storeNavigate = (ImageView) bindings[13];
        this.storeOpeningTime = (VpTextView) bindings[7];
        this.storeStreet = (VpTextView) bindings[5];
        this.storeType = (VpTextView) bindings[10];
        this.storeTypeImg = (ImageView) bindings[9];
        this.storeZipLocation = (VpTextView) bindings[6];
        this.typeContainer = (RelativeLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so it gets no layout params from a container.
        // bind then verifies the tag before construction.
        return bind(inflater.inflate(R.layout.fragment_shop_map, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, the root view can get layout params from it, and with attachToRoot true
        // it is also added to that parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_shop_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShopMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals on the string literal handles a null tag without a NullPointerException. The
        // exception message then reports "null".
        if (!"layout/fragment_shop_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopMapBinding(bindingComponent, view);
    }

    /**
     * Accepts any variable id and returns true, keeping nothing, because this layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit in use. Any nonzero value means "rebind pending".
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings next runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * There are no observed fields, matching the 0 passed to super, so every id returns false and
     * no change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
