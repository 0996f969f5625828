/*
 * Wraps one inflated detail list row whose root frame holds two stacked parts: an item part with
 * check, grab handle, name text and name editor, and a delete part with two images, a content
 * container and two text actions. The constructor maps the tagged tree into a thirteen-slot array
 * and casts each slot into a final field, keeping only the root private. Binding state is a single
 * dirty flag guarded by the instance lock; setting it schedules a pass that clears it and writes
 * nothing to the views.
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
import android.widget.RelativeLayout;

import com.dratarel.uicomponents.vpwidgets.VpEditText;
import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;

public class SlDetailItemBinding extends ViewDataBinding {

    /**
     * Null since this layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 12 to the tagged views; with slot 0 for the root the array needs 12 + 1 =
     * 13 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clip_item, 1);
        sViewsWithIds.put(R.id.item_checked, 2);
        sViewsWithIds.put(R.id.item_grapper, 3);
        sViewsWithIds.put(R.id.text_container, 4);
        sViewsWithIds.put(R.id.item_name_edit, 5);
        sViewsWithIds.put(R.id.item_name, 6);
        sViewsWithIds.put(R.id.clip_delete, 7);
        sViewsWithIds.put(R.id.clip_delete_image_left, 8);
        sViewsWithIds.put(R.id.clip_delete_image_right, 9);
        sViewsWithIds.put(R.id.clip_delete_content, 10);
        sViewsWithIds.put(R.id.item_delet, 11);
        sViewsWithIds.put(R.id.item_undo, 12);
    }
    // views
    @NonNull
    public final RelativeLayout clipDelete;
    @NonNull
    public final RelativeLayout clipDeleteContent;
    @NonNull
    public final ImageView clipDeleteImageLeft;
    @NonNull
    public final ImageView clipDeleteImageRight;
    @NonNull
    public final RelativeLayout clipItem;
    @NonNull
    public final ImageView itemChecked;
    @NonNull
    public final VpTextView itemDelete;
    @NonNull
    public final ImageView itemGrapper;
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

    public SlDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is bindings length
        super(bindingComponent, root, 0);
        // The fields below are filled in declaration order, not slot order, so each index must be
        // checked against its put; for example, clipDeleteContent reads slot 10 while clipDelete
        // reads slot 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.clipDelete = (RelativeLayout) bindings[7];
        this.clipDeleteContent = (RelativeLayout) bindings[10];
        this.clipDeleteImageLeft = (ImageView) bindings[8];
        this.clipDeleteImageRight = (ImageView) bindings[9];
        this.clipItem = (RelativeLayout) bindings[1];
        this.itemChecked = (ImageView) bindings[2];
        // itemDelete is filled from the view registered under R.id.item_delet in slot 11.
        this.itemDelete = (VpTextView) bindings[11];
        this.itemGrapper = (ImageView) bindings[3];
        this.itemName = (VpTextView) bindings[6];
        this.itemNameEdit = (VpEditText) bindings[5];
        this.itemUndo = (VpTextView) bindings[12];
        // Slot 0 is the root frame passed in as root.
        this.rootLayout = (FrameLayout) bindings[0];
        // Drops the layout tag checked by bind once mapping has used it.
        this.rootLayout.setTag(null);
        this.textContainer = (RelativeLayout) bindings[4];
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value marks a pending rebind; only bit 0x1 is ever set here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields passed to super, nothing observed can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and zeroed in one locked step, so hasPendingBindings reports false once this
            // pass starts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SlDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root frame gets no parent layout params, and routes
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.sl_detail_item, null, false), bindingComponent);
    }

    @NonNull
    public static SlDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on the library mapping this layout resource to this class.
        return (SlDetailItemBinding)DataBindingUtil.inflate(inflater, R.layout.sl_detail_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails as well, since equals on the literal returns false for null.
        if (!"layout/sl_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlDetailItemBinding(bindingComponent, view);
    }

}
