/*
 * Binds the teaser_fragment layout so its image view is reachable as a typed field. Each inflate
 * and bind path ends in the constructor. The constructor fills a two-slot array through
 * mapBindings and casts slot 1 to the image view and slot 0 to the root. With no variables and no
 * observed fields, the dirty flag only records a pending rebind, and each pass clears it.
 */
package com.dratarel.vplidl.databinding;

import com.dratarel.vplidl.R;

public class TeaserFragmentBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_teaser, 1);
    }

    /**
     * Starts as all bits set, meaning dirty, until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    public final android.widget.ImageView teaserImage;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout root;

    public TeaserFragmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.teaserImage = (android.widget.ImageView) bindings[1];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag, so calling bind on this same view again throws.
        this.root.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Resets the flag under the same monitor as invalidateAll. Nothing else happens in a pass.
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
        // Has the base class schedule the next executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending only while the flag is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any variable id and stores nothing, because there are no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so changes never request a rebind.
        return false;
    }

    @android.support.annotation.NonNull
    public static TeaserFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TeaserFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates teaser_fragment without a parent, so the root gets no parent layout parameters.
        // bind then checks its tag.
        return bind(inflater.inflate(R.layout.teaser_fragment, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static TeaserFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TeaserFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates both the view and the binding. The cast relies on the
        // teaser_fragment layout id.
        return (TeaserFragmentBinding)android.databinding.DataBindingUtil
                .inflate(inflater, R.layout.teaser_fragment, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static TeaserFragmentBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TeaserFragmentBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for teaser_fragment, including a null tag after an earlier
        // bind, with a RuntimeException that quotes the tag.
        if (!"layout/teaser_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeaserFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
