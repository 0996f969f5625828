/*
 * Gives typed access to nine views of the fragment_login layout: edit texts, text views and
 * buttons, each found by id. Every inflate and bind entry point ends in the constructor. There,
 * mapBindings fills a ten-slot array and each field is cast from its slot. The binding has no
 * variables and watches no fields. Its dirty flag only records whether a rebind pass is pending,
 * and the pass itself just clears it.
 */
package com.dratarel.vplidl.databinding;

import com.dratarel.vplidl.R;

public class FragmentLoginBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.register_button, 1);
        sViewsWithIds.put(R.id.email_label, 2);
        sViewsWithIds.put(R.id.email_edittext, 3);
        sViewsWithIds.put(R.id.email_error, 4);
        sViewsWithIds.put(R.id.password_label, 5);
        sViewsWithIds.put(R.id.password_edittext, 6);
        sViewsWithIds.put(R.id.password_error, 7);
        sViewsWithIds.put(R.id.forgot_password_txt, 8);
        sViewsWithIds.put(R.id.login_button, 9);
    }

    /**
     * Every bit is set at first, so the binding counts as dirty until invalidateAll in the
     * constructor narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpEditText emailEdit;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpTextView emailError;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpTextView emailLabel;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpTextView forgotPassword;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpButton loginButton;
    @android.support.annotation.NonNull
    private final android.widget.ScrollView root;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpEditText passwordEdit;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpTextView passwordError;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpTextView passwordLabel;
    @android.support.annotation.NonNull
    public final com.dratarel.uicomponents.vpwidgets.VpButton registerButton;

    public FragmentLoginBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 0 means no observable fields are watched, so onFieldChange is never consulted for
        // real data.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each field reads the slot its id was given above. For example, email_edittext was given
        // 3, so emailEdit reads bindings[3]. If a view's class does not match its cast,
        // construction throws ClassCastException.
        this.emailEdit = (com.dratarel.uicomponents.vpwidgets.VpEditText) bindings[3];
        this.emailError = (com.dratarel.uicomponents.vpwidgets.VpTextView) bindings[4];
        this.emailLabel = (com.dratarel.uicomponents.vpwidgets.VpTextView) bindings[2];
        this.forgotPassword = (com.dratarel.uicomponents.vpwidgets.VpTextView) bindings[8];
        this.loginButton = (com.dratarel.uicomponents.vpwidgets.VpButton) bindings[9];
        this.root = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout marker tag. A later bind on this same view therefore fails the
        // tag check.
        this.root.setTag(null);
        this.passwordEdit = (com.dratarel.uicomponents.vpwidgets.VpEditText) bindings[6];
        this.passwordError = (com.dratarel.uicomponents.vpwidgets.VpTextView) bindings[7];
        this.passwordLabel = (com.dratarel.uicomponents.vpwidgets.VpTextView) bindings[5];
        this.registerButton = (com.dratarel.uicomponents.vpwidgets.VpButton) bindings[1];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Sets the flag and asks for a rebind pass, which will only clear it again.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Shares its monitor with invalidateAll and hasPendingBindings. Once this reset runs,
        // hasPendingBindings returns false.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings through the base class instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means pending. After a pass the value is 0, and the method returns
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for every id without storing anything, because there are no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no change notification ever requests a rebind.
        return false;
    }

    @android.support.annotation.NonNull
    public static FragmentLoginBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentLoginBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the root without parent layout parameters.
        // The new view then has to pass bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentLoginBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentLoginBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it. The cast holds
        // because the layout id is fragment_login.
        return (FragmentLoginBinding)android.databinding.DataBindingUtil
                .inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentLoginBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentLoginBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_login passes. Any other tag, including null after an
        // earlier bind, throws a RuntimeException that quotes the tag.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
