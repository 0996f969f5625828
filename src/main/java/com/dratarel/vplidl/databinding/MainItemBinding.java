/*
 * Exposes the arrow image, count text and name text of the sl_main_item layout as typed fields.
 * Every inflate and bind route reaches the constructor. The constructor fills a four-slot array
 * through mapBindings and casts each slot into its field. No values are bound and no fields are
 * observed, so the single dirty flag only records whether a rebind pass is pending.
 */
package com.dratarel.vplidl.databinding;

import com.dratarel.vplidl.R;

public class MainItemBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sl_main_item_arrow, 1);
        sViewsWithIds.put(R.id.sl_main_item_count, 2);
        sViewsWithIds.put(R.id.sl_main_item_name, 3);
    }

    /**
     * Starts with every bit set, meaning dirty, until the constructor's invalidateAll sets it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout root;
    @android.support.annotation.NonNull
    public final android.widget.ImageView arrowImage;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpTextView countText;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpTextView nameText;

    public MainItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 0 declares that there are no observable fields for the base class to track.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout marker tag, so binding this same view a second time fails in
        // bind.
        this.root.setTag(null);
        // Each field takes the slot from the id table. For example, sl_main_item_count was given
        // 2, so countText reads bindings[2].
        this.arrowImage = (android.widget.ImageView) bindings[1];
        this.countText = (com.dratarel.uicomponents.vpwidgets.VpTextView) bindings[2];
        this.nameText = (com.dratarel.uicomponents.vpwidgets.VpTextView) bindings[3];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the shared monitor. No view property depends on the flag, so this
        // reset is the entire pass.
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
        // Has the base class schedule executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending exactly when the flag is nonzero, which is from invalidateAll until the next
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any variable id and keeps nothing, as there are no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so observed changes never cause a rebind.
        return false;
    }

    @android.support.annotation.NonNull
    public static MainItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MainItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates sl_main_item with no parent and attachToRoot false, so the root gets no parent
        // layout parameters. The view is then checked in bind.
        return bind(inflater.inflate(R.layout.sl_main_item, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static MainItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MainItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflate and binding creation. The cast depends on the
        // layout being sl_main_item.
        return (MainItemBinding)android.databinding.DataBindingUtil
                .inflate(inflater, R.layout.sl_main_item, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static MainItemBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MainItemBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for sl_main_item. A different tag, or null after an earlier
        // bind, throws with the tag in the message.
        if (!"layout/sl_main_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
