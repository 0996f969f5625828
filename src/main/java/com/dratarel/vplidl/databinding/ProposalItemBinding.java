/*
 * Wraps the sl_list_proposal_item layout so its single titled text view is available as a typed
 * field. All inflate and bind paths reach the constructor. The constructor maps the tree into a
 * two-slot array and casts the entries. No values are bound and no fields are observed, so the one
 * dirty flag only records whether a rebind is pending.
 */
package com.dratarel.vplidl.databinding;

import com.dratarel.vplidl.R;

public class ProposalItemBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.proposal_title, 1);
    }

    /**
     * Starts fully set, meaning dirty, until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout root;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpTextView proposalTitle;

    public ProposalItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 0 means the base class tracks no observable fields for this binding.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout marker tag, so a repeated bind on this view fails the tag
        // check.
        this.root.setTag(null);
        this.proposalTitle = (com.dratarel.uicomponents.vpwidgets.VpTextView) bindings[1];
        // Stores this binding on the root view for later lookup through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the shared monitor. With nothing bound, that is all a pass does.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings through the base class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means pending. After a pass clears it, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for every variable id without storing it, as there are no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no change notification leads to a rebind.
        return false;
    }

    @android.support.annotation.NonNull
    public static ProposalItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ProposalItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then sends the view through bind's
        // tag check.
        return bind(inflater.inflate(R.layout.sl_list_proposal_item, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ProposalItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ProposalItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding. The cast holds for this
        // layout id.
        return (ProposalItemBinding)android.databinding.DataBindingUtil
                .inflate(inflater, R.layout.sl_list_proposal_item, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ProposalItemBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ProposalItemBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for sl_list_proposal_item passes. Any other tag, including null after
        // an earlier bind, throws a RuntimeException.
        if (!"layout/sl_list_proposal_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProposalItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
