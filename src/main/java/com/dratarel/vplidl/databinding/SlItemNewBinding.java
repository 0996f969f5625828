/*
 * Wraps the inflated row for adding a new list item, with the root layout kept private and the
 * auto-complete input exposed. The constructor maps the tagged views into a two-slot array, casts
 * each slot into a field and marks the binding dirty. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag under the instance lock; the binding holds no data
 * variables and writes to no view.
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
import android.widget.RelativeLayout;

import com.dratarel.uicomponents.vpwidgets.VpAutoCompleteTextView;
import com.dratarel.vplidl.R;

public class SlItemNewBinding extends ViewDataBinding {

    /**
     * No included layouts exist for this layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the input gets an id slot, slot 1; slot 0 is the root, so the array holds 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.new_item_editext, 1);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final VpAutoCompleteTextView newItemEditText;
    // pending-rebind flags
    private long mDirtyFlags = -1L;

    public SlItemNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is bindings length
        super(bindingComponent, root, 0);
        // The cast on the input must use the slot set in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag checked in bind once mapping is done.
        this.rootLayout.setTag(null);
        // Filled from the view registered as R.id.new_item_editext.
        this.newItemEditText = (VpAutoCompleteTextView) bindings[1];
        setRootTag(root);
        // Schedules the first rebind pass with the flag set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the initial -1; either value reads as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Becomes false once executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared in one locked step, matching the lock taken in invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SlItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates parentless and runs the tag check through bind.
        return bind(inflater.inflate(R.layout.sl_item_new, null, false), bindingComponent);
    }

    @NonNull
    public static SlItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Depends on the library returning this class for this layout resource.
        return (SlItemNewBinding)DataBindingUtil.inflate(inflater, R.layout.sl_item_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlItemNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlItemNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails, because equals on the literal returns false for null.
        if (!"layout/sl_item_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlItemNewBinding(bindingComponent, view);
    }

}
