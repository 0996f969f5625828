/*
 * Binds the receipts_sum layout, where a label view and a value view are driven by five nullable
 * variables and a count view is exposed for callers to fill. Each setter stores its value, sets
 * one bit in dirtyFlags under the object lock and asks for a rebind. executeBindings later takes
 * and clears those bits in one locked step and runs only the BindingAdapters calls whose bits are
 * set. Instances come from the static inflate and bind methods, and bind rejects any view whose
 * tag does not name this layout.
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
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.selfscan2.ItemInfo;
import com.dratarel.vplidl.view.binding.BindingAdapters;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.Receipt;

public class ReceiptsSumBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // The count view is located by its resource id and lands in slot 3 of the array that
        // mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.receipts_total_number, 3);
    }

    /**
     * Bit map: 0x1 formattedReceipt, 0x2 shopInfo, 0x4 listItemText, 0x8 label, 0x10 receipt, 0x20
     * full invalidation. It starts at -1, with every bit set, and the constructor's invalidateAll
     * replaces that with 0x20.
     */
    private long dirtyFlags = -1;

    private @android.support.annotation.Nullable
    Country listItemText;
    private @android.support.annotation.Nullable
    Receipt receipt;
    private @android.support.annotation.Nullable
    FormattedReceipt formattedReceipt;
    private @android.support.annotation.Nullable
    ItemInfo shopInfo;
    /**
     * Private, and written only from listItemText through bindTotalLabel.
     */
    private final @android.support.annotation.NonNull
    VpTextView totalLabel;
    private @android.support.annotation.Nullable
    String label;

    /**
     * Target of four adapters in executeBindings, one each for shopInfo, label, receipt and
     * formattedReceipt.
     */
    public final @android.support.annotation.NonNull
    VpTextView valueText;
    public final @android.support.annotation.NonNull
    LinearLayout rootLayout;
    /**
     * Not touched by executeBindings, and its tag is not cleared; its text is left to the code
     * holding this binding.
     */
    public final @android.support.annotation.NonNull
    VpTextView countText;

    public ReceiptsSumBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observable fields are registered, so no variable is watched for its own inner
        // changes and onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0, valueText at 1, totalLabel at 2 and countText at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.totalLabel = (VpTextView) bindings[2];
        this.totalLabel.setTag(null);
        this.valueText = (VpTextView) bindings[1];
        this.valueText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (VpTextView) bindings[3];
        // setRootTag ties this binding to the root view; invalidateAll then marks everything
        // dirty, so the first pass runs every adapter.
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 alone is enough because every mask in executeBindings includes it; any
                // variable bits that were already pending are overwritten but still covered.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the full-invalidation bit, counts as pending until
            // executeBindings clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Dispatches on the variable id: 1 listItemText, 4 formattedReceipt, 7 receipt, 8
        // shopInfo, 10 label. The cast throws ClassCastException if the object has another type,
        // and an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (4 == variableId) {
            setFormattedReceipt((FormattedReceipt) variable);
        }
        else if (8 == variableId) {
            setShopInfo((ItemInfo) variable);
        }
        else if (1 == variableId) {
            setListItemText((Country) variable);
        }
        else if (10 == variableId) {
            setLabel((String) variable);
        }
        else if (7 == variableId) {
            setReceipt((Receipt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps. It stores the value, ORs its bit into dirtyFlags under
     * the lock so executeBindings sees it, notifies listeners with the id setVariable uses, and
     * requests a rebind. Null, or the same value again, still marks the bit.
     */
    public void setListItemText(@android.support.annotation.Nullable Country listItemText) {
        this.listItemText = listItemText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public Country getListItemText() {
        return listItemText;
    }
    /**
     * Bit 0x10, id 7.
     */
    public void setReceipt(@android.support.annotation.Nullable Receipt receipt) {
        this.receipt = receipt;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public Receipt getReceipt() {
        return receipt;
    }
    /**
     * Bit 0x1, id 4.
     */
    public void setFormattedReceipt(@android.support.annotation.Nullable FormattedReceipt formattedReceipt) {
        this.formattedReceipt = formattedReceipt;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public FormattedReceipt getFormattedReceipt() {
        return formattedReceipt;
    }
    /**
     * Bit 0x2, id 8.
     */
    public void setShopInfo(@android.support.annotation.Nullable ItemInfo shopInfo) {
        this.shopInfo = shopInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public ItemInfo getShopInfo() {
        return shopInfo;
    }
    /**
     * Bit 0x8, id 10.
     */
    public void setLabel(@android.support.annotation.Nullable String label) {
        this.label = label;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public String getLabel() {
        return label;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen in one locked step. A setter called while the
            // adapters run sets its bit in the now-cleared field and gets its own later pass
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read once into locals after the flags are cleared, so each adapter uses
        // the values current at this point.
        com.dratarel.vplidl.model.selfscan2.ItemInfo shopInfo = this.shopInfo;
        com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt formattedReceipt = this.formattedReceipt;
        com.dratarel.vplidl.model.list.entity.Country listItemText = this.listItemText;
        com.dratarel.wsmodule.models.mobilereceiptservice.Receipt receipt = this.receipt;
        java.lang.String label = this.label;

        // each adapter runs when its variable changed or everything was invalidated (0x20)
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.bindTotalLabel(this.totalLabel, listItemText);
        }
        // Example: calling setReceipt and then setLabel before a rebind leaves 0x18. Then 0x28 &
        // 0x18 = 0x08 and 0x30 & 0x18 = 0x10, so bindSumByCountry runs and then bindSumReceipt,
        // both on valueText, and the other three calls are skipped.
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.bindSumSelfScanTransaction(this.valueText, shopInfo);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.bindSumByCountry(this.valueText, label);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.bindSumReceipt(this.valueText, receipt);
        }
        // On a full invalidation this runs last of the four calls that write to valueText.
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapters.bindSumFormattedReceipt(this.valueText, formattedReceipt);
        }
    }
    /**
     * With a parent, inflation goes through DataBindingUtil using the default component, and
     * attachToRoot decides whether the view is added to root.
     */
    public static @android.support.annotation.NonNull
    ReceiptsSumBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static @android.support.annotation.NonNull
    ReceiptsSumBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ReceiptsSumBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dratarel.vplidl.R.layout.receipts_sum, root, attachToRoot, bindingComponent);
    }
    public static @android.support.annotation.NonNull
    ReceiptsSumBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static @android.support.annotation.NonNull
    ReceiptsSumBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates and wraps the result through
        // bind.
        return bind(inflater.inflate(com.dratarel.vplidl.R.layout.receipts_sum, null, false), bindingComponent);
    }
    public static @android.support.annotation.NonNull
    ReceiptsSumBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static @android.support.annotation.NonNull
    ReceiptsSumBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/receipts_sum_0; a null or different tag throws a
        // RuntimeException that includes the tag in its message.
        if (!"layout/receipts_sum_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ReceiptsSumBinding(bindingComponent, view);
    }
}
