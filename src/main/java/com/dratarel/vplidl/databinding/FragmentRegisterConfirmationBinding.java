/*
 * Binds the fragment_register_confirmation layout, which has no variables and no binding
 * expressions. mapBindings fills a six-slot array with the scroll root in slot 0 and five views
 * found by id in slots 1 to 5, and the binding exposes them as public fields. invalidateAll sets
 * mDirtyFlags to 1 and schedules a pass, and executeBindings only clears it, so no view is changed
 * by binding.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dratarel.uicomponents.vpwidgets.VpButton;
import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;

public class FragmentRegisterConfirmationBinding extends ViewDataBinding {
    /**
     * Always null, because the layout includes no other layout.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only 0x1 is ever set, by invalidateAll, and executeBindings resets it to 0.
     */
    private long mDirtyFlags;
    @android.support.annotation.NonNull
    public final VpTextView emailText;
    @android.support.annotation.NonNull
    public final VpTextView confirmationEmailTxt;
    @android.support.annotation.NonNull
    public final VpTextView phoneText;
    @android.support.annotation.NonNull
    public final VpButton confirmButton;
    @android.support.annotation.NonNull
    public final VpTextView editButton;
    @android.support.annotation.NonNull
    private final ScrollView rootScrollView;

    /**
     * There are no observed fields, so no change is reported.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * No variable is stored: any id returns true and the value is ignored.
     */
    @Override
    public boolean setVariable(final int variableId, @android.support.annotation.Nullable final Object variable) {
        return true;
    }

    public FragmentRegisterConfirmationBinding(@android.support.annotation.NonNull final android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull final View view) {
        // Zero observed local fields.
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Six slots: 0 is the root, 1 is confirmation_email_txt, 2 confirmation_phone, 3
        // confirmation_email, 4 reset_email_txt and 5 confirmation_register.
        final Object[] mapBindings = mapBindings(bindingComponent, view, 6, FragmentRegisterConfirmationBinding.sIncludes, FragmentRegisterConfirmationBinding.sViewsWithIds);
        // Field names differ from the layout ids. Slot 3, confirmation_email, becomes emailText,
        // and slot 4, reset_email_txt, becomes editButton, which is a VpTextView.
        this.emailText = (VpTextView)mapBindings[3];
        this.confirmationEmailTxt = (VpTextView)mapBindings[1];
        this.phoneText = (VpTextView)mapBindings[2];
        this.confirmButton = (VpButton)mapBindings[5];
        (this.rootScrollView = (ScrollView)mapBindings[0]).setTag((Object)null);
        this.editButton = (VpTextView)mapBindings[4];
        this.setRootTag(view);
        // Sets bit 0x1 and schedules the first pass, which applies nothing.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply; clearing the flag is what makes hasPendingBindings false
        // again.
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
    public static FragmentRegisterConfirmationBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRegisterConfirmationBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater, @android.support.annotation.Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then validates and wraps the view through bind.
        return bind(layoutInflater.inflate(R.layout.fragment_register_confirmation, (ViewGroup)null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentRegisterConfirmationBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater, @android.support.annotation.Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRegisterConfirmationBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater, @android.support.annotation.Nullable final ViewGroup viewGroup, final boolean attachToParent, @android.support.annotation.Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, honouring the parent and the
        // attach flag.
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_register_confirmation, viewGroup, attachToParent, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentRegisterConfirmationBinding bind(@android.support.annotation.NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRegisterConfirmationBinding bind(@android.support.annotation.NonNull final View view, @android.support.annotation.Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not layout/fragment_register_confirmation_0, reporting the
        // tag it found.
        if (!"layout/fragment_register_confirmation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterConfirmationBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.confirmation_email_txt, 1);
        FragmentRegisterConfirmationBinding.sViewsWithIds.put(R.id.confirmation_phone, 2);
        FragmentRegisterConfirmationBinding.sViewsWithIds.put(R.id.confirmation_email, 3);
        FragmentRegisterConfirmationBinding.sViewsWithIds.put(R.id.reset_email_txt, 4);
        // confirmation_register at slot 5 is the highest slot, which is why mapBindings is given a
        // size of 6.
        FragmentRegisterConfirmationBinding.sViewsWithIds.put(R.id.confirmation_register, 5);
    }
}
