/*
 * Wraps the list_item_receipt_remove layout, whose root view is the VpButton exposed as
 * removeButton. The constructor maps a one-slot array and reads the button from slot 0, so no
 * child ids are involved. The inflate overloads without a parent and the bind overloads reach the
 * constructor through bind's tag check. Nothing is bound into the button; the dirty flag only
 * marks and clears a pending rebind.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.uicomponents.vpwidgets.VpButton;
import com.dratarel.vplidl.R;

public class ReceiptRemoveBinding extends ViewDataBinding {
    
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Null because the only mapped view is the root itself, in slot 0.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 1.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    public final VpButton removeButton;
    
    public ReceiptRemoveBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.removeButton = (VpButton) bindings[0];
        // Clears the layout tag after mapping, so calling bind again on this view throws.
        this.removeButton.setTag(null);
        setRootTag(root);
        // Keeps the binding pending until executeBindings runs once.
        invalidateAll();
    }
    
    /**
     * True while any bit is set, read under the lock shared with invalidateAll and
     * executeBindings.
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
        // Overwrites the flags with 1 rather than adding a bit, then asks the base class for a
        // rebind.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    /**
     * Reports no change for any field, so a field change never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Only resets the flag to 0 under the lock; no view is updated.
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
    public static ReceiptRemoveBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptRemoveBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks the result through bind.
        return bind(inflater.inflate(R.layout.list_item_receipt_remove, null, false), bindingComponent);
    }
    
    @android.support.annotation.NonNull
    public static ReceiptRemoveBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptRemoveBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts whatever DataBindingUtil returns for this layout id; any other binding type throws
        // ClassCastException.
        return (ReceiptRemoveBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_receipt_remove, root, attachToRoot, bindingComponent);
    }
    
    @android.support.annotation.NonNull
    public static ReceiptRemoveBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptRemoveBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag throws a RuntimeException that names the tag found, or null.
        if (!"layout/list_item_receipt_remove_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiptRemoveBinding(bindingComponent, view);
    }
    
    /**
     * Accepts every id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }
    
}
