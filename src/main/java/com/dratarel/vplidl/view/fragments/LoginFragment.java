/*
 * Signs a user in from the account screen. The hosting activity must implement LoginHost, or the
 * cast in onAttach fails. onViewCreated creates the LoginPresenter and registers this fragment as
 * its view. The login button checks e-mail and password locally and calls presenter.login only
 * when both pass. The presenter answers through the LoginView callbacks, which update the error
 * labels or forward to the host. The host is cleared on detach, so every host call is guarded by a
 * null check.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.modelmodule.util.InputValidator;
import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentLoginBinding;
import com.dratarel.vplidl.presenter.LoginPresenter;
import com.dratarel.vplidl.view.activities.AccountActivity;
import com.dratarel.wsmodule.models.InvalidInputError;
import com.dratarel.wsmodule.models.InvalidInputs;

/**
 * Login form of the account screen: e-mail and password are checked before LoginPresenter signs
 * in; register opens RegistrationFragment.
 */
public class LoginFragment extends BaseFragment implements LoginPresenter.LoginView {
    public static final String FRAGMENT_TAG = LoginFragment.class.getCanonicalName();

    private FragmentLoginBinding binding;
    private LoginPresenter presenter;
    private LoginHost host;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the activity does not implement LoginHost.
        host = (LoginHost) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once this is cleared, presenter callbacks that arrive after detach do not reach the old
        // activity.
        host = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        // The activity is cast to AccountActivity, so this fragment only works inside that screen.
        setupTitleToolbar((AccountActivity) getActivity(), ((AccountActivity) getActivity()).getToolbar(), getString(R.string.main_login_title));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new LoginPresenter(getContext());
        presenter.setView(this);
        // Both error labels start hidden. They are shown only by a failed click or by a presenter
        // reply.
        binding.emailError.setVisibility(View.GONE);
        binding.passwordError.setVisibility(View.GONE);
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The e-mail is trimmed but the password is not, so spaces in a password are sent
                // as typed.
                String email = binding.emailEdit.getText().toString().trim();
                String password = binding.passwordEdit.getText().toString();
                InvalidInputs emailInputs = InputValidator.validateEmail(email);
                // Only the first validation error picks the text. For example, an empty field
                // gives EMPTY and the missing-mail message, while a non-empty invalid address
                // gives the other message.
                binding.emailError.setVisibility(emailInputs.isEmpty() ? View.GONE : View.VISIBLE);
                if (!emailInputs.isEmpty()) {
                    binding.emailError.setText(getString(emailInputs.get(0).getType() == InvalidInputError.EMPTY
                            ? R.string.registration_missing_mail : R.string.registration_missing_mail_x));
                }
                boolean noPassword = StringUtils.isNullOrEmpty(password);
                binding.passwordError.setVisibility(noPassword ? View.VISIBLE : View.GONE);
                // The text is set on every click, even while the label is hidden. This replaces
                // any invalid-credentials text left by showInvalidCredentials.
                binding.passwordError.setText(getString(R.string.registration_missing_password));
                // Both checks run before this test, so one click updates both labels at once.
                if (emailInputs.isEmpty() && !noPassword) {
                    presenter.login(email, password);
                }
            }
        });
        binding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (host != null) {
                    // Uses pushFragment, which swaps in the registration form without adding a
                    // back stack entry.
                    host.pushFragment(RegistrationFragment.newInstance(null, null, false, null), RegistrationFragment.FRAGMENT_TAG);
                }
            }
        });
        binding.forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link's visible text is what is passed to the presenter, which replies
                // through showPage.
                presenter.loadPage(binding.forgotPassword.getText().toString());
            }
        });
    }

    @Override
    public void showPage(String name, String data) {
        if (host != null) {
            // The page name becomes the title and the data becomes the url of the in-app web view.
            host.showDialog(name, data);
        }
    }

    @Override
    public void showInvalidCredentials() {
        // A rejected login reuses the password error label rather than showing a dialog.
        binding.passwordError.setVisibility(View.VISIBLE);
        binding.passwordError.setText(getString(R.string.login_invalid_credentials));
    }

    @Override
    public void showAccountLocked() {
        showAlert(getString(R.string.information), getString(R.string.login_account_locked));
    }

    @Override
    public void onLoginSuccess() {
        if (host != null) {
            host.onLoginClosed();
        }
    }

    /**
     * Contract the hosting activity fulfils: navigation, plus a callback once login has succeeded.
     */
    public interface LoginHost extends FragmentNavigationHost {
        void onLoginClosed();
    }
}
