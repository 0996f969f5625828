/*
 * Binds fragment_receipt_detail, a root holding three included layouts and a RecyclerView of line
 * items, and pushes two values into the included receipts sum. setReceipt and setCountry, or
 * setVariable with ids 7 and 1, store a value, set its dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits under the lock. It hands the receipt and country
 * to receiptsSum only when their bit or the full-rebind bit is set, then runs each included
 * binding's own pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the three
 * included bindings.
 */
package com.dratarel.vplidl.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;

/**
 * Binds fragment_receipt_detail (the receipt detail screen). Slot 0 is the root, then the included
 * layouts, then the views with ids. Dirty bits: 0x1 receipt, 0x2 country, 0x4 rebinds everything.
 */
public class FragmentReceiptDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    public final ListItemHeaderBinding header;
    @Nullable
    public final ReceiptsHeaderSelfCheckoutBinding selfCheckoutHeader;
    @Nullable
    public final ReceiptsSumBinding receiptsSum;
    @NonNull
    public final RecyclerView lineItemList;
    private long mDirtyFlags;

    @Nullable
    private FormattedReceipt receipt;

    @Nullable
    private Country country;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The three includes under the root get slots 1 to 3 in the order listed. The constructor
        // casts slots 1, 2 and 3 to matching binding types, so both lists must change together.
        sIncludes.setIncludes(0, new String[]{"list_item_header", "list_item_receipts_header_self_checkout", "receipts_sum"}, new int[]{1, 2, 3}, new int[]{R.layout.list_item_header, R.layout.list_item_receipts_header_self_checkout, R.layout.receipts_sum});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_item_list, 4);
    }

    public FragmentReceiptDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // -1 sets every bit, and invalidateAll at the end of the constructor replaces it with 0x4.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.header = (ListItemHeaderBinding) bindings[1];
        setContainedBinding(this.header);
        this.selfCheckoutHeader = (ReceiptsHeaderSelfCheckoutBinding) bindings[2];
        setContainedBinding(this.selfCheckoutHeader);
        this.receiptsSum = (ReceiptsSumBinding) bindings[3];
        setContainedBinding(this.receiptsSum);
        this.lineItemList = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReceiptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_receipt_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentReceiptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReceiptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentReceiptDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentReceiptDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReceiptDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_receipt_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReceiptDetailBinding(bindingComponent, view);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.selfCheckoutHeader.setLifecycleOwner(lifecycleOwner);
        this.receiptsSum.setLifecycleOwner(lifecycleOwner);
    }

    @Nullable
    public FormattedReceipt getReceipt() {
        return this.receipt;
    }

    public void setReceipt(@Nullable FormattedReceipt receipt) {
        this.receipt = receipt;
        synchronized (this) {
            // The field is written before the bit is set under the lock, so the pass that sees the
            // bit also reads the new receipt.
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding under the same id that setVariable maps to
        // setReceipt.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public Country getCountry() {
        return this.country;
    }

    public void setCountry(@Nullable Country country) {
        this.country = country;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids that match neither branch return false, so a caller knows this layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast.
        if (7 == variableId) {
            setReceipt((FormattedReceipt) variable);
        } else if (1 == variableId) {
            setCountry((Country) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormattedReceipt receipt = this.receipt;
        Country country = this.country;
        // 0x5 is receipt (0x1) or full rebind (0x4). After setReceipt alone, flags are 0x1: 0x1 &
        // 0x5 = 0x1, so the receipt is pushed, while 0x1 & 0x6 = 0, so the country is not.
        if ((dirtyFlags & 0x5L) != 0) {
            this.receiptsSum.setFormattedReceipt(receipt);
        }
        // 0x6 is country (0x2) or full rebind (0x4). After invalidateAll, flags are 0x4, so both
        // checks pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.receiptsSum.setListItemText(country);
        }
        // The included bindings run after the values above are handed to receiptsSum, so it
        // applies them in this same pass instead of a later one.
        executeBindingsOn(header);
        executeBindingsOn(selfCheckoutHeader);
        executeBindingsOn(receiptsSum);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops any receipt or country bit, since 0x4 already
            // selects both updates.
            mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        selfCheckoutHeader.invalidateAll();
        receiptsSum.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (selfCheckoutHeader.hasPendingBindings()) {
            return true;
        }
        if (receiptsSum.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
