/*
 * Wraps one inflated list row whose root frame holds an item part, with image container, grab
 * handle, count, arrow, name text and name editor, and a delete part with two images and two text
 * actions. The constructor maps the tagged tree into a fourteen-slot array and casts each slot
 * into a final field, keeping only the root frame private. A single dirty flag, guarded by the
 * instance lock, is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings; no view is written during a pass.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratarel.uicomponents.vpwidgets.VpEditText;
import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;

public class SlItemBinding extends ViewDataBinding {

    /**
     * Null because no layouts are included.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 go to tagged views and slot 0 to the root, so the array needs 13 + 1 = 14
     * entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clip_item, 1);
        sViewsWithIds.put(R.id.item_image_container, 2);
        sViewsWithIds.put(R.id.item_grapper, 3);
        sViewsWithIds.put(R.id.item_count, 4);
        sViewsWithIds.put(R.id.item_arrow, 5);
        sViewsWithIds.put(R.id.text_container, 6);
        sViewsWithIds.put(R.id.item_name_edit, 7);
        sViewsWithIds.put(R.id.item_name, 8);
        sViewsWithIds.put(R.id.clip_delite, 9);
        sViewsWithIds.put(R.id.clip_delete_image_left, 10);
        sViewsWithIds.put(R.id.clip_delete_image_right, 11);
        sViewsWithIds.put(R.id.item_delet, 12);
        sViewsWithIds.put(R.id.item_undo, 13);
    }
    // views
    @NonNull
    public final ImageView clipDeleteImageLeft;
    @NonNull
    public final ImageView clipDeleteImageRight;
    @NonNull
    public final RelativeLayout clipDelete;
    @NonNull
    public final RelativeLayout clipItem;
    @NonNull
    public final ImageView itemArrow;
    @NonNull
    public final VpTextView itemCount;
    @NonNull
    public final VpTextView itemDelete;
    @NonNull
    public final ImageView itemGrapper;
    @NonNull
    public final LinearLayout itemImageContainer;
    @NonNull
    public final VpTextView itemName;
    @NonNull
    public final VpEditText itemNameEdit;
    @NonNull
    public final VpTextView itemUndo;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final RelativeLayout textContainer;
    // pending-rebind flags
    private long mDirtyFlags = -1L;

    public SlItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is bindings length
        super(bindingComponent, root, 0);
        // Fields are assigned in declaration order rather than slot order, so each index must be
        // matched against the static block; for example, clipDelete reads slot 9, the view
        // registered as R.id.clip_delite.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.clipDeleteImageLeft = (ImageView) bindings[10];
        this.clipDeleteImageRight = (ImageView) bindings[11];
        this.clipDelete = (RelativeLayout) bindings[9];
        this.clipItem = (RelativeLayout) bindings[1];
        this.itemArrow = (ImageView) bindings[5];
        // itemCount reads slot 4 and itemArrow slot 5, in the reverse of their declaration order.
        this.itemCount = (VpTextView) bindings[4];
        // Slot 12 is the view registered as R.id.item_delet.
        this.itemDelete = (VpTextView) bindings[12];
        this.itemGrapper = (ImageView) bindings[3];
        this.itemImageContainer = (LinearLayout) bindings[2];
        this.itemName = (VpTextView) bindings[8];
        this.itemNameEdit = (VpEditText) bindings[7];
        this.itemUndo = (VpTextView) bindings[13];
        // Slot 0 holds the root frame, the same view passed in as root.
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the layout tag that bind matched, once mapping has used it.
        this.rootLayout.setTag(null);
        this.textContainer = (RelativeLayout) bindings[6];
        // Attaches this binding to the root view as a tag.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the initial -1 with bit 0x1; both values mean a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // False only after executeBindings has zeroed the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given 0 observable fields, so no observed change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing happen under one lock, so an invalidateAll arriving during the
            // pass sets the flag again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SlItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent means no parent layout params are applied to the root frame;
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.sl_item, null, false), bindingComponent);
    }

    @NonNull
    public static SlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only because the library maps this layout resource to this class.
        return (SlItemBinding)DataBindingUtil.inflate(inflater, R.layout.sl_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a null or different tag is rejected before any casting takes place.
        if (!"layout/sl_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlItemBinding(bindingComponent, view);
    }

}
