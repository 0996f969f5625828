/*
 * inflate and bind create the binding. Only a view carrying this layout's tag is accepted.
 * setCountry or setVariable(1, ...) stores the country, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later takes and clears the flags under the lock and pushes the flag image and
 * name into the views. The constructor calls invalidateAll, so a first pass always runs, though it
 * changes nothing while country is null.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.view.binding.BindingAdapters;

/**
 * Binds list_item_country (one country of the first-run selection: its flag and name). Slot 0 is
 * the root, then the views with ids. Dirty bits: 0x1 country, 0x2 rebinds everything.
 */
public class CountryItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView flagImage;
    @NonNull
    public final VpTextView nameText;
    private long mDirtyFlags;

    @Nullable
    private Country country;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the array that mapBindings fills; slot 0 is the root.
        sViewsWithIds.put(R.id.country_flag, 1);
        sViewsWithIds.put(R.id.country_name, 2);
    }

    public CountryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the flag and the name.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // All bits set; invalidateAll right after narrows this to 0x2.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag then ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        this.flagImage = (ImageView) bindings[1];
        this.nameText = (VpTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no parent layout params apply and the view is not
        // attached.
        return bind(inflater.inflate(R.layout.list_item_country, null, false), bindingComponent);
    }

    @NonNull
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CountryItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_country, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CountryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CountryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other view is refused with a RuntimeException naming the tag it has.
        if (!"layout/list_item_country_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CountryItemBinding(bindingComponent, view);
    }

    @Nullable
    public Country getCountry() {
        return this.country;
    }

    public void setCountry(@Nullable Country country) {
        this.country = country;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 1 is BR.country; observers of that property are notified before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 (BR.country) is known; any other id returns false and changes nothing.
        if (1 == variableId) {
            setCountry((Country) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setCountry during this pass sets a
        // fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Country country = this.country;
        // 0x3 matches either bit; with a null country the views keep their content.
        if ((dirtyFlags & 0x3L) != 0 && country != null) {
            BindingAdapters.bindResId(this.flagImage, country.getFlagRes());
            this.nameText.setText(country.getNameRes());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so a pending 0x1 is dropped, but 0x2 rebinds the country anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
