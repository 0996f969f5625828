/*
 * Binds the fragment_register form layout. mapBindings fills a 34-slot array: the scroll root goes
 * in slot 0, three tagged helper views in slots 1 to 3, and thirty views found by id in slots 4 to
 * 33. The one variable, a Country held in mListItem, arrives through setVariable with id 1 or
 * through setListItem; setListItem sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings clears the flags under the lock. When either bit was set, it hands the
 * current Country to BindingAdapters.bindGoneIfFrance for each helper view, and no other view is
 * touched by binding.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dratarel.uicomponents.vpwidgets.VpButton;
import com.dratarel.uicomponents.vpwidgets.VpEditText;
import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.view.binding.BindingAdapters;

public class FragmentRegisterBinding extends ViewDataBinding {
    /**
     * Always null, because the layout includes no other layout.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the mapped array, covering slots 4 to 33. It is filled in
     * the static block.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means listItem was set and 0x2 means everything was invalidated. executeBindings
     * tests both with the mask 0x3.
     */
    private long mDirtyFlags;
    /**
     * The bound Country, which may be null. executeBindings reads it once at the start of each
     * pass.
     */
    @android.support.annotation.Nullable
    private Country mListItem;
    @android.support.annotation.NonNull
    public final VpEditText emailEditText;
    @android.support.annotation.NonNull
    public final VpTextView emailError;
    @android.support.annotation.NonNull
    public final VpTextView emailLabel;
    @android.support.annotation.NonNull
    public final VpEditText firstnameEditText;
    @android.support.annotation.NonNull
    public final VpTextView firstnameError;
    @android.support.annotation.NonNull
    public final VpTextView firstnameLabel;
    @android.support.annotation.NonNull
    public final RadioButton frauRadioButton;
    @android.support.annotation.NonNull
    public final VpEditText helperEditText;
    @android.support.annotation.NonNull
    public final VpTextView helperTextOne;
    @android.support.annotation.NonNull
    public final VpTextView helperTextTwo;
    @android.support.annotation.NonNull
    public final RadioButton herrRadioButton;
    @android.support.annotation.NonNull
    public final VpEditText lastnameEditText;
    @android.support.annotation.NonNull
    public final VpTextView lastnameError;
    @android.support.annotation.NonNull
    public final VpTextView lastnameLabel;
    /**
     * The root scroll view in slot 0. It is kept so its tag can be cleared.
     */
    @android.support.annotation.NonNull
    private final ScrollView mboundView0;
    @android.support.annotation.NonNull
    public final VpEditText passwordEditText;
    @android.support.annotation.NonNull
    public final VpTextView passwordError;
    @android.support.annotation.NonNull
    public final VpTextView passwordLabel;
    @android.support.annotation.NonNull
    public final VpTextView passwordStrength;
    @android.support.annotation.NonNull
    public final VpEditText phoneEditText;
    @android.support.annotation.NonNull
    public final VpTextView phoneError;
    @android.support.annotation.NonNull
    public final VpTextView phoneLabel;
    @android.support.annotation.NonNull
    public final RelativeLayout privacyContainer;
    @android.support.annotation.NonNull
    public final VpTextView privacyError;
    @android.support.annotation.NonNull
    public final RadioButton privacyRadioButton;
    @android.support.annotation.NonNull
    public final VpTextView privacyText;
    @android.support.annotation.NonNull
    public final VpButton registerButton;
    @android.support.annotation.NonNull
    public final ImageView registrationEmailInfo;
    @android.support.annotation.NonNull
    public final ImageView registrationPasswordInfo;
    @android.support.annotation.NonNull
    public final ImageView registrationPhoneInfo;
    @android.support.annotation.NonNull
    public final ImageButton registrationShowPassword;
    @android.support.annotation.NonNull
    public final VpTextView titleError;
    @android.support.annotation.NonNull
    public final VpTextView titleLabel;
    @android.support.annotation.NonNull
    public final RadioGroup titleRadioGroup;

    /**
     * The constructor reserves zero observed fields, so no change callback ever applies here.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @android.support.annotation.Nullable final Object variable) {
        // Variable id 1 is listItem, the same id that setListItem passes to notifyPropertyChanged.
        // A non-Country value fails the cast with ClassCastException, null is stored as given, and
        // any other id returns false.
        if (1 == variableId) {
            this.setListItem((Country)variable);
            return true;
        }
        return false;
    }

    public FragmentRegisterBinding(@android.support.annotation.NonNull final android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull final View view) {
        // Zero observed local fields, because the Country is set directly rather than observed.
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // 34 slots: slot 0 is the root, slots 1 to 3 are tagged views without id entries, and
        // slots 4 to 33 come from sViewsWithIds.
        final Object[] mapBindings = mapBindings(bindingComponent, view, 34, FragmentRegisterBinding.sIncludes, FragmentRegisterBinding.sViewsWithIds);
        this.emailEditText = (VpEditText)mapBindings[21];
        this.emailError = (VpTextView)mapBindings[22];
        this.emailLabel = (VpTextView)mapBindings[19];
        this.firstnameEditText = (VpEditText)mapBindings[10];
        this.firstnameError = (VpTextView)mapBindings[11];
        this.firstnameLabel = (VpTextView)mapBindings[9];
        this.frauRadioButton = (RadioButton)mapBindings[7];
        this.herrRadioButton = (RadioButton)mapBindings[6];
        this.lastnameEditText = (VpEditText)mapBindings[13];
        this.lastnameError = (VpTextView)mapBindings[14];
        this.lastnameLabel = (VpTextView)mapBindings[12];
        this.passwordEditText = (VpEditText)mapBindings[25];
        this.passwordError = (VpTextView)mapBindings[27];
        this.passwordLabel = (VpTextView)mapBindings[23];
        this.passwordStrength = (VpTextView)mapBindings[28];
        this.phoneEditText = (VpEditText)mapBindings[17];
        this.phoneError = (VpTextView)mapBindings[18];
        this.phoneLabel = (VpTextView)mapBindings[15];
        this.privacyContainer = (RelativeLayout)mapBindings[29];
        this.privacyError = (VpTextView)mapBindings[32];
        this.privacyRadioButton = (RadioButton)mapBindings[30];
        this.privacyText = (VpTextView)mapBindings[31];
        this.registerButton = (VpButton)mapBindings[33];
        this.registrationEmailInfo = (ImageView)mapBindings[20];
        this.registrationPasswordInfo = (ImageView)mapBindings[24];
        this.registrationPhoneInfo = (ImageView)mapBindings[16];
        this.registrationShowPassword = (ImageButton)mapBindings[26];
        this.titleError = (VpTextView)mapBindings[8];
        this.titleLabel = (VpTextView)mapBindings[4];
        this.titleRadioGroup = (RadioGroup)mapBindings[5];
        (this.mboundView0 = (ScrollView)mapBindings[0]).setTag((Object)null);
        // Slots 1 to 3 hold the only views that executeBindings updates. They were reached through
        // binding tags rather than ids, and each tag is cleared once the view is taken.
        this.helperEditText = (VpEditText)mapBindings[2];
        this.helperEditText.setTag((Object)null);
        this.helperTextOne = (VpTextView)mapBindings[3];
        this.helperTextOne.setTag((Object)null);
        this.helperTextTwo = (VpTextView)mapBindings[1];
        this.helperTextTwo.setTag((Object)null);
        this.setRootTag(view);
        // Leaves the flags at 2, so the first pass runs the helper adapters before any Country is
        // set; they then receive null.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either bit, 0x1 or 0x2, counts as pending.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            // Copy and clear happen together. A setListItem during the adapter calls sets 0x1
            // again and gets a pass of its own.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reads the field into a local once, so all three views receive the same Country even if
        // setListItem runs in between.
        final Country mListItem = this.mListItem;
        // Example: after invalidateAll the flags are 2, and 2 & 3 is 2; after setListItem on a
        // clean binding they are 1. Either way the adapters run, and only zero skips them.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // The same Country, possibly null, goes to each of the three helper views in turn.
            BindingAdapters.bindGoneIfFrance(this.helperEditText, mListItem);
            BindingAdapters.bindGoneIfFrance(this.helperTextOne, mListItem);
            BindingAdapters.bindGoneIfFrance(this.helperTextTwo, mListItem);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, so a pending 0x1 becomes 0x2, which the 0x3 mask still
            // covers.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @android.support.annotation.NonNull
    public static FragmentRegisterBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRegisterBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater, @android.support.annotation.Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then validates and wraps the view through bind.
        return bind(layoutInflater.inflate(R.layout.fragment_register, (ViewGroup)null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentRegisterBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater, @android.support.annotation.Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRegisterBinding inflate(@android.support.annotation.NonNull final LayoutInflater layoutInflater, @android.support.annotation.Nullable final ViewGroup viewGroup, final boolean attachToParent, @android.support.annotation.Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, honouring the parent and the
        // attach flag.
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_register, viewGroup, attachToParent, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentRegisterBinding bind(@android.support.annotation.NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentRegisterBinding bind(@android.support.annotation.NonNull final View view, @android.support.annotation.Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_register_0, otherwise this throws with the
        // tag it found.
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterBinding(bindingComponent, view);
    }

    @android.support.annotation.Nullable
    public Country getListItem() {
        // Returns the last value given to setListItem or setVariable, or null before either is
        // called.
        return this.mListItem;
    }

    public void setListItem(@android.support.annotation.Nullable final Country mListItem) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mListItem = mListItem;
        synchronized (this) {
            // Marks the listItem bit so the next executeBindings reruns the helper adapters.
            this.mDirtyFlags |= 0x1L;
        }
        // Tells observers that property id 1 changed, then schedules the rebind.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.title_label, 4);
        // Ids fill slots 4 through 33 in layout order, each slot matching the cast in the
        // constructor. For example, privacy_text1 at 31 becomes privacyText.
        FragmentRegisterBinding.sViewsWithIds.put(R.id.title_radio_group, 5);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.herr_radio_button, 6);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.frau_radio_button, 7);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.title_error, 8);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.firstname_label, 9);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.firstname_edittext, 10);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.firstname_error, 11);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.lastname_label, 12);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.lastname_edittext, 13);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.lastname_error, 14);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.phone_label, 15);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.registration_phone_info, 16);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.phone_edittext, 17);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.phone_error, 18);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.email_label, 19);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.registration_email_info, 20);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.email_edittext, 21);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.email_error, 22);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.password_label, 23);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.registration_password_info, 24);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.password_edittext, 25);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.registration_show_password, 26);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.password_error, 27);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.password_strength, 28);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.privacy_container, 29);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.privacy_radio_button, 30);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.privacy_text1, 31);
        FragmentRegisterBinding.sViewsWithIds.put(R.id.privacy_error, 32);
        // register_button takes the last slot, 33, so the size 34 passed to mapBindings covers
        // indexes 0 to 33.
        FragmentRegisterBinding.sViewsWithIds.put(R.id.register_button, 33);
    }
}
