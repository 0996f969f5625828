/*
 * Wraps the coupon item layout of a self-scan card, exposing its image view and count text view to
 * the code that fills them; no data is bound. The constructor maps three slots and marks the
 * binding dirty, and executeBindings only clears that mark. The static inflate and bind methods
 * create instances after checking the root's tag.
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

public class SelfscanCouponItemBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // The two ids fill slots 1 and 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selfscan_card_coupon_next, 1);
        sViewsWithIds.put(R.id.selfscan_card_coupon_count, 2);
    }

    /**
     * Starts with every bit set; invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;


    public final @android.support.annotation.NonNull
    VpTextView couponCount;
    public final @android.support.annotation.NonNull
    ImageView couponNextImage;
    /**
     * Private; its tag is cleared in the constructor and nothing else here reads it.
     */
    private final @android.support.annotation.NonNull
    RelativeLayout rootLayout;

    public SelfscanCouponItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the two ids above plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.couponCount = (VpTextView) bindings[2];
        this.couponNextImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties the binding to the root view before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings pass clears the flag.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // There is nothing to store, so every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No watched fields exist (0 was passed to super), so field changes never trigger a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // nothing is bound in this layout, only the pending flags are cleared
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static @android.support.annotation.NonNull
    SelfscanCouponItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static @android.support.annotation.NonNull
    SelfscanCouponItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates selfscan_card_adapter_coupon_item into root through DataBindingUtil with the
        // given component.
        return (SelfscanCouponItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dratarel.vplidl.R.layout.selfscan_card_adapter_coupon_item, root, attachToRoot, bindingComponent);
    }
    public static @android.support.annotation.NonNull
    SelfscanCouponItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static @android.support.annotation.NonNull
    SelfscanCouponItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent; the tag check in bind then decides whether a binding is
        // returned.
        return bind(inflater.inflate(com.dratarel.vplidl.R.layout.selfscan_card_adapter_coupon_item, null, false), bindingComponent);
    }
    public static @android.support.annotation.NonNull
    SelfscanCouponItemBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static @android.support.annotation.NonNull
    SelfscanCouponItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal layout/selfscan_card_adapter_coupon_item_0, otherwise a
        // RuntimeException is thrown.
        if (!"layout/selfscan_card_adapter_coupon_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new SelfscanCouponItemBinding(bindingComponent, view);
    }
}
