/*
 * Binds the divider_layout_no_padding layout to a binding object that has no variables and no
 * bound expressions; its only mapped view is the root. Every static inflate and bind path ends in
 * the constructor, which maps the root into slot 0, stores this binding on the root and schedules
 * a first pass. The only state is dirtyFlags, guarded by the instance lock: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports whether it is nonzero.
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

import com.dratarel.vplidl.R;

public class DividerLayoutNoPaddingBinding extends ViewDataBinding {

    /**
     * Both tables are null because this layout has no included layouts and no views with ids that
     * need a slot of their own.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View divider;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public DividerLayoutNoPaddingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // One slot is enough, so mapBindings returns an array of length 1 that holds just the root
        // view.
        final Object[] os = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.divider = (View) os[0];
        // The root is found by its layout tag, and that tag is cleared once the root is mapped.
        this.divider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static DividerLayoutNoPaddingBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DividerLayoutNoPaddingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container; bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.divider_layout_no_padding, null, false), bindingComponent);
    }

    @NonNull
    public static DividerLayoutNoPaddingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup view, final boolean attachToTop) {
        return inflate(inflater, view, attachToTop, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DividerLayoutNoPaddingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup view, final boolean attachToTop, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.divider_layout_no_padding, view, attachToTop, bindingComponent);
    }

    @NonNull
    public static DividerLayoutNoPaddingBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view throws, including
        // one whose tag is null, and the message shows the tag it found.
        if (!"layout/divider_layout_no_padding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DividerLayoutNoPaddingBinding(bindingComponent, view);
    }

    @NonNull
    public static DividerLayoutNoPaddingBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
