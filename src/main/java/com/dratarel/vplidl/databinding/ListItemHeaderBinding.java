/*
 * Holds typed references to the title text, the item count text and the root LinearLayout of an
 * inflated list_item_header view. The static inflate overloads lead either to bind, which checks
 * the root's layout tag and then constructs, or to DataBindingUtil.inflate. The constructor uses
 * mapBindings to place the root in slot 0 and the two id views in slots 1 and 2. No variables are
 * declared, so mDirtyFlags only tracks whether the rebind requested at construction is still
 * pending.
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

import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;

/**
 * Binds list_item_header (a list section header: a title and an optional item count). Slot 0 is
 * the root, then the views with ids.
 */
public class ListItemHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final VpTextView title;
    @NonNull
    public final VpTextView itemCount;
    private long mDirtyFlags;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;
        // Pairs header_title with slot 1 and header_item_count with slot 2; the constructor reads
        // those same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 1);
        sViewsWithIds.put(R.id.header_item_count, 2);
    }

    public ListItemHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus two id views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag that bind matched, so binding the same view a second time throws.
        this.rootLayout.setTag(null);
        // The cast throws ClassCastException if the view with this id is not a VpTextView.
        this.title = (VpTextView) bindings[1];
        this.itemCount = (VpTextView) bindings[2];
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, which finds nothing to bind beyond clearing
        // the flag.
        invalidateAll();
    }

    @NonNull
    public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default component DataBindingUtil holds when the caller passes none.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.list_item_header, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The comparison is exact, so a plain view, a view from another layout or a view already
        // bound here, whose tag is now null, all throw.
        if (!"layout/list_item_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemHeaderBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock is what ends the pending state reported by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
