/*
 * Binds the selfscan_cart_fragment layout. It exposes its list, empty view and footer views, and
 * passes two nullable strings, count and total, to BindingAdapters.bindSumByCountry for countView
 * and totalView. setCount and setTotal store their value, set bit 0x1 or 0x2 under the lock and
 * request a rebind. executeBindings takes and clears the flags and updates only the views whose
 * own bit, or the invalidate-all bit 0x4, is set. The constructor ends with invalidateAll, so the
 * first pass writes both views, with null for any string not yet set.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.view.binding.BindingAdapters;

public class SelfscanCartFragmentBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 8 are found by id. Slots 0 to 2 are footerContainer, totalView and countView, and
     * the constructor clears their tags.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull public final RelativeLayout rootLayout;
    @android.support.annotation.NonNull private final RelativeLayout footerContainer;
    @android.support.annotation.NonNull public final LinearLayout footerLayout;
    @android.support.annotation.NonNull public final ImageView footerArrow;
    @android.support.annotation.NonNull public final VpTextView footerItemCountLabel;
    @android.support.annotation.NonNull public final VpTextView countView;
    @android.support.annotation.NonNull public final VpTextView totalView;
    @android.support.annotation.NonNull public final RecyclerView cartList;
    @android.support.annotation.NonNull public final LinearLayout emptyView;
    /**
     * Bits: 0x1 count, 0x2 total, 0x4 all. The field starts at -1 and is replaced by 0x4 in the
     * constructor; it is accessed only under synchronized(this).
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.Nullable
    private String count;
    @android.support.annotation.Nullable
    private String total;

    /**
     * Maps 9 slots. rootLayout is slot 8 (id deduction_container) rather than slot 0, which is
     * footerContainer. A view in a slot whose type does not match its field throws
     * ClassCastException here.
     */
    public SelfscanCartFragmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[8];
        this.footerContainer = (RelativeLayout) bindings[0];
        this.footerContainer.setTag(null);
        this.footerLayout = (LinearLayout) bindings[5];
        this.footerArrow = (ImageView) bindings[6];
        this.footerItemCountLabel = (VpTextView) bindings[7];
        this.countView = (VpTextView) bindings[2];
        this.countView.setTag(null);
        this.totalView = (VpTextView) bindings[1];
        this.totalView.setTag(null);
        this.cartList = (RecyclerView) bindings[3];
        this.emptyView = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has taken the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setCount((String) variable);
        }
        else if (10 == variableId) {
            setTotal((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, ORs in bit 0x1, notifies property 3 and requests a rebind. Repeated calls
     * before the rebind leave one pending pass that uses the last value.
     */
    public void setCount(@android.support.annotation.Nullable String Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public String getCount() {
        return count;
    }
    /**
     * Same as setCount with bit 0x2 and property 10, and drives totalView.
     */
    public void setTotal(@android.support.annotation.Nullable String Total) {
        this.total = Total;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public String getTotal() {
        return total;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String count = this.count;
        java.lang.String total = this.total;
        // each mask combines the variable's own bit with the invalidate-all bit 0x4
        long flag_total = dirtyFlags & 0x6L;
		long flag_count = dirtyFlags & 0x5L;

        // Example: if setTotal and setCount both run before a rebind, the flags are 0x3. Then 0x3
        // & 0x5 = 0x1 and 0x3 & 0x6 = 0x2, so one pass rewrites countView first and totalView
        // second. After setCount alone (0x1), totalView is skipped.
        if (flag_count != 0) {
            BindingAdapters.bindSumByCountry(this.countView, count);
        }
        if (flag_total != 0) {
            BindingAdapters.bindSumByCountry(this.totalView, total);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
	
	@android.support.annotation.NonNull
    public static SelfscanCartFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
	
    @android.support.annotation.NonNull
    public static SelfscanCartFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dratarel.vplidl.R.layout.selfscan_cart_fragment, null, false), bindingComponent);
    }
	
    @android.support.annotation.NonNull
    public static SelfscanCartFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static SelfscanCartFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup group, boolean attachToParent, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SelfscanCartFragmentBinding)DataBindingUtil.inflate(inflater, com.dratarel.vplidl.R.layout.selfscan_cart_fragment, group, attachToParent, bindingComponent);
    }
	
    @android.support.annotation.NonNull
    public static SelfscanCartFragmentBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/selfscan_cart_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelfscanCartFragmentBinding(bindingComponent, view);
    }
	
    @android.support.annotation.NonNull
    public static SelfscanCartFragmentBinding bindView(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    static {
		// These six ids fill slots 3 to 8; slots 0 to 2 are located by tag.
		sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dratarel.vplidl.R.id.self_scan_cart_list, 3);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.selfscan_cart_main_empty, 4);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.self_scan_cart_footer, 5);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.self_scan_cart_footer_arrow, 6);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.self_scan_cart_footer_item_count, 7);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.deduction_container, 8);
    }

}
