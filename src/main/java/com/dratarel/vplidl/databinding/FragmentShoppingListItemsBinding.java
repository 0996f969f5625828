/*
 * Exposes the fragment_shopping_list_items layout's views as typed fields: three image buttons
 * with their containers (add, edit, delete), an add-items button in its own container, the item
 * RecyclerView and an empty-state container. The static inflate and bind paths converge on the
 * constructor after the layout-tag check. The constructor fills an 11-slot array through
 * mapBindings and casts each slot. dirtyFlags is shared state under the instance lock and only
 * tracks a pending rebind, since the layout has no variables.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratarel.uicomponents.vpwidgets.VpButton;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.view.customcomponents.SoftKeyboardChangeLayout;

public class FragmentShoppingListItemsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots are local to this layout. R.id.add and R.id.shopping_items_list appear here at slots 2
     * and 9, but at 3 and 6 in the shopping-list binding, so the numbers can't be reused across
     * classes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shopping_list_add_item, 1);
        sViewsWithIds.put(R.id.add, 2);
        sViewsWithIds.put(R.id.shopping_list_edit_item, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.shopping_list_delete_item, 5);
        sViewsWithIds.put(R.id.delete, 6);
        sViewsWithIds.put(R.id.shopping_items_add_container, 7);
        sViewsWithIds.put(R.id.shopping_items_add, 8);
        sViewsWithIds.put(R.id.shopping_items_list, 9);
        sViewsWithIds.put(R.id.shopping_items_empty_container, 10);
    }

    @NonNull
    public final ImageView addButton;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final ImageView editButton;
    /**
     * Comes from slot 8 (R.id.shopping_items_add), and unlike the image buttons it is typed as
     * VpButton.
     */
    @NonNull
    public final VpButton addItemsButton;
    @NonNull
    public final LinearLayout addItemsContainer;
    @NonNull
    public final LinearLayout emptyContainer;
    /**
     * Filled from slot 9, R.id.shopping_items_list.
     */
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final RelativeLayout addItemContainer;
    @NonNull
    public final RelativeLayout deleteItemContainer;
    @NonNull
    public final RelativeLayout editItemContainer;
    @NonNull
    public final SoftKeyboardChangeLayout root;
    /**
     * Starts with every bit set, then becomes 1 in the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public FragmentShoppingListItemsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots hold the root at 0 and ids 1 through 10. Raising a slot number in sViewsWithIds
        // beyond 10 would need a larger size here.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addButton = (ImageView) bindings[2];
        this.deleteButton = (ImageView) bindings[6];
        this.editButton = (ImageView) bindings[4];
        this.addItemsButton = (VpButton) bindings[8];
        this.addItemsContainer = (LinearLayout) bindings[7];
        this.emptyContainer = (LinearLayout) bindings[10];
        this.itemsList = (RecyclerView) bindings[9];
        this.addItemContainer = (RelativeLayout) bindings[1];
        this.deleteItemContainer = (RelativeLayout) bindings[5];
        this.editItemContainer = (RelativeLayout) bindings[3];
        this.root = (SoftKeyboardChangeLayout) bindings[0];
        // Clearing the plain tag means a later bind on this root view throws, because the tag
        // check no longer matches.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentShoppingListItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attach false gives a detached view, which bind then checks and wraps.
        return bind(inflater.inflate(R.layout.fragment_shopping_list_items, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShoppingListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout params for the inflated root, and attachToRoot decides
        // whether the view is also added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_list_items, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShoppingListItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingListItemsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any tag but the exact string, including null, with a RuntimeException that shows
        // the actual tag.
        if (!"layout/fragment_shopping_list_items_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShoppingListItemsBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true and keeps nothing, since the layout has no variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        // Sets the single flag bit under the lock and then schedules a rebind outside it, so
        // requestRebind isn't called while holding the lock.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero means a rebind is still owed, whether from construction or the last
        // invalidateAll.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy is taken and the field zeroed atomically, so a concurrent invalidateAll
        // either lands before the copy or leaves the flag set again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id because nothing is observed.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
