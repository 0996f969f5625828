/*
 * Binds a self-scan card layout that holds an included list_item_header layout, a RecyclerView and
 * a LinearLayout, with no variables of its own. The included header gets its own
 * ListItemHeaderBinding. This class forwards invalidation, pending checks, the lifecycle owner and
 * binding passes to it, so the header is refreshed along with this binding. A change reported by
 * the header, as local field 0, sets bit 0x1 and leads to a new pass.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dratarel.vplidl.R;

public class SelfscanHeaderListBinding extends ViewDataBinding {
    private static final @android.support.annotation.Nullable
    ViewDataBinding.IncludedLayouts sIncludes;
    private static final @android.support.annotation.Nullable
    SparseIntArray sViewsWithIds;
    
    static {
        // Four slots. The header layout is included into slot 1 under the root at index 0, and the
        // list and the other LinearLayout fill slots 2 and 3 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"list_item_header"}, new int[]{1}, new int[]{R.layout.list_item_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selfscan_card_main_item_list, 2);
        sViewsWithIds.put(R.id.selfscan_card_main_empty, 3);
    }

    /**
     * Bits: 0x1 means the header changed, 0x2 means full invalidation.
     */
    private long dirtyFlags = -1;


    public final @android.support.annotation.NonNull
    LinearLayout emptyView;
    /**
     * Inner binding for the included layout. It is registered through setContainedBinding and
     * driven from this class's invalidate, pending and execute steps.
     */
    public final @android.support.annotation.Nullable
    ListItemHeaderBinding header;
    public final @android.support.annotation.NonNull
    RecyclerView itemList;
    private final @android.support.annotation.NonNull
    LinearLayout rootLayout;

    public SelfscanHeaderListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Passing 1 reserves one watched field, local id 0, which onFieldChange maps to the
        // header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyView = (LinearLayout) bindings[3];
        this.header = (ListItemHeaderBinding) bindings[1];
        // Registering the included binding lets the header's changes reach onFieldChange with
        // local id 0.
        setContainedBinding(this.header);
        this.itemList = (RecyclerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the header as well makes its next pass rebind everything, not only its own
        // changed bits.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header uses the same owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0 exists; any other id returns false and nothing is marked.
            case 0 :
                return onHeaderChanged((ListItemHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(ListItemHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            // Only field 0 from the header sets bit 0x1, and returning true tells the base class a
            // rebind is needed. Other field ids return false.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The snapshot is not used further; the only work is running the header's pending
        // bindings.
        executeBindingsOn(header);
    }
    public static @android.support.annotation.NonNull
    SelfscanHeaderListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static @android.support.annotation.NonNull
    SelfscanHeaderListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root through DataBindingUtil with the given component.
        return (SelfscanHeaderListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dratarel.vplidl.R.layout.selfscan_card_adapter_header_list_item, root, attachToRoot, bindingComponent);
    }
    public static @android.support.annotation.NonNull
    SelfscanHeaderListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static @android.support.annotation.NonNull
    SelfscanHeaderListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, then runs the tag check in bind.
        return bind(inflater.inflate(com.dratarel.vplidl.R.layout.selfscan_card_adapter_header_list_item, null, false), bindingComponent);
    }
    public static @android.support.annotation.NonNull
    SelfscanHeaderListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static @android.support.annotation.NonNull
    SelfscanHeaderListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without the tag layout/selfscan_card_adapter_header_list_item_0 makes this throw
        // RuntimeException.
        if (!"layout/selfscan_card_adapter_header_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new SelfscanHeaderListBinding(bindingComponent, view);
    }
}
