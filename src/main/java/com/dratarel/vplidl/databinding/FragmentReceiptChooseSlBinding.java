/*
 * Gives typed access to fragment_receipt_choose_sl, whose root contains an included
 * list_item_header layout and a RecyclerView. The included layout gets its own binding, which the
 * constructor registers as a child. After that, lifecycle owner, invalidation, pending checks and
 * each executeBindings pass are forwarded to it, so the header is refreshed together with this
 * layout. This layout binds no values itself, so its own mDirtyFlags only marks that a pass is
 * pending.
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

/**
 * Binds fragment_receipt_choose_sl (the choice of a shopping list for receipt lines). Slot 0 is
 * the root, then the included layouts, then the views with ids.
 */
public class FragmentReceiptChooseSlBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    public final ListItemHeaderBinding header;
    @NonNull
    public final RecyclerView chooseList;
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Sized 3 like the slot array. The 0 in setIncludes names the slot of the parent holding
        // the include, here the root, and the call pairs the include tag with slot 1 and its
        // layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"list_item_header"}, new int[]{1}, new int[]{R.layout.list_item_header});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 comes after the include's slot 1, so mapBindings is given 3 slots in all.
        sViewsWithIds.put(R.id.choose_list, 2);
    }

    public FragmentReceiptChooseSlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.header = (ListItemHeaderBinding) bindings[1];
        // Registers the header as a contained binding of this one before the first pass is
        // requested below.
        setContainedBinding(this.header);
        this.chooseList = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentReceiptChooseSlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReceiptChooseSlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_receipt_choose_sl, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentReceiptChooseSlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReceiptChooseSlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentReceiptChooseSlBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_choose_sl, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentReceiptChooseSlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReceiptChooseSlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view, or this root after a
        // first bind cleared its tag, throws.
        if (!"layout/fragment_receipt_choose_sl_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReceiptChooseSlBinding(bindingComponent, view);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included header observes with the same lifecycle as this
        // layout.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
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
        // Runs the header's pending bindings in the same pass, even though this layout's own flags
        // drive no view.
        executeBindingsOn(header);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The header is invalidated first so its own flags are set before this binding's rebind is
        // requested.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so a caller checking this binding
        // also sees the child.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
