/*
 * Maps the list_item_receipts_header_self_checkout layout into a private RelativeLayout root plus
 * two public views, an ImageView icon and a VpTextView label. Creation goes either through bind,
 * which checks the root tag before constructing, or through DataBindingUtil.inflate. The
 * constructor has mapBindings fill a three-slot array and reads each field by index. No values are
 * bound, so the dirty flag only marks and clears a pending rebind.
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

public class ReceiptsHeaderSelfCheckoutBinding extends ViewDataBinding {
    
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * receipt_header_img takes slot 1 and receipt_header_txt slot 2; the constructor reads icon
     * and label from these indexes, so both places must change together.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.receipt_header_img, 1);
        sViewsWithIds.put(R.id.receipt_header_txt, 2);
    }
    
    /**
     * Starts with all bits set; invalidateAll in the constructor then sets exactly 1.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    public final ImageView icon;
    @android.support.annotation.NonNull
    public final VpTextView label;
    /**
     * Private; outside code gets the root from the base class's getRoot.
     */
    @android.support.annotation.NonNull
    private final RelativeLayout root;
    
    public ReceiptsHeaderSelfCheckoutBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 is one above the highest slot, 2, and slot 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout tag once mapping has read it, so a second bind on this view fails the
        // tag check.
        this.root.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.label = (VpTextView) bindings[2];
        setRootTag(root);
        // Marks the binding pending until executeBindings runs.
        invalidateAll();
    }
    
    /**
     * True while the flag is nonzero, read under the same lock that invalidateAll and
     * executeBindings take.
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
        // Any earlier flag value becomes exactly 1 before the rebind request.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    /**
     * No field ever reports a change, so nothing here triggers a rebind on its own.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Takes and clears the flag under the lock; with nothing to bind, that is all it does.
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
    public static ReceiptsHeaderSelfCheckoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsHeaderSelfCheckoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.list_item_receipts_header_self_checkout, null, false), bindingComponent);
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsHeaderSelfCheckoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsHeaderSelfCheckoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts whatever DataBindingUtil returns for this layout id; any other binding type throws
        // ClassCastException.
        return (ReceiptsHeaderSelfCheckoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_receipts_header_self_checkout, root, attachToRoot, bindingComponent);
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsHeaderSelfCheckoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsHeaderSelfCheckoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag gives false and throws a RuntimeException
        // rather than a NullPointerException.
        if (!"layout/list_item_receipts_header_self_checkout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiptsHeaderSelfCheckoutBinding(bindingComponent, view);
    }
    
    /**
     * Accepts any id and returns true without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }
    
}
