/*
 * Maps twelve views of the list_item_receipts layout into fields and shows one Receipt in
 * labelText. setReceipt, or setVariable with id 7, stores the receipt, sets dirty bit 0 and
 * requests a rebind, while invalidateAll sets bit 1. executeBindings takes the bits under the lock
 * and, if either is set, passes labelText and the stored receipt to
 * BindingAdapters.bindSumReceipt. Creation goes either through bind, which checks the root view's
 * tag, or through DataBindingUtil.inflate; every other view field is only exposed for callers to
 * use.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.view.binding.BindingAdapters;
import com.dratarel.wsmodule.models.mobilereceiptservice.Receipt;

public class ReceiptsBinding extends ViewDataBinding {
    
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Ids map to slots 2 to 11. Slot 1 is absent because labelText is found by its tag, not
     * by an id.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clip_item, 2);
        sViewsWithIds.put(R.id.receipt_type, 3);
        sViewsWithIds.put(R.id.receipts_arrow_img, 4);
        sViewsWithIds.put(R.id.receipt_date, 5);
        sViewsWithIds.put(R.id.receipt_time, 6);
        sViewsWithIds.put(R.id.clip_delite, 7);
        sViewsWithIds.put(R.id.clip_delete_image_left, 8);
        sViewsWithIds.put(R.id.clip_delete_image_right, 9);
        sViewsWithIds.put(R.id.item_delet, 10);
        sViewsWithIds.put(R.id.item_undo, 11);
    }
    
    /**
     * Starts as all ones; after the constructor's invalidateAll it holds 2, only bit 1.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    public final ImageView swipeLeftIcon;
    @android.support.annotation.NonNull
    public final ImageView swipeRightIcon;
    @android.support.annotation.NonNull
    public final RelativeLayout selectedContainer;
    @android.support.annotation.NonNull
    public final RelativeLayout contentContainer;
    @android.support.annotation.NonNull
    public final VpTextView deleteButton;
    @android.support.annotation.NonNull
    public final VpTextView cancelButton;
    /**
     * Kept private, unlike the other views; callers reach the root through the base class's
     * getRoot.
     */
    @android.support.annotation.NonNull
    private final FrameLayout root;
    @android.support.annotation.NonNull
    public final VpTextView dateText;
    @android.support.annotation.NonNull
    public final VpTextView labelText;
    @android.support.annotation.NonNull
    public final VpTextView timeText;
    @android.support.annotation.NonNull
    public final ImageView typeIcon;
    @android.support.annotation.NonNull
    public final ImageView receiptsArrowImage;
    /**
     * Null until setReceipt is called; executeBindings passes it on as it is, null included.
     */
    private Receipt mReceipt;
    public ReceiptsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 12 is one above the highest slot, 11 for item_undo. Each field below reads the
        // slot its id was given, for example clip_delite in slot 7 becomes selectedContainer.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.swipeLeftIcon = (ImageView) bindings[8];
        this.swipeRightIcon = (ImageView) bindings[9];
        this.selectedContainer = (RelativeLayout) bindings[7];
        this.contentContainer = (RelativeLayout) bindings[2];
        this.deleteButton = (VpTextView) bindings[10];
        this.cancelButton = (VpTextView) bindings[11];
        this.root = (FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping, so bind cannot succeed twice on this view.
        this.root.setTag(null);
        this.dateText = (VpTextView) bindings[5];
        this.labelText = (VpTextView) bindings[1];
        // Clears the tag that mapBindings used to find labelText in slot 1.
        this.labelText.setTag(null);
        this.timeText = (VpTextView) bindings[6];
        this.typeIcon = (ImageView) bindings[3];
        this.receiptsArrowImage = (ImageView) bindings[4];
        setRootTag(root);
        // Sets bit 1, so the first executeBindings calls bindSumReceipt even if no receipt has
        // been set; the adapter then gets null.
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
        // Assigns 2 instead of adding a bit, which drops a pending bit 0. Bit 1 alone still passes
        // the 0x3 test, so the label is rebound either way.
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Example: setReceipt right after construction makes the flags 2 | 1 = 3; after one earlier
     * run it makes them 1. In both cases (flags & 3) != 0, so labelText is rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so the adapter call uses this single value.
        Receipt receipt = mReceipt;
        // rebind when the receipt changed (bit 0) or everything was invalidated (bit 1)
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.bindSumReceipt(this.labelText, receipt);
        }
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the result through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.list_item_receipts, null, false), bindingComponent);
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil returns another binding type for
        // this layout.
        return (ReceiptsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_receipts, root, attachToRoot, bindingComponent);
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @android.support.annotation.NonNull
    public static ReceiptsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails too, since equals on null is false, and the message then shows null.
        if (!"layout/list_item_receipts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiptsBinding(bindingComponent, view);
    }
    
    /**
     * Stores the value first, then sets bit 0 under the lock, then notifies property 7 and asks
     * for a rebind. A null receipt is accepted and reaches bindSumReceipt as null.
     */
    public void setReceipt(@android.support.annotation.Nullable Receipt Receipt) {
        this.mReceipt = Receipt;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 7 is the same id that setVariable matches.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    @android.support.annotation.Nullable
    public Receipt getReceipt() {
        return mReceipt;
    }
    
    /**
     * Only id 7 is accepted. The value is cast to Receipt, so any other type throws
     * ClassCastException, and null passes through to setReceipt. Other ids return false and change
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        switch(variableId) {
            case 7 : {
                setReceipt((Receipt) variable);
                return true;
            }
        }
        return false;
    }
    
}
