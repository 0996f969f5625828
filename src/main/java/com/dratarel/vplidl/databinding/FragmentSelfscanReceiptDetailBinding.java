/*
 * Connects the receipt detail layout to two variables, an ItemInfo receipt and a Country, and to
 * two included layouts whose bindings it holds and drives. Each setter records its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits under the
 * lock and pushes only the changed values into the receipts container and the item count header.
 * Changes inside either included binding come back through onFieldChange as their own bits.
 * Binding passes, invalidation, pending checks and lifecycle owners are all passed on to both
 * includes.
 */
package com.dratarel.vplidl.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratarel.uicomponents.vpwidgets.VpButton;
import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.selfscan2.ItemInfo;
import com.dratarel.vplidl.view.binding.BindingAdapters;

public class FragmentSelfscanReceiptDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final VpTextView vatCodeText;
    @NonNull
    public final ImageView barcodeImage;
    @NonNull
    public final LinearLayout receiptsContainer;

    @Nullable
    public final ListItemHeaderBinding vatCodeHeader;

    @NonNull
    public final VpTextView vatNumberText;

    @NonNull
    public final VpTextView vatButton;

    @NonNull
    public final VpButton removeButton;

    @Nullable
    public final ReceiptsSumBinding itemCountHeader;
    /**
     * Bit set of pending work, guarded by synchronized(this): 0x1 means itemCountHeader changed,
     * 0x2 means vatCodeHeader changed, 0x4 means receipt was set, 0x8 means country was set, and
     * 0x10 means a full rebind.
     */
    private long mDirtyFlags;

    @Nullable
    private ItemInfo receipt;

    /**
     * Holds the value passed to setCountry, which getCountry returns; it is read only in
     * executeBindings.
     */
    @Nullable
    private Country listItem;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // The slot count 9 must equal the count passed to mapBindings in the constructor. The root
        // in slot 0 contains the receipts_sum include, placed in slot 2, and the list_item_header
        // include, placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"receipts_sum", "list_item_header"}, new int[]{2, 3}, new int[]{R.layout.receipts_sum, R.layout.list_item_header});
        // Views found by id go into slots 4 to 8. Slot 1, the receipts container, is not listed
        // here; the constructor clears its tag after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.receipt_vat_nr, 4);
        sViewsWithIds.put(R.id.receipt_vat_nr_btn, 5);
        sViewsWithIds.put(R.id.receipts_remove_title, 6);
        sViewsWithIds.put(R.id.receipt_qr_code, 7);
        sViewsWithIds.put(R.id.receipt_ean_code, 8);
    }

    public FragmentSelfscanReceiptDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields. It must match the cases in onFieldChange,
        // where 0 is itemCountHeader and 1 is vatCodeHeader.
        super(bindingComponent, root, 2);
        // Each field below is read from the slot that sIncludes or sViewsWithIds assigns. If the
        // layout puts a different view type in a slot, the cast throws ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // All bits start set; invalidateAll at the end of the constructor replaces them with the
        // single full-rebind bit.
        this.mDirtyFlags = -1;
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Clears the marker tag that mapBindings used to locate this view; setRootTag later stores
        // this binding on the root.
        this.rootLayout.setTag(null);
        this.vatCodeText = ((VpTextView) bindings[8]);
        this.barcodeImage = ((ImageView) bindings[7]);
        this.receiptsContainer = ((LinearLayout) bindings[1]);
        this.receiptsContainer.setTag(null);
        this.vatCodeHeader = ((ListItemHeaderBinding) bindings[3]);
        // Marks the included binding as contained by this one, so its binding passes are run from
        // this class's executeBindings.
        setContainedBinding(this.vatCodeHeader);
        this.vatNumberText = ((VpTextView) bindings[4]);
        this.vatButton = ((VpTextView) bindings[5]);
        this.removeButton = ((VpButton) bindings[6]);
        this.itemCountHeader = ((ReceiptsSumBinding) bindings[2]);
        setContainedBinding(this.itemCountHeader);
        setRootTag(root);
        // Sets the full-rebind bit and asks for the first pass, so the views get values even
        // before any setter runs.
        invalidateAll();
    }

    @NonNull
    public static FragmentSelfscanReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelfscanReceiptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then lets bind check the root tag before the binding is built.
        return bind(inflater.inflate(R.layout.fragment_selfscan_receipt_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSelfscanReceiptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelfscanReceiptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id, and the result is cast back to
        // this class.
        return (FragmentSelfscanReceiptDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_selfscan_receipt_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSelfscanReceiptDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelfscanReceiptDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; any other tag, including null,
        // throws before a binding is built.
        if(!"layout/fragment_selfscan_receipt_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new FragmentSelfscanReceiptDetailBinding(bindingComponent, view);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include is a separate binding, so it gets the owner only if it is passed on
        // explicitly here.
        this.itemCountHeader.setLifecycleOwner(lifecycleOwner);
        this.vatCodeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Nullable
    public ItemInfo getReceipt() {
        return this.receipt;
    }

    public void setReceipt(@Nullable ItemInfo receipt) {
        this.receipt = receipt;
        synchronized(this) {
            // Bit 0x4 selects the receipt branch in executeBindings.
            this.mDirtyFlags |= 4;
        }
        // Property id 8 is the same id that setVariable maps to setReceipt.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public Country getCountry() {
        return this.listItem;
    }

    public void setCountry(@Nullable Country listItem) {
        this.listItem = listItem;
        synchronized(this) {
            // Bit 0x8 selects the country branch; the property id 1 below is the id that
            // setVariable maps to setCountry.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setReceipt((ItemInfo) variable);
        } else if (1 == variableId) {
            setCountry((Country) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeReceiptsSum((ReceiptsSumBinding)object, fieldId);
            case 1:
                return onChangeListItemHeader((ListItemHeaderBinding)object, fieldId);
        }
        return false;
    }
    private boolean onChangeReceiptsSum(ReceiptsSumBinding ReceiptsSum, int fieldId) {
        // Only a change of all properties (BR._all) marks the include dirty; any other field id is
        // ignored and returns false.
        if (fieldId == com.dratarel.vplidl.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemHeader(ListItemHeaderBinding ListItemHeader, int fieldId) {
        if (fieldId == com.dratarel.vplidl.BR._all) {
            synchronized(this) {
                // Same rule as onChangeReceiptsSum, but it sets bit 0x2.
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means that a setter running during the pass sets its
        // bit again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemInfo receipt = this.receipt;
        Country listItem = this.listItem;

        // 0x4: receipt changed, 0x8: listItem changed, 0x10: full rebind
        if ((dirtyFlags & 0x18l) != 0) {
            // Example: after setCountry alone the flags are 0x8, so 0x8 & 0x18 is nonzero and this
            // branch runs, while 0x8 & 0x14 is zero and the receipt branch is skipped. After
            // invalidateAll, 0x10 passes both masks.
            BindingAdapters.bindGoneIfFrance(this.receiptsContainer, listItem);
            this.itemCountHeader.setListItemText(listItem);
        }

        // Mask 0x14 joins the receipt bit with the full-rebind bit, so a change to the country
        // alone leaves the shop info as it was.
        if ((dirtyFlags & 0x14l) != 0) {
            this.itemCountHeader.setShopInfo(receipt);
        }
        // The includes are bound on every pass, even when only bit 0x1 or 0x2 was set, because no
        // branch above handles those bits.
        executeBindingsOn(itemCountHeader);
        executeBindingsOn(vatCodeHeader);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending bits, and nothing is lost because
                // 0x10 passes both masks in executeBindings.
                mDirtyFlags = 0x10l;
        }
        // The includes keep their own dirty state, so they must be invalidated separately.
        itemCountHeader.invalidateAll();
        vatCodeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or either include still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemCountHeader.hasPendingBindings()) {
            return true;
        }
        if (vatCodeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
