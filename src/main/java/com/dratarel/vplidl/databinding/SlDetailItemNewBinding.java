/*
 * Wraps the inflated row used to enter a new detail list item, giving typed access to its check
 * image and its auto-complete input, with the root layout kept private. The constructor maps the
 * tagged views into a three-slot array, casts each slot into a field and marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag under the instance
 * lock, and no pass writes to a view.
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

import com.dratarel.uicomponents.vpwidgets.VpAutoCompleteTextView;
import com.dratarel.vplidl.R;

public class SlDetailItemNewBinding extends ViewDataBinding {

    /**
     * No included layouts are declared.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The check image takes slot 1 and the input slot 2; slot 0 is the root, so the array holds 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_checked, 1);
        sViewsWithIds.put(R.id.new_item_editext, 2);
    }
    // views
    @NonNull
    public final ImageView itemChecked;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final VpAutoCompleteTextView newItemEditText;
    // pending-rebind flags
    private long mDirtyFlags = -1L;

    public SlDetailItemNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is bindings length
        super(bindingComponent, root, 0);
        // Each cast below must use the slot given in the static block, or a field gets the wrong
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemChecked = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind matched, now that mapping is done.
        this.rootLayout.setTag(null);
        // Filled from the view registered as R.id.new_item_editext.
        this.newItemEditText = (VpAutoCompleteTextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the initial -1; both values read as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns false only after executeBindings has cleared the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared under the same lock that invalidateAll takes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SlDetailItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlDetailItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates parentless and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.sl_detail_item_new, null, false), bindingComponent);
    }

    @NonNull
    public static SlDetailItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlDetailItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Relies on the library returning this class for this layout resource.
        return (SlDetailItemNewBinding)DataBindingUtil.inflate(inflater, R.layout.sl_detail_item_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlDetailItemNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlDetailItemNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root view carries exactly this layout tag, null included.
        if (!"layout/sl_detail_item_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlDetailItemNewBinding(bindingComponent, view);
    }

}
