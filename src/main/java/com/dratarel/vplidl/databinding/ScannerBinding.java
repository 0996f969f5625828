/*
 * Holds typed references to the views of the scanner layout and binds no data to them. There are
 * no variables, invalidateAll sets a single flag, and executeBindings only clears it. The
 * constructor maps seven slots, with the root at 0 and six views found by resource id at 1 to 6.
 * The static inflate and bind methods create instances after checking the root's tag.
 */
package com.dratarel.vplidl.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;

public class ScannerBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Each resource id is paired with the slot its view takes in the mapBindings array:
        // statusView 1, enterCodeContainer 2, lightButton 3, lightText 4, enterCodeButton 5,
        // progressBar 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scanner_status_view, 1);
        sViewsWithIds.put(R.id.scanner_enter_code_container, 2);
        sViewsWithIds.put(R.id.scanner_light, 3);
        sViewsWithIds.put(R.id.scanner_light_text, 4);
        sViewsWithIds.put(R.id.scanner_enter_code, 5);
        sViewsWithIds.put(R.id.scanner_progress, 6);
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x1, the only bit this
     * class uses.
     */
    private long dirtyFlags = -1;


    public final @android.support.annotation.NonNull
    ImageButton enterCodeButton;
    public final @android.support.annotation.NonNull
    LinearLayout enterCodeContainer;
    public final @android.support.annotation.NonNull
    ImageButton lightButton;
    public final @android.support.annotation.NonNull
    VpTextView lightText;
    public final @android.support.annotation.NonNull
    ProgressBar progressBar;
    public final @android.support.annotation.NonNull
    VpTextView statusView;
    /**
     * Private, and used only in the constructor to clear its tag; callers reach the root through
     * the base class.
     */
    private final @android.support.annotation.NonNull
    RelativeLayout rootLayout;

    public ScannerBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids above. The casts below must match the view types
        // in the layout, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.enterCodeButton = (ImageButton) bindings[5];
        this.enterCodeContainer = (LinearLayout) bindings[2];
        this.lightButton = (ImageButton) bindings[3];
        this.lightText = (VpTextView) bindings[4];
        this.progressBar = (ProgressBar) bindings[6];
        this.statusView = (VpTextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting this flag makes hasPendingBindings report true until the next
                // executeBindings pass.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // No variables exist here, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero was passed as the field count to the base constructor, so there is no watched field
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // nothing is bound in this layout, only the pending flags are cleared
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static @android.support.annotation.NonNull
    ScannerBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static @android.support.annotation.NonNull
    ScannerBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the scanner layout into root through DataBindingUtil with the given component.
        return (ScannerBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dratarel.vplidl.R.layout.scanner, root, attachToRoot, bindingComponent);
    }
    public static @android.support.annotation.NonNull
    ScannerBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static @android.support.annotation.NonNull
    ScannerBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the view is inflated detached and then passed through bind, which checks
        // its tag.
        return bind(inflater.inflate(com.dratarel.vplidl.R.layout.scanner, null, false), bindingComponent);
    }
    public static @android.support.annotation.NonNull
    ScannerBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static @android.support.annotation.NonNull
    ScannerBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/scanner_0 is accepted; anything else, null included, throws
        // RuntimeException.
        if (!"layout/scanner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ScannerBinding(bindingComponent, view);
    }
}
