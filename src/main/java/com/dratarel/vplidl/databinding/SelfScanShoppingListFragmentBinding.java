/*
 * Binds the selfscan_shoppinglist_fragment layout to typed view fields: a scroll-view root holding
 * a title, a list and a button. It has no variables and no bound expressions. Every static inflate
 * or bind path ends in the constructor, which maps four slots and stores the binding on the root.
 * dirtyFlags, guarded by the instance lock, only tracks whether a pass is pending: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dratarel.uicomponents.vpwidgets.VpButton;
import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;

public class SelfScanShoppingListFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to the mapBindings slots that the constructor reads: title in 1, list in 2 and
        // button in 3, while slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.self_scan_shoppinglist_title, 1);
        sViewsWithIds.put(R.id.self_scan_shoppinglist_list, 2);
        sViewsWithIds.put(R.id.user_no_shopping_list, 3);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final VpTextView titleText;
    @NonNull
    public final VpButton noShoppingListButton;
    @NonNull
    private final ScrollView rootScrollView;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public SelfScanShoppingListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The array length of 4 must be the highest slot used plus one, or reading os[3] would go
        // past the end.
        final Object[] os = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootScrollView = (ScrollView) os[0];
        // The root is found by its layout tag, and that tag is cleared once the root is mapped.
        this.rootScrollView.setTag(null);
        this.recyclerView = (RecyclerView) os[2];
        this.titleText = (VpTextView) os[1];
        this.noShoppingListButton = (VpButton) os[3];
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static SelfScanShoppingListFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelfScanShoppingListFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflated without a parent; bind rejects the view unless its tag matches this layout.
        return bind(inflater.inflate(R.layout.selfscan_shoppinglist_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static SelfScanShoppingListFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup view, final boolean attachToTop) {
        return inflate(inflater, view, attachToTop, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelfScanShoppingListFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup view, final boolean attachToTop, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.selfscan_shoppinglist_fragment, view, attachToTop, bindingComponent);
    }

    @NonNull
    public static SelfScanShoppingListFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/selfscan_shoppinglist_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelfScanShoppingListFragmentBinding(bindingComponent, view);
    }

    @NonNull
    public static SelfScanShoppingListFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variables are declared, so any id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flags, and hasPendingBindings then returns
        // false.
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; setting it makes hasPendingBindings true until the scheduled
            // pass clears it.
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
