/*
 * Binds the fragment_registration_password_info layout, whose only mapped view is the root
 * LinearLayout. No ids are registered, no layouts are included and no variables are declared.
 * Inflating or binding checks the root's layout tag before the binding is built. invalidateAll
 * sets a single dirty flag, and executeBindings clears it without touching any view.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dratarel.vplidl.R;

public class FragmentRegistrationPasswordInfoBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds 1 after invalidateAll and 0 after executeBindings; nothing else writes it after
     * construction.
     */
    private long mDirtyFlags;
    /**
     * The root view, slot 0 of a one-slot mapped array.
     */
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Accepts any id and keeps nothing, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(final int variableId, @android.support.annotation.Nullable final Object variable) {
        return true;
    }

    public FragmentRegistrationPasswordInfoBinding(@android.support.annotation.NonNull final android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)mapBindings(bindingComponent, view, 1, FragmentRegistrationPasswordInfoBinding.sIncludes, FragmentRegistrationPasswordInfoBinding.sViewsWithIds)[0]).setTag((Object)null);
        this.setRootTag(view);
        // Starts the binding dirty and schedules a first pass.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @android.support.annotation.NonNull
    public static FragmentRegistrationPasswordInfoBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRegistrationPasswordInfoBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater, @android.support.annotation.Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then validates and wraps the view through bind.
        return bind(layoutInflater.inflate(R.layout.fragment_registration_password_info, (ViewGroup)null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentRegistrationPasswordInfoBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater, @android.support.annotation.Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRegistrationPasswordInfoBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater, @android.support.annotation.Nullable final ViewGroup viewGroup, final boolean attachToParent, @android.support.annotation.Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, honouring the parent and the
        // attach flag.
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_registration_password_info, viewGroup, attachToParent, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentRegistrationPasswordInfoBinding bind(@android.support.annotation.NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRegistrationPasswordInfoBinding bind(@android.support.annotation.NonNull final View view, @android.support.annotation.Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_registration_password_info_0, otherwise this
        // throws with the tag it found.
        if (!"layout/fragment_registration_password_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegistrationPasswordInfoBinding(bindingComponent, view);
    }

    static {
        // With no includes and no id table, mapBindings finds only the tagged root.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
