/*
 * Exposes the tutorial pager layout's views as typed fields. The static inflate and bind methods
 * either inflate the layout or take an existing view, check its tag, and build the binding. The
 * constructor maps the view tree into an array whose slots come from the id table, then casts each
 * slot to its field. The layout has no variables or observed fields, so the dirty flag only
 * records whether a rebind is pending. invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dratarel.vplidl.R;
import com.viewpagerindicator.CirclePageIndicator;

public class TutorialPagerBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tutorial_pager, 1);
        sViewsWithIds.put(R.id.tutorial_pager_indicator, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.next_button, 4);
    }
    // views
    @NonNull
    public final ImageButton backButton;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final ViewPager tutorialPager;
    @NonNull
    public final CirclePageIndicator tutorialPagerIndicator;

    /**
     * -1 sets every bit, so a new binding counts as pending even before the constructor calls
     * invalidateAll, which narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public TutorialPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each slot is cast to a concrete widget type, so changing a view's type in the layout
        // without changing its field here fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backButton = (ImageButton) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root layout carries the layout tag that bind checks; it is cleared here and
        // setRootTag then ties this binding to the root.
        this.rootLayout.setTag(null);
        this.nextButton = (ImageButton) bindings[4];
        this.tutorialPager = (ViewPager) bindings[1];
        this.tutorialPagerIndicator = (CirclePageIndicator) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored, because nothing in this layout reads a
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and reset under the same lock invalidateAll uses, so an invalidation is
        // not lost between the read and the reset; the copied flags are unused because there is
        // nothing to bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending from construction or invalidateAll until executeBindings next clears the
        // flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static TutorialPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TutorialPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, so it gets no layout params from a
        // container.
        return bind(inflater.inflate(R.layout.fragment_tutorial_pager, null, false), bindingComponent);
    }
    @NonNull
    public static TutorialPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TutorialPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TutorialPagerBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_pager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TutorialPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TutorialPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one without this tag, fails here with a
        // RuntimeException before any cast is attempted.
        if (!"layout/fragment_tutorial_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TutorialPagerBinding(bindingComponent, view);
    }
}
