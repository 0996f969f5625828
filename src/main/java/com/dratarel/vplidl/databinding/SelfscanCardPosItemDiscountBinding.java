/*
 * Looks up the views of the selfscan_card_pos_item_discount layout and exposes them as fields,
 * without binding any values to them. The constructor fills the view fields from one mapBindings
 * pass. setVariable stores nothing, and executeBindings only clears the pending flag without
 * writing to any view. The static inflate, bind and bindView methods reach the constructor only
 * after the layout's root tag has been verified.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratarel.uicomponents.vpwidgets.VpTextView;

public class SelfscanCardPosItemDiscountBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 17. Slot 0, the container, is found without an id, and the
     * constructor clears its tag.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull public final RelativeLayout rootLayout;
    @android.support.annotation.NonNull private final LinearLayout container;
    @android.support.annotation.NonNull public final VpTextView titleView;
    @android.support.annotation.NonNull public final LinearLayout priceContainer;
    @android.support.annotation.NonNull public final VpTextView totalPriceLabel;
    @android.support.annotation.NonNull public final VpTextView totalPriceView;
    @android.support.annotation.NonNull public final LinearLayout attentionContainer;
    @android.support.annotation.NonNull public final LinearLayout buttonContainer;
    @android.support.annotation.NonNull public final LinearLayout editContainer;
    @android.support.annotation.NonNull public final ImageView addIcon;
    @android.support.annotation.NonNull public final ImageView doneIcon;
    @android.support.annotation.NonNull public final VpTextView oldValueView;
    @android.support.annotation.NonNull public final VpTextView attentionView;
    @android.support.annotation.NonNull public final VpTextView unitPriceView;
    @android.support.annotation.NonNull public final VpTextView valueView;
    @android.support.annotation.NonNull public final RelativeLayout titlePriceContainer;
    @android.support.annotation.NonNull public final LinearLayout unitPriceContainer;
    @android.support.annotation.NonNull public final VpTextView vpTextView2;
    /**
     * Only bit 0x1, meaning invalidate all, is used. The field starts at -1, the constructor's
     * invalidateAll sets it to 0x1, and executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Maps 18 slots into the fields. Field names and ids do not line up one to one: titleView
     * holds slot 9 (id self_scan_item_total_price), unitPriceView holds slot 3 (id
     * selfscan_card_pos_item_title), and totalPriceView holds slot 12 (id
     * selfscan_card_pos_item_attention). Go by sViewsWithIds when matching fields to layout views.
     */
    public SelfscanCardPosItemDiscountBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.container = (LinearLayout) bindings[0];
        // Slot 0 is the only view located without an id, so it is the only one whose tag is
        // cleared.
        this.container.setTag(null);
        this.titleView = (VpTextView) bindings[9];
        this.priceContainer = (LinearLayout) bindings[8];
        this.totalPriceLabel = (VpTextView) bindings[10];
        this.totalPriceView = (VpTextView) bindings[12];
        this.attentionContainer = (LinearLayout) bindings[11];
        this.buttonContainer = (LinearLayout) bindings[15];
        this.editContainer = (LinearLayout) bindings[14];
        this.addIcon = (ImageView) bindings[16];
        this.doneIcon = (ImageView) bindings[17];
        this.oldValueView = (VpTextView) bindings[5];
        this.attentionView = (VpTextView) bindings[13];
        this.unitPriceView = (VpTextView) bindings[3];
        this.valueView = (VpTextView) bindings[6];
        this.titlePriceContainer = (RelativeLayout) bindings[2];
        this.unitPriceContainer = (LinearLayout) bindings[4];
        this.vpTextView2 = (VpTextView) bindings[7];
        setRootTag(root);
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
	
	@android.support.annotation.NonNull
    public static SelfscanCardPosItemDiscountBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
	
    @android.support.annotation.NonNull
    public static SelfscanCardPosItemDiscountBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dratarel.vplidl.R.layout.selfscan_card_pos_item_discount, null, false), bindingComponent);
    }
	
    @android.support.annotation.NonNull
    public static SelfscanCardPosItemDiscountBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static SelfscanCardPosItemDiscountBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup group, boolean attachToParent, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SelfscanCardPosItemDiscountBinding)DataBindingUtil.inflate(inflater, com.dratarel.vplidl.R.layout.selfscan_card_pos_item_discount, group, attachToParent, bindingComponent);
    }
	
    @android.support.annotation.NonNull
    public static SelfscanCardPosItemDiscountBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/selfscan_card_pos_item_discount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelfscanCardPosItemDiscountBinding(bindingComponent, view);
    }
	
    @android.support.annotation.NonNull
    public static SelfscanCardPosItemDiscountBinding bindView(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    static {
		// Ids for slots 1 to 17; with slot 0 this makes up the 18 slots that the constructor maps.
		// Slot 16, used as addIcon, is the view with id selfscan_card_pos_item_edit_delite.
		sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dratarel.vplidl.R.id.container1, 1);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.title_price_container, 2);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_title, 3);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.unitprice_container, 4);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_old_value, 5);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_value, 6);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.vpTextView2, 7);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.self_scan_item_total_price_container, 8);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.self_scan_item_total_price, 9);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.self_scan_item_total_price_label, 10);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_attention_container, 11);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_attention, 12);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_quantity, 13);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_edit, 14);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_btn_container, 15);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_edit_delite, 16);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_edit_done, 17);
    }

}
