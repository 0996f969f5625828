/*
 * Maps the list_item_receipt_sl_items layout into three fields: a RelativeLayout root, an
 * ImageView checkbox and a VpTextView name. Creation goes either through bind, which checks the
 * root tag, or through DataBindingUtil.inflate. The constructor has mapBindings fill a three-slot
 * array and reads each field by index. No values are bound, so the dirty flag only tracks whether
 * a rebind is pending.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;

public class ReceiptSlItemsBinding extends ViewDataBinding {
    
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * receipts_add_to_sl_checkbox goes to slot 1 and receipts_add_to_sl_name to slot 2; the
     * constructor reads checkbox and name from these same indexes, so the two places must change
     * together.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.receipts_add_to_sl_checkbox, 1);
        sViewsWithIds.put(R.id.receipts_add_to_sl_name, 2);
    }
    
    /**
     * Begins as all ones, so hasPendingBindings is already true during construction; invalidateAll
     * then sets it to 1.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    public final ImageView checkbox;
    @android.support.annotation.NonNull
    public final VpTextView name;
    @android.support.annotation.NonNull
    public final RelativeLayout rootLayout;
    
    public ReceiptSlItemsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 is one above the highest slot, 2; slot 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkbox = (ImageView) bindings[1];
        this.name = (VpTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag once mapping is done, so bind fails if called a second time on
        // this view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag so the binding reads as pending until executeBindings runs.
        invalidateAll();
    }
    
    /**
     * Reads the flag under the lock so it agrees with a concurrent executeBindings or
     * invalidateAll.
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
        // Any earlier bit pattern, including the initial all-ones, becomes exactly 1.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    /**
     * No field changes are reported, so none ever causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Swaps the flags for 0 under the lock and binds nothing, so its only effect is ending the
     * pending state.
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
    public static ReceiptSlItemsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptSlItemsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attach, and bind then checks the root tag.
        return bind(inflater.inflate(R.layout.list_item_receipt_sl_items, null, false), bindingComponent);
    }
    
    @android.support.annotation.NonNull
    public static ReceiptSlItemsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptSlItemsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil returns a binding of another type
        // for this layout.
        return (ReceiptSlItemsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_receipt_sl_items, root, attachToRoot, bindingComponent);
    }
    
    @android.support.annotation.NonNull
    public static ReceiptSlItemsBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptSlItemsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag gives false and throws instead of a
        // NullPointerException.
        if (!"layout/list_item_receipt_sl_items_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiptSlItemsBinding(bindingComponent, view);
    }
    
    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }
    
}
