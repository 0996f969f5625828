/*
 * Resolves the three views of the selfscan_card_sl_item layout, a LinearLayout in slot 0, an
 * ImageView and a VpTextView, from a single mapBindings pass. It binds no variables: setVariable
 * stores nothing, and executeBindings only clears the invalidate-all flag. The static factories
 * verify the root tag before constructing.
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

import com.dratarel.uicomponents.vpwidgets.VpTextView;

public class SelfscanCardSlItemBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the icon (slot 1) and the title (slot 2) are found by id. Slot 0 is the LinearLayout,
     * and its tag is cleared.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull private final LinearLayout rootLayout;
    @android.support.annotation.NonNull public final ImageView iconView;
    @android.support.annotation.NonNull public final VpTextView titleView;
    /**
     * Only bit 0x1 is used: -1 at first, 0x1 after the constructor's invalidateAll, and 0 after
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    /**
     * Maps 3 slots and clears the tag on slot 0 only. The icon and title keep their tags.
     */
    public SelfscanCardSlItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.titleView = (VpTextView) bindings[2];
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
    public static SelfscanCardSlItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
	
    @android.support.annotation.NonNull
    public static SelfscanCardSlItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dratarel.vplidl.R.layout.selfscan_card_sl_item, null, false), bindingComponent);
    }
	
    @android.support.annotation.NonNull
    public static SelfscanCardSlItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static SelfscanCardSlItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup group, boolean attachToParent, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SelfscanCardSlItemBinding)DataBindingUtil.inflate(inflater, com.dratarel.vplidl.R.layout.selfscan_card_sl_item, group, attachToParent, bindingComponent);
    }
	
    @android.support.annotation.NonNull
    public static SelfscanCardSlItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/selfscan_card_sl_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelfscanCardSlItemBinding(bindingComponent, view);
    }
	
    @android.support.annotation.NonNull
    public static SelfscanCardSlItemBinding bindView(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    static {
		// With slot 0 located by tag, these two ids complete the 3 slots that the constructor
		// maps.
		sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dratarel.vplidl.R.id.self_scan_card_sl_box, 1);
        sViewsWithIds.put(com.dratarel.vplidl.R.id.self_scan_card_sl_title, 2);
    }

}
