/*
 * Wraps the list_item_receipts_choose_sl layout: a LinearLayout root, held privately, and the
 * VpTextView slName. The constructor has mapBindings fill a two-slot array, with the root in slot
 * 0 and sl_name in slot 1. Creation goes either through bind, which checks the root tag, or
 * through DataBindingUtil.inflate. No data is bound, so the dirty flag only records and clears a
 * pending rebind.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;

public class ReceiptsChooseSlBinding extends ViewDataBinding {
    
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * sl_name is the single id-mapped child, in slot 1; slot 0 is the root.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sl_name, 1);
    }
    
    /**
     * All bits set at first; the constructor's invalidateAll then leaves exactly 1.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final LinearLayout root;
    @android.support.annotation.NonNull
    public final VpTextView slName;
    
    public ReceiptsChooseSlBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 must stay one above the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag after mapping, so bind throws if called again on this view.
        this.root.setTag(null);
        this.slName = (VpTextView) bindings[1];
        setRootTag(root);
        // Keeps hasPendingBindings true until executeBindings has run.
        invalidateAll();
    }
    
    /**
     * Reads the flag under the lock shared with invalidateAll and executeBindings.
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
    public void invalidateAll() {
        // Overwrites any earlier value with 1, then asks for a rebind.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    /**
     * Reports no change for any field, so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Resets the flag to 0 under the lock; no view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsChooseSlBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsChooseSlBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attach, then passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.list_item_receipts_choose_sl, null, false), bindingComponent);
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsChooseSlBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsChooseSlBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil returns a different binding type
        // for this layout.
        return (ReceiptsChooseSlBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_receipts_choose_sl, root, attachToRoot, bindingComponent);
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsChooseSlBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsChooseSlBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A tag that is null or different throws a RuntimeException that names the tag found.
        if (!"layout/list_item_receipts_choose_sl_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiptsChooseSlBinding(bindingComponent, view);
    }
    
    /**
     * Answers true for every id and stores nothing, since no variable is read.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }
    
}
