/*
 * Shows the email and phone number of a pending registration for the user to confirm, then sends
 * it through a RegistrationPresenter and routes the result. The user, password and new-user flag
 * come in through newInstance. The presenter registers the user, and all three are handed back to
 * RegistrationFragment when the user edits or the presenter reports invalid inputs. onAttach casts
 * the host to Listener and registers this fragment as back handler, and onDetach undoes both. A
 * successful send ends the flow via onRegistrationClosed, while onEnterForeground pushes the login
 * screen.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentRegisterConfirmationBinding;
import com.dratarel.vplidl.presenter.RegistrationPresenter;
import com.dratarel.vplidl.view.activities.AccountActivity;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;
import com.dratarel.wsmodule.models.InvalidInputs;
import com.dratarel.wsmodule.models.User;

public class RegisterConfirmationFragment extends BaseFragment implements RegistrationPresenter.RegistrationView, SheetItemListener {
    public static final String FRAGMENT_TAG = "com.dratarel.vplidl.view.c.n";

    private FragmentRegisterConfirmationBinding binding;

    private User user;
    /**
     * Not sent here; kept only so RegistrationFragment can be reopened with it.
     */
    private String password;
    private boolean isNewUser;

    private Listener listener;

    public static RegisterConfirmationFragment newInstance(User user, String password, boolean isNewUser) {
        RegisterConfirmationFragment f = new RegisterConfirmationFragment();
        f.setUser(user);
        f.setPassword(password);
        f.setNewUser(isNewUser);
        return f;
    }

    @Override
    public void onEnterForeground() {
        if(listener != null) listener.pushFragment(LoginFragment.newInstance(), LoginFragment.FRAGMENT_TAG);
    }

    @Override
    public void showInvalidInputs(InvalidInputs invalidInputs) {
        if(listener != null) {
            listener.pushFragment(RegistrationFragment.newInstance(user, password, isNewUser, invalidInputs), RegistrationFragment.FRAGMENT_TAG);
        }
    }

    @Override
    public void showCheckResult(String result, String message) {
    }

    @Override
    public void showRegistrationSent(String email) {
        if(listener != null) {
            listener.onRegistrationClosed();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement Listener.
        listener = (Listener)context;
        getBaseActivity().setBackHandler(this);
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_confirmation, container, false);

        // Assumes the host is an AccountActivity.
        setupTitleToolbar(((AccountActivity)getActivity()), ((AccountActivity)getActivity()).getToolbar(), getString(R.string.registration_successful_title));

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        getBaseActivity().clearBackHandler();
        super.onDetach();
        // Nulling the listener makes later presenter callbacks no-ops through their null checks.
        listener = null;
    }

    private RegistrationPresenter presenter;

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built per view, so a register call is possible only after the view exists.
        presenter = new RegistrationPresenter(getContext());
        presenter.setView(this);

        // user must be set through newInstance before this point, or getEmail throws
        // NullPointerException.
        binding.emailText.setText(user.getEmail());
        binding.phoneText.setText(user.getPhoneNumber());

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.register(user);
            }
        });

        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing null for invalid inputs opens the form for plain editing, with no error
                // state.
                if(listener != null) listener.pushFragment(RegistrationFragment.newInstance(user, password, isNewUser, null), RegistrationFragment.FRAGMENT_TAG);
            }
        });
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public interface Listener extends FragmentHost {
        void onRegistrationClosed();
    }
}
