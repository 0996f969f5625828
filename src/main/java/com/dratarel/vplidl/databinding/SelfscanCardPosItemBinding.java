/*
 * Binds the selfscan_card_pos_item layout. The constructor finds the layout's views in one
 * mapBindings pass. The binding also keeps three nullable strings, title, price and subtitle, and
 * passes each changed one to BindingAdapters.bindSumByCountry together with its text view. Each
 * setter stores its value, sets one bit in dirtyFlags under the object lock, notifies listeners
 * and requests a rebind. executeBindings later takes and clears the flags and updates only the
 * views whose own bit, or the invalidate-all bit 0x8, is set. Every static inflate and bind path
 * ends in the constructor after the root tag has been checked.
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
import com.dratarel.vplidl.view.binding.BindingAdapters;

public class SelfscanCardPosItemBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns, and is
     * filled in the static block below. Slots 0 to 3 are not listed here; they are the four views
     * whose tags the constructor clears.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull public final RelativeLayout rootLayout;
    @android.support.annotation.NonNull private final LinearLayout container;
    @android.support.annotation.NonNull public final VpTextView titleView;
    @android.support.annotation.NonNull public final LinearLayout priceContainer;
    @android.support.annotation.NonNull public final VpTextView totalPriceLabel;
    @android.support.annotation.NonNull public final ImageView ageIcon;
    @android.support.annotation.NonNull public final LinearLayout attentionContainer;
    @android.support.annotation.NonNull public final ImageView easIcon;
    @android.support.annotation.NonNull public final VpTextView attentionText;
    @android.support.annotation.NonNull public final LinearLayout buttonContainer;
    @android.support.annotation.NonNull public final LinearLayout editContainer;
    @android.support.annotation.NonNull public final ImageView addIcon;
    @android.support.annotation.NonNull public final ImageView deleteIcon;
    @android.support.annotation.NonNull public final ImageView doneIcon;
    @android.support.annotation.NonNull public final ImageView removeIcon;
    @android.support.annotation.NonNull public final VpTextView subtitleView;
    @android.support.annotation.NonNull public final VpTextView quantityView;
    @android.support.annotation.NonNull public final VpTextView titleView2;
    @android.support.annotation.NonNull public final VpTextView priceView;
    @android.support.annotation.NonNull public final RelativeLayout titlePriceContainer;
    @android.support.annotation.NonNull public final LinearLayout unitPriceContainer;
    @android.support.annotation.NonNull public final VpTextView unitPriceLabel;
    /**
     * Pending-change bits: 0x1 title, 0x2 price, 0x4 subtitle, 0x8 all. The field starts at -1
     * (every bit set), but the constructor's invalidateAll replaces that with 0x8. Every method
     * reads and writes it only inside synchronized(this).
     */
    private long dirtyFlags = -1L;
    /**
     * These hold the last values given to the setters. They are written outside the lock and read
     * later by executeBindings.
     */
    @android.support.annotation.Nullable
    private String title;
    @android.support.annotation.Nullable
    private String subtitle;
    @android.support.annotation.Nullable
    private String price;

    /**
     * Takes every view from a single mapBindings pass over root with 22 slots and casts each slot
     * to its field type; a view of another type in a slot fails here with ClassCastException. It
     * then tags root with this binding and calls invalidateAll, so the first executeBindings
     * writes all three bound text views.
     */
    public SelfscanCardPosItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[4];
        this.container = (LinearLayout) bindings[0];
        // Slots 0 to 3 (container, subtitleView, priceView, titleView) are not looked up by id,
        // and their tags are cleared once they have been located. Views listed in sViewsWithIds
        // keep their tags.
        this.container.setTag(null);
        this.titleView = (VpTextView) bindings[3];
        this.titleView.setTag(null);
        this.priceContainer = (LinearLayout) bindings[9];
        this.totalPriceLabel = (VpTextView) bindings[10];
        this.ageIcon = (ImageView) bindings[13];
        this.attentionContainer = (LinearLayout) bindings[11];
        this.easIcon = (ImageView) bindings[12];
        this.attentionText = (VpTextView) bindings[14];
        this.buttonContainer = (LinearLayout) bindings[17];
        this.editContainer = (LinearLayout) bindings[16];
        this.addIcon = (ImageView) bindings[20];
        this.deleteIcon = (ImageView) bindings[18];
        this.doneIcon = (ImageView) bindings[21];
        this.removeIcon = (ImageView) bindings[19];
        this.subtitleView = (VpTextView) bindings[1];
        this.subtitleView.setTag(null);
        this.quantityView = (VpTextView) bindings[15];
        this.titleView2 = (VpTextView) bindings[6];
        this.priceView = (VpTextView) bindings[2];
        this.priceView.setTag(null);
        this.titlePriceContainer = (RelativeLayout) bindings[5];
        this.unitPriceContainer = (LinearLayout) bindings[7];
        this.unitPriceLabel = (VpTextView) bindings[8];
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
        if (11 == variableId) {
            setTitle((String) variable);
        }
        else if (5 == variableId) {
            setPrice((String) variable);
        }
        else if (6 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first and then ORs in bit 0x1, so several setter calls before one rebind
     * merge into a single executeBindings pass. Passing the same string again still marks
     * titleView dirty. Afterwards it notifies property 11 and requests a rebind.
     */
    public void setTitle(@android.support.annotation.Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public String getTitle() {
        return title;
    }
    /**
     * Works the same way as setTitle, using bit 0x2 and property 5, and drives priceView.
     */
    public void setPrice(@android.support.annotation.Nullable String Price) {
        this.price = Price;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public String getPrice() {
        return price;
    }
    /**
     * Works the same way as setTitle, using bit 0x4 and property 6, and drives subtitleView.
     */
    public void setSubtitle(@android.support.annotation.Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String price = this.price;
        java.lang.String subtitle = this.subtitle;
        // each mask combines the variable's own bit with the invalidate-all bit 0x8
        long flag_price = dirtyFlags & 0xaL;
		long flag_subtitle = dirtyFlags & 0xcL;
        long flag_title = dirtyFlags & 0x9L;

        // Example: after setPrice alone the flags are 0x2. Then 0x2 & 0x9 = 0 and 0x2 & 0xc = 0,
        // but 0x2 & 0xa = 0x2, so only priceView is rewritten. After invalidateAll the flags are
        // 0x8, which passes all three masks.
        if (flag_title != 0) {
            BindingAdapters.bindSumByCountry(this.titleView, title);
        }
        if (flag_subtitle != 0) {
            BindingAdapters.bindSumByCountry(this.subtitleView, subtitle);
        }
        if (flag_price != 0) {
            BindingAdapters.bindSumByCountry(this.priceView, price);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
	
	@android.support.annotation.NonNull
    public static SelfscanCardPosItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
	
    @android.support.annotation.NonNull
    public static SelfscanCardPosItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dratarel.vplidl.R.layout.selfscan_card_pos_item, null, false), bindingComponent);
    }
	
    @android.support.annotation.NonNull
    public static SelfscanCardPosItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static SelfscanCardPosItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup group, boolean attachToParent, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SelfscanCardPosItemBinding)DataBindingUtil.inflate(inflater, com.dratarel.vplidl.R.layout.selfscan_card_pos_item, group, attachToParent, bindingComponent);
    }
	
    @android.support.annotation.NonNull
    public static SelfscanCardPosItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/selfscan_card_pos_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelfscanCardPosItemBinding(bindingComponent, view);
    }
	
    @android.support.annotation.NonNull
    public static SelfscanCardPosItemBinding bindView(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    static {
		// Slots 4 to 21 come from ids. Together with the four tagged views in slots 0 to 3, they
		// fill the 22 slots that the constructor maps.
		sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dratarel.vplidl.R.id.container1, 4);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.title_price_container, 5);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_title, 6);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.unitprice_container, 7);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.vpTextView2, 8);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.self_scan_item_total_price_container, 9);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.self_scan_item_total_price_label, 10);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_attention_container, 11);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_attention_eas, 12);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_attention_age, 13);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_attention_text, 14);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_quantity, 15);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_edit, 16);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_btn_container, 17);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_edit_delite, 18);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_edit_remove, 19);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_edit_add, 20);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_card_pos_item_edit_done, 21);
    }

}
