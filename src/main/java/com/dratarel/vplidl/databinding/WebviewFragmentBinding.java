/*
 * Binds fragment_webview, a relative layout holding a WebView, to a ViewDataBinding with no
 * variables. Callers either inflate the layout with no parent and bind it, or let DataBindingUtil
 * do both. bind checks the root's layout tag, and the constructor then takes the root from slot 0
 * and the WebView from slot 1. The constructor also clears the tag and marks the binding dirty.
 * executeBindings only resets that flag, so the WebView is exposed for callers to load and
 * configure.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingUtil;

import com.dratarel.vplidl.R;

public class WebviewFragmentBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the WebView's id to slot 1 of the array mapBindings fills; slot 0 is the root found by
     * tag.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webview, 1);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.webkit.WebView webview;

    /**
     * Every bit set means pending until executeBindings resets it.
     */
    private long mDirtyFlags = -1;

    public WebviewFragmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Zero observable local fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // 2 slots: the root and the one id-mapped WebView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once the views are collected, so the same root cannot pass
        // bind's tag check again.
        this.mboundView0.setTag(null);
        this.webview = (android.webkit.WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Sets the single dirty bit for the layout and then asks for executeBindings
                    // through requestRebind.
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for every id and keeps nothing, as there are no layout variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock used by invalidateAll; no view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static WebviewFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static WebviewFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent the inflated root is not attached and its XML layout parameters are not
        // applied; bind then checks its tag.
        return bind(inflater.inflate(R.layout.fragment_webview, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static WebviewFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static WebviewFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates inflating, optional attaching to root and creating the binding to
        // DataBindingUtil.
        return (WebviewFragmentBinding)DataBindingUtil.inflate(inflater, com.dratarel.vplidl.R.layout.fragment_webview, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static WebviewFragmentBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static WebviewFragmentBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view missing this layout's root tag, such as one already bound, fails with its tag
        // shown in the message.
        if (!"layout/fragment_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebviewFragmentBinding(bindingComponent, view);
    }
}
