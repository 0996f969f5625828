/*
 * Shows a static password-information screen inside an AccountActivity, with the toolbar title
 * taken from a string resource. While attached, the fragment registers itself as the activity's
 * back handler and keeps the attaching context as its navigation host. onEnterForeground asks that
 * host to go back. onDetach undoes both steps.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentRegistrationPasswordInfoBinding;
import com.dratarel.vplidl.view.activities.AccountActivity;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;

public class PasswordInfoFragment extends BaseFragment implements SheetItemListener {
    public static final String FRAGMENT_TAG = "com.dratarel.vplidl.view.c.p";
    private FragmentRegistrationPasswordInfoBinding binding;
    private PasswordInfoHost host;

    public static PasswordInfoFragment newInstance() {
        return new PasswordInfoFragment();
    }

    @Override
    public void onEnterForeground() {
        if (null != host) {
            host.goBack();
        }
    }


    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The back handler is set before the host cast, so a context that fails the cast still
        // leaves this fragment registered.
        getBaseActivity().setBackHandler(this);
        // Throws ClassCastException unless the attaching activity implements PasswordInfoHost.
        host = (PasswordInfoHost) context;
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_password_info, container, false);
        // Both casts require the hosting activity to be an AccountActivity.
        setupTitleToolbar((AccountActivity)getActivity(), ((AccountActivity)getActivity()).getToolbar(), getString(R.string.info_password_title));
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        getBaseActivity().clearBackHandler();
        super.onDetach();
        // Cleared after detach, so a later onEnterForeground call does nothing instead of
        // navigating.
        host = null;
    }

    public interface PasswordInfoHost extends FragmentNavigationHost {
    }
}
