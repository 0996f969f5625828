/*
 * Binds the fragment_detail_loyalty layout, which embeds a list_item_header layout through an
 * include, to typed view fields. Construction maps the view tree into a nine-slot array using both
 * the include table and the id table. It then wires in the included ListItemHeaderBinding as a
 * child: this binding passes lifecycle owners, invalidation, pending checks and rebind passes down
 * to it. A change reported for the header arrives in onFieldChange as local field 0 and sets dirty
 * flag 0x1, while invalidateAll sets flag 0x2. executeBindings clears both flags and then runs the
 * header's own bindings.
 */
package com.dratarel.vplidl.databinding;

import com.dratarel.vplidl.R;

public class FragmentDetailLoyaltyBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the details container, 2 the included header, and 3 to 8
        // the id-mapped views below. setIncludes(1, ...) records that the include sits inside the
        // view in slot 1 and that its binding goes into slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"list_item_header"},
                new int[]{2},
                new int[]{com.dratarel.vplidl.R.layout.list_item_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loyalty_img, 3);
        sViewsWithIds.put(R.id.store_details_container, 4);
        sViewsWithIds.put(R.id.item_title, 5);
        sViewsWithIds.put(R.id.item_description, 6);
        sViewsWithIds.put(R.id.item_long_description, 7);
        sViewsWithIds.put(R.id.item_validity, 8);
    }

    private long mDirtyFlags = -1L;
    @android.support.annotation.Nullable
    public final ListItemHeaderBinding header;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpTextView description;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpTextView longDescription;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpTextView title;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpTextView validity;
    @android.support.annotation.NonNull
    public final android.widget.ImageView loyaltyImage;
    @android.support.annotation.NonNull
    private final android.widget.ScrollView root;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout detailsContainer;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout storeDetailsContainer;

    public FragmentDetailLoyaltyBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 1 reserves one local field slot for the base class; onFieldChange treats local field
        // 0 as the header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.header = (ListItemHeaderBinding) bindings[2];
        // Makes this binding the header's container, so a rebind the header requests is routed
        // through this binding rather than being scheduled on its own.
        setContainedBinding(this.header);
        this.description = (com.dratarel.uicomponents.vpwidgets.VpTextView) bindings[6];
        this.longDescription = (com.dratarel.uicomponents.vpwidgets.VpTextView) bindings[7];
        this.title = (com.dratarel.uicomponents.vpwidgets.VpTextView) bindings[5];
        this.validity = (com.dratarel.uicomponents.vpwidgets.VpTextView) bindings[8];
        this.loyaltyImage = (android.widget.ImageView) bindings[3];
        this.root = (android.widget.ScrollView) bindings[0];
        this.root.setTag(null);
        this.detailsContainer = (android.widget.LinearLayout) bindings[1];
        // Slot 1 is not in sViewsWithIds, so mapBindings found it by its layout tag. That tag is
        // cleared here, as the root's is.
        this.detailsContainer.setTag(null);
        this.storeDetailsContainer = (android.widget.RelativeLayout) bindings[4];
        // Stores this binding on the root view for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the header, so both bindings follow one lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the monitor that onChangeHeader and invalidateAll also
        // use.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings inside this pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(header);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only flag 1 (0x2). Flag 0 (0x1) is set only by onChangeHeader.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the header before scheduling, so a single rebind pass refreshes both
        // bindings.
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
        // Pending work in the header counts as pending here. For example, if this binding's flags
        // are 0 but the header is dirty, the result is still true.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any variable id and stores nothing, since this binding has no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header. Any other id falls through to false, and no rebind follows.
        switch (localFieldId) {
            case 0: {
                return onChangeHeader((ListItemHeaderBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 sets flag 0x1 and returns true, which makes the base class request a rebind.
     * Any other fieldId leaves the flags unchanged.
     */
    private boolean onChangeHeader(ListItemHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @android.support.annotation.NonNull
    public static FragmentDetailLoyaltyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentDetailLoyaltyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then routes the view through bind's tag
        // check.
        return bind(inflater.inflate(com.dratarel.vplidl.R.layout.fragment_detail_loyalty, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentDetailLoyaltyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentDetailLoyaltyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding. The cast relies on the
        // layout id being this class's own.
        return (FragmentDetailLoyaltyBinding)android.databinding.DataBindingUtil
                .inflate(inflater, com.dratarel.vplidl.R.layout.fragment_detail_loyalty, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentDetailLoyaltyBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentDetailLoyaltyBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from another layout, or a view whose root tag was already cleared by an
        // earlier bind. Either case throws before any construction happens.
        if (!"layout/fragment_detail_loyalty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailLoyaltyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
