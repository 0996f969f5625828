/*
 * Holds typed references to the views of the fragment_country_selection layout, so callers reach
 * them without lookups. Every static inflate and bind method ends in the constructor. The
 * constructor has mapBindings walk the view tree once and puts each view in an array at the slot
 * that sViewsWithIds gives it. It then casts those entries into the final fields. Nothing is bound
 * to the views, so the dirty flag only records whether a rebind pass is pending, and each pass
 * just clears it.
 */
package com.dratarel.vplidl.databinding;

import com.dratarel.vplidl.R;

public class FragmentCountrySelectionBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.region_selection_list, 1);
        sViewsWithIds.put(R.id.region_selection_done, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout root;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpTextView title;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout regionList;

    public FragmentCountrySelectionBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 0 tells the base class that this binding watches no observable fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root. A second bind call on this same view therefore
        // fails the tag check in bind.
        this.root.setTag(null);
        this.title = (com.dratarel.uicomponents.vpwidgets.VpTextView) bindings[2];
        this.regionList = (android.widget.LinearLayout) bindings[1];
        // Stores this binding on the root view, so DataBindingUtil.getBinding can find it again
        // from the view.
        setRootTag(root);
        // Marks the state dirty and has requestRebind schedule executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Uses the same monitor as invalidateAll and hasPendingBindings. After this reset,
        // hasPendingBindings reports false until the next invalidateAll.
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any variable id and stores nothing, because this binding has no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change ever triggers a rebind.
        return false;
    }

    @android.support.annotation.NonNull
    public static FragmentCountrySelectionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentCountrySelectionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout parameters
        // from a parent. The result still has to pass the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_country_selection, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentCountrySelectionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentCountrySelectionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding. The cast holds because the
        // layout id is this class's own layout.
        return (FragmentCountrySelectionBinding)android.databinding.DataBindingUtil
                .inflate(inflater, R.layout.fragment_country_selection, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentCountrySelectionBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentCountrySelectionBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout fails this check, and so does a view already bound, whose tag
        // was cleared. For example, a null tag produces the message "view tag isn't correct on
        // view:null".
        if (!"layout/fragment_country_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCountrySelectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
