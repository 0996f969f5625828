/*
 * Binds the fragment_tutorial layout to typed fields for its title, subtitle, content block,
 * image, button, button container and two location containers. inflate and bind both go through
 * the layout-tag check into the constructor, which maps the view tree into a 9-slot array and
 * casts each slot. Unlike the other bindings, the root field is private, so outside code reaches
 * the root only through the base class. dirtyFlags, guarded by the instance lock, marks a
 * requested rebind that executeBindings clears without setting any view values.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratarel.uicomponents.vpwidgets.VpButton;
import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;

public class FragmentTutorialBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id maps to a slot, for example R.id.tutorial_button to 6, which the constructor casts
     * to VpButton for the button field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tutorial_title, 1);
        sViewsWithIds.put(R.id.tutorial_content, 2);
        sViewsWithIds.put(R.id.tutorial_subtitle, 3);
        sViewsWithIds.put(R.id.tutorial_button_container, 4);
        sViewsWithIds.put(R.id.tutorial_location_not_active_container, 5);
        sViewsWithIds.put(R.id.tutorial_button, 6);
        sViewsWithIds.put(R.id.tutorial_location_active_container, 7);
        sViewsWithIds.put(R.id.tutorial_img, 8);
    }

    @NonNull
    public final VpButton button;
    @NonNull
    public final FrameLayout buttonContainer;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout locationActiveContainer;
    /**
     * Filled from slot 5, R.id.tutorial_location_not_active_container, and kept apart from
     * locationActiveContainer in slot 7.
     */
    @NonNull
    public final LinearLayout locationNotActiveContainer;
    @NonNull
    public final VpTextView subtitle;
    @NonNull
    public final VpTextView title;
    /**
     * Private, unlike the root in the sibling bindings, so callers use getRoot() instead, which
     * returns a plain View.
     */
    @NonNull
    private final RelativeLayout root;
    /**
     * Begins at -1, so the binding counts as pending even before the constructor's invalidateAll
     * sets it to 1.
     */
    private long dirtyFlags = -1;

    public FragmentTutorialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots are the root at 0 plus ids 1 to 8. The constructor reads every slot, and the
        // cast for each must match the layout's view class.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // Done right after reading slot 0. With the plain tag gone, bind refuses this root view if
        // it is passed in again.
        this.root.setTag(null);
        this.button = (VpButton) bindings[6];
        this.buttonContainer = (FrameLayout) bindings[4];
        this.content = (LinearLayout) bindings[2];
        this.image = (ImageView) bindings[8];
        this.locationActiveContainer = (LinearLayout) bindings[7];
        this.locationNotActiveContainer = (LinearLayout) bindings[5];
        this.subtitle = (VpTextView) bindings[3];
        this.title = (VpTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent so bind can check the tag on a detached view.
        return bind(inflater.inflate(R.layout.fragment_tutorial, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent gives layout params, and attachToRoot chooses whether the view is also added
        // under it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTutorialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact layout tag passes. A null tag or a view from another layout throws.
        if (!"layout/fragment_tutorial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTutorialBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing, because there are no variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        // Writes under the lock, then calls requestRebind outside it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings zeroes the flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so hasPendingBindings reads false
        // afterwards until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every id returns false and nothing is rebound.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
