/*
 * Connects the views of the list_item_receipt_line_items layout to typed fields: a RelativeLayout
 * root and two VpTextView texts. Every creation path here either goes through bind, which checks
 * the root view's tag before running the constructor, or through DataBindingUtil.inflate. The
 * constructor has the base class's mapBindings fill a three-slot array, and the fields are read
 * out of that array. No data is pushed into the views, so the dirty flag only records and clears a
 * pending rebind.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;

public class ReceiptLineItemsBinding extends ViewDataBinding {
    
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each child id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so the ids take 1 and 2.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_right, 1);
        sViewsWithIds.put(R.id.text_left, 2);
    }
    
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll sets it to exactly 1.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    public final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final VpTextView textLeft;
    @android.support.annotation.NonNull
    public final VpTextView textRight;
    
    public ReceiptLineItemsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 must stay one above the highest slot in sViewsWithIds. Slot 1 holds
        // text_right and slot 2 holds text_left, which is why textLeft reads index 2 and textRight
        // reads index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag once mapping has read it, so a later bind on this same view fails
        // the tag check.
        this.rootLayout.setTag(null);
        this.textLeft = (VpTextView) bindings[2];
        this.textRight = (VpTextView) bindings[1];
        setRootTag(root);
        // Leaves hasPendingBindings true until the first executeBindings clears the flag.
        invalidateAll();
    }
    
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
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Takes and clears the flags under the same lock as hasPendingBindings; with nothing to bind,
     * clearing them is the whole effect.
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
    public static ReceiptLineItemsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptLineItemsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the result through bind so
        // the tag check applies here too.
        return bind(inflater.inflate(R.layout.list_item_receipt_line_items, null, false), bindingComponent);
    }
    
    @android.support.annotation.NonNull
    public static ReceiptLineItemsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptLineItemsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding for this layout id; the cast throws
        // ClassCastException if it returns another binding type.
        return (ReceiptLineItemsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_receipt_line_items, root, attachToRoot, bindingComponent);
    }
    
    @android.support.annotation.NonNull
    public static ReceiptLineItemsBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptLineItemsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag also fails here, since equals on null is false, and the message then
        // ends in null.
        if (!"layout/list_item_receipt_line_items_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiptLineItemsBinding(bindingComponent, view);
    }
    
    /**
     * Returns true for every id without storing the value, since nothing here reads a variable.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }
    
}
