/*
 * Binds the fragment_shopping_list layout to typed fields for its button row, two action
 * containers with their image buttons, the item RecyclerView and an empty-state container.
 * Creation always passes through bind's tag check and then the constructor. The constructor maps
 * the tree into an 8-slot array and casts each slot. No data is bound: invalidateAll raises a
 * single flag bit under the instance lock, and executeBindings lowers it.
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

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.view.customcomponents.SoftKeyboardChangeLayout;

public class FragmentShoppingListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Field names don't match the ids. R.id.shopping_list_btn_container maps to slot 1 and becomes
     * buttonContainer, while R.id.add maps to slot 3 and becomes addButton.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shopping_list_btn_container, 1);
        sViewsWithIds.put(R.id.shopping_list_add_item, 2);
        sViewsWithIds.put(R.id.add, 3);
        sViewsWithIds.put(R.id.shopping_list_edit_item, 4);
        sViewsWithIds.put(R.id.edit, 5);
        sViewsWithIds.put(R.id.shopping_items_list, 6);
        sViewsWithIds.put(R.id.sl_empty_container, 7);
    }

    @NonNull
    public final ImageView addButton;
    @NonNull
    public final ImageView editButton;
    @NonNull
    public final RecyclerView shoppingItemsList;
    @NonNull
    public final RelativeLayout addItemContainer;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final RelativeLayout editItemContainer;
    /**
     * Filled from slot 7, which is R.id.sl_empty_container.
     */
    @NonNull
    public final LinearLayout emptyContainer;
    @NonNull
    public final SoftKeyboardChangeLayout root;
    /**
     * -1 means pending before the constructor's invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1;

    public FragmentShoppingListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots are slot 0 plus ids 1 to 7. Each cast below must match the class of the view
        // under that id in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addButton = (ImageView) bindings[3];
        this.editButton = (ImageView) bindings[5];
        this.shoppingItemsList = (RecyclerView) bindings[6];
        this.addItemContainer = (RelativeLayout) bindings[2];
        this.buttonContainer = (LinearLayout) bindings[1];
        this.editItemContainer = (RelativeLayout) bindings[4];
        this.emptyContainer = (LinearLayout) bindings[7];
        this.root = (SoftKeyboardChangeLayout) bindings[0];
        // After this the root's plain tag is null, so bind rejects the view on a second call.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with null parent and false attach, and lets bind validate the result.
        return bind(inflater.inflate(R.layout.fragment_shopping_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding for the same layout resource, honouring the
        // parent and attach flag.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShoppingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names this exact layout, so a view from another layout, or one already
        // bound, is rejected here.
        if (!"layout/fragment_shopping_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShoppingListBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id even though nothing is stored.
        return true;
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write ordered with the read-and-clear in executeBindings.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies then zeroes the flags while holding the lock. After it returns,
        // hasPendingBindings is false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Has no observed fields, so it returns false for any id.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
