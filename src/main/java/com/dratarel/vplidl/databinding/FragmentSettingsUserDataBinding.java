/*
 * Maps fragment_settings_user_data into typed fields: two VpButtons, two VpTextViews, a
 * LinearLayout and the root ScrollView. Callers reach it through the inflate overloads or bind.
 * bind checks the root tag, and the constructor fills a six-slot array once and casts each slot to
 * its field. Because no value is bound, the flag methods only record and clear a pending pass.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dratarel.uicomponents.vpwidgets.VpButton;
import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;

/**
 * Binds the user data settings layout. It has no variables or expressions, so the fields only give
 * typed access to views.
 */
public class FragmentSettingsUserDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Taken from slot 5, the view with id logout.
     */
    @NonNull
    public final VpButton settingsLogout;
    @NonNull
    public final VpButton settingsChangeUserData;
    @NonNull
    public final VpTextView userEmail;
    @NonNull
    public final VpTextView userName;
    @NonNull
    public final LinearLayout loggedInContainer;
    /**
     * Pending-pass marker guarded by synchronized (this). Only zero versus non-zero matters.
     */
    private long mDirtyFlags;

    /**
     * Root view in slot 0. It is held only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final ScrollView scrollView;

    static {
        // No included layouts. The five id views take slots 1 to 5, and the root takes slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Field names differ from ids: this slot-1 view becomes loggedInContainer,
        // settings_name_txt becomes userName, settings_email_txt becomes userEmail, and logout
        // becomes settingsLogout.
        sViewsWithIds.put(R.id.settings_user_data_logged_in_container, 1);
        sViewsWithIds.put(R.id.settings_name_txt, 2);
        sViewsWithIds.put(R.id.settings_email_txt, 3);
        sViewsWithIds.put(R.id.settings_change_user_data, 4);
        sViewsWithIds.put(R.id.logout, 5);
    }

    public FragmentSettingsUserDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // mapBindings walks the root's tree once and returns an array indexed by slot. The size 6
        // must exceed the highest slot, 5.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // -1 marks every bit until invalidateAll below replaces it with 0x1.
        this.mDirtyFlags = -1;
        // Each cast must match the view type in the layout, and a mismatch throws
        // ClassCastException while constructing.
        this.settingsLogout = ((VpButton) bindings[5]);
        this.scrollView = ((ScrollView) bindings[0]);
        // Only the root is cleared, since no other view here takes part in an expression.
        this.scrollView.setTag(null);
        this.settingsChangeUserData = ((VpButton) bindings[4]);
        this.userEmail = ((VpTextView) bindings[3]);
        this.userName = ((VpTextView) bindings[2]);
        this.loggedInContainer = ((LinearLayout) bindings[1]);
        // Records this binding on the root, after the root's own tag was cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentSettingsUserDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.fragment_settings_user_data, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSettingsUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Relies on DataBindingUtil to build the binding for this layout id, and the cast assumes
        // this class.
        return (FragmentSettingsUserDataBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_settings_user_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSettingsUserDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsUserDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root that was already bound has a null tag here, so it also throws.
        if (!"layout/fragment_settings_user_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingsUserDataBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id, even though this layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only resets the flags. No view is written by this binding.
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending pass, so hasPendingBindings is true until executeBindings runs.
            mDirtyFlags = 0x1l;
        }
        // Schedules a pass after the flag is set, so the pass that runs finds the flag and clears
        // it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings and invalidateAll use, so the answer
        // reflects their last completed update.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
