/*
 * Binds the fragment_receipt_to_sl layout to typed fields. A root view, whether inflated here or
 * passed in, is checked by its layout tag. mapBindings then fills a six-slot array, from which
 * come the root, the included header binding, the button container, the two buttons and the list,
 * and the header is registered as a child binding. mDirtyFlags, guarded by synchronizing on this,
 * records work: a header change sets 0x1 and invalidateAll sets 0x2. executeBindings clears the
 * flags and runs the header's own pending bindings, since this layout has no variables of its own.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dratarel.uicomponents.vpwidgets.VpButton;
import com.dratarel.vplidl.R;

public class FragmentReceiptToSlBinding extends ViewDataBinding {
    /**
     * Describes the single included layout: list_item_header sits under the root in slot 0, and
     * its binding is placed in slot 1 of the mapped array.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits: 0x1 when the header reports a whole-object change and 0x2 after
     * invalidateAll. They are read and zeroed in one locked step in executeBindings.
     */
    private long mDirtyFlags;
    @android.support.annotation.NonNull
    public final VpButton addToListButton;
    @android.support.annotation.NonNull
    public final LinearLayout btnContainer;
    @android.support.annotation.NonNull
    public final VpButton cancelButton;
    @android.support.annotation.Nullable
    public final ListItemHeaderBinding header;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final RecyclerView itemsList;

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId 0 is the only observed field, the header, matching the 1 passed to the
        // super constructor. Any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeListItemHeader((ListItemHeaderBinding)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeListItemHeader(final ListItemHeaderBinding listItemHeaderBinding, final int header) {
        // Only fieldId 0 marks this binding dirty. Any other property id from the header returns
        // false and leaves the flags unchanged.
        if (header != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(final int variableId, @android.support.annotation.Nullable final Object variable) {
        return true;
    }

    public FragmentReceiptToSlBinding(@android.support.annotation.NonNull final android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull final View view) {
        // Reserves one observed local field, used by the header at localFieldId 0.
        super(bindingComponent, view, 1);
        // Starts fully dirty. invalidateAll at the end of the constructor then replaces this value
        // with 2.
        this.mDirtyFlags = -1L;
        // Six slots: 0 is the root, 1 is the included header, and 2 to 5 are the views listed in
        // sViewsWithIds.
        final Object[] mapBindings = mapBindings(bindingComponent, view, 6, FragmentReceiptToSlBinding.sIncludes, FragmentReceiptToSlBinding.sViewsWithIds);
        this.addToListButton = (VpButton)mapBindings[3];
        this.btnContainer = (LinearLayout)mapBindings[2];
        this.cancelButton = (VpButton)mapBindings[4];
        (this.rootLayout = (LinearLayout)mapBindings[0]).setTag((Object)null);
        this.header = (ListItemHeaderBinding)mapBindings[1];
        // Makes the header a contained child of this binding. It has to follow the assignment of
        // header above.
        this.setContainedBinding(this.header);
        this.itemsList = (RecyclerView)mapBindings[5];
        this.setRootTag(view);
        // Must stay last, because it calls header.invalidateAll and so needs header to be set
        // already.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own bits under the lock first. If none are set, the answer falls to
            // whether the header still has work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            // Copies and clears in one locked step, so a change arriving during the pass sets
            // fresh bits for the next pass instead of being wiped.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the header's pending bindings whichever bits were set.
        executeBindingsOn(this.header);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidating the header too means the scheduled pass refreshes it as well.
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable final android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header observes with the same owner as this binding.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @android.support.annotation.NonNull
    public static FragmentReceiptToSlBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentReceiptToSlBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater, @android.support.annotation.Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and wraps the view through
        // bind.
        return bind(layoutInflater.inflate(R.layout.fragment_receipt_to_sl, (ViewGroup)null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentReceiptToSlBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater, @android.support.annotation.Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentReceiptToSlBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater, @android.support.annotation.Nullable final ViewGroup viewGroup, final boolean attachToParent, @android.support.annotation.Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, honouring the parent and the
        // attach flag.
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_receipt_to_sl, viewGroup, attachToParent, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentReceiptToSlBinding bind(@android.support.annotation.NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentReceiptToSlBinding bind(@android.support.annotation.NonNull final View view, @android.support.annotation.Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_receipt_to_sl_0. A view from another layout,
        // or one with no tag, throws with the tag it actually had.
        if (!"layout/fragment_receipt_to_sl_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReceiptToSlBinding(bindingComponent, view);
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(6)).setIncludes(0, new String[] { "list_item_header" }, new int[] { 1 }, new int[] { R.layout.list_item_header });
        (sViewsWithIds = new SparseIntArray()).put(R.id.btn_container, 2);
        // Together with btn_container at slot 2, the ids fill slots 3 to 5 in the same order as
        // the casts in the constructor.
        FragmentReceiptToSlBinding.sViewsWithIds.put(R.id.add_to_list_btn, 3);
        FragmentReceiptToSlBinding.sViewsWithIds.put(R.id.cancel_btn, 4);
        FragmentReceiptToSlBinding.sViewsWithIds.put(R.id.receipt_sl_list, 5);
    }
}
