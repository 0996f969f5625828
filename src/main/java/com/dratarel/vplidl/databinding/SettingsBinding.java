/*
 * Collects the settings screen's views from an eighteen-slot map into fields and keeps one
 * nullable Boolean in step with a single row's visibility. setLoggedIn and invalidateAll each set
 * their own bit in mDirtyFlags and request a rebind. executeBindings reads and clears the bits
 * under the lock and recomputes the row's visibility whenever either bit is set. No included
 * layouts or observed fields are involved, so pending work only means a nonzero mDirtyFlags.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dratarel.uicomponents.vpwidgets.VpButton;
import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;

/**
 * Binds the settings layout. Its only variable is loggedIn, which controls whether newsRow is
 * visible.
 */
public class SettingsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final VpButton logoutButton;
    @NonNull
    public final VpTextView newsItemCount;
    @NonNull
    public final VpButton resetAppButton;
    @NonNull
    public final RelativeLayout appRatingRow;
    @NonNull
    public final RelativeLayout appRecommendedRow;
    @NonNull
    public final ImageButton facebookButton;
    @NonNull
    public final RelativeLayout feedbackRow;
    @NonNull
    public final RelativeLayout impressumRow;
    @NonNull
    public final RelativeLayout newsRow;
    @NonNull
    public final SwitchCompat pushSwitch;
    @NonNull
    public final RelativeLayout regionRow;
    @NonNull
    public final RelativeLayout tutorialRow;
    @NonNull
    public final ImageButton twitterButton;
    @NonNull
    public final RelativeLayout usrDataRow;
    @NonNull
    public final ImageButton youtubeButton;
    @NonNull
    public final ImageView storeArrow;
    @NonNull
    public final VpTextView versionText;
    /**
     * Bit 0x1 is set by setLoggedIn and bit 0x2 by invalidateAll, and executeBindings acts when
     * either one is set. Guarded by synchronized(this).
     */
    private long mDirtyFlags;

    @NonNull
    private final ScrollView scrollView;

    static {
        // No included layouts are used.
        sIncludes = null;
        // Slots 0 and 1 are left out of this map; the ids fill slots 2 through 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_item_count, 2);
        sViewsWithIds.put(R.id.settings_usr_data, 3);
        sViewsWithIds.put(R.id.settings_region_selection, 4);
        sViewsWithIds.put(R.id.settings_tutorial, 5);
        sViewsWithIds.put(R.id.settings_pn_switch, 6);
        sViewsWithIds.put(R.id.settings_app_recommended, 7);
        sViewsWithIds.put(R.id.settings_app_rating, 8);
        sViewsWithIds.put(R.id.settings_feedback, 9);
        sViewsWithIds.put(R.id.store_arrow_img, 10);
        sViewsWithIds.put(R.id.settings_impressum, 11);
        sViewsWithIds.put(R.id.settings_twitter, 12);
        sViewsWithIds.put(R.id.settings_facebook, 13);
        sViewsWithIds.put(R.id.settings_youtube, 14);
        sViewsWithIds.put(R.id.logout, 15);
        sViewsWithIds.put(R.id.reset_app, 16);
        sViewsWithIds.put(R.id.version, 17);
    }

    public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Eighteen slots: 0 is the ScrollView root, 1 is newsRow (the only view with an
        // expression), and 2 to 17 are the views with ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // All bits start set; invalidateAll at the end of the constructor replaces them with 0x2.
        this.mDirtyFlags = -1;
        this.logoutButton = ((VpButton) bindings[15]);
        this.scrollView = ((ScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.newsItemCount = ((VpTextView) bindings[2]);
        this.resetAppButton = ((VpButton) bindings[16]);
        this.appRatingRow = ((RelativeLayout) bindings[8]);
        this.appRecommendedRow = ((RelativeLayout) bindings[7]);
        this.facebookButton = ((ImageButton) bindings[13]);
        this.feedbackRow = ((RelativeLayout) bindings[9]);
        this.impressumRow = ((RelativeLayout) bindings[11]);
        this.newsRow = ((RelativeLayout) bindings[1]);
        // Only the root and newsRow are cleared. Those are the only slots that carry binding
        // tags.
        this.newsRow.setTag(null);
        this.pushSwitch = ((SwitchCompat) bindings[6]);
        this.regionRow = ((RelativeLayout) bindings[4]);
        this.tutorialRow = ((RelativeLayout) bindings[5]);
        this.twitterButton = ((ImageButton) bindings[12]);
        this.usrDataRow = ((RelativeLayout) bindings[3]);
        this.youtubeButton = ((ImageButton) bindings[14]);
        this.storeArrow = ((ImageView) bindings[10]);
        this.versionText = ((VpTextView) bindings[17]);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then lets bind check the tag.
        return bind(inflater.inflate(R.layout.fragment_settings, null, false), bindingComponent);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the fragment_settings layout, the same layout whose tag bind expects.
        return (SettingsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's, including a null tag.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsBinding(bindingComponent, view);
    }

    @Nullable
    public Boolean getLoggedIn() {
        return this.loggedIn;
    }

    /**
     * Null is allowed here and counts as false when binding.
     */
    @Nullable
    private Boolean loggedIn;

    public void setLoggedIn(@Nullable Boolean loggedIn) {
        this.loggedIn = loggedIn;
        synchronized (this) {
            // Bit 0x1 marks the variable as changed; executeBindings checks it through mask 0x3.
            mDirtyFlags |= 1;
        }
        // Property id 9 is the same id that setVariable maps to setLoggedIn.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false and leave loggedIn unchanged; a non-Boolean value for id 9 throws
        // ClassCastException.
        if (9 == variableId) {
            setLoggedIn((Boolean) variable);
        } else {
            variableSet = false;
        }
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
            // Taking and clearing the flags under the lock keeps a setLoggedIn call made during
            // the pass queued for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loggedIn = this.loggedIn;
        // the logged-in row is hidden unless loggedIn is true
        int loggedInViewGONE = 0;

        if ((dirtyFlags & 0x3l) != 0) {
            // safeUnbox turns null into false, so an unset variable hides the row.
            boolean loggedInBoolean_false = ViewDataBinding.safeUnbox(loggedIn);
            if ((dirtyFlags & 0x3l) != 0) {
                if (loggedInBoolean_false) {
                    dirtyFlags |= 0x8l;
                } else {
                    dirtyFlags |= 0x4l;
                }
            }
            // Example: setLoggedIn(null) gives flags 0x1, which passes 0x3, so safeUnbox yields
            // false and the row gets GONE. setLoggedIn(true) keeps 0, which is View.VISIBLE.
            if (!loggedInBoolean_false) {
                loggedInViewGONE = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x3l) != 0) {
            // A pass with neither bit set leaves the row's visibility as it was.
            this.newsRow.setVisibility(loggedInViewGONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending 0x1, and nothing is lost because 0x2 passes the same
            // 0x3 mask.
            mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included layouts, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
