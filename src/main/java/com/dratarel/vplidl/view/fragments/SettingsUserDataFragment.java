/*
 * Settings page that shows the user's name and e-mail, offers logout, and, for registered users
 * only, an entry that loads a document. onViewCreated creates a SettingsPresenter with this
 * fragment as its view, and setupListeners then asks it for registration options and wires the
 * buttons. The view callbacks fill the name and e-mail labels or pass a document on to the host.
 * The host context must implement SettingsFragment.SettingsLogoutListener. It is cast in onAttach,
 * receives logout, back and dialog requests, and is cleared in onDetach.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.uicomponents.listeners.StateListenerAdapter;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.presenter.SettingsPresenter;
import com.dratarel.vplidl.databinding.FragmentSettingsUserDataBinding;
import com.dratarel.vplidl.view.activities.BaseActivity;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.activities.TutorialActivity;
import com.dratarel.vplidl.view.dialogs.DialogHelper;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;
import com.dratarel.wsmodule.core.ApplicationInfo;

public class SettingsUserDataFragment extends BaseFragment implements SettingsPresenter.SettingsView, View.OnClickListener, SheetItemListener {

    public static final String FRAGMENT_TAG = "com.dratarel.vplidl.view.c.aa";

    /**
     * Created in onViewCreated, so it is null until the view exists; setupListeners and onClick
     * depend on that order.
     */
    private SettingsPresenter presenter;

    private FragmentSettingsUserDataBinding binding;

    /**
     * Host callback taken from the attaching context in onAttach and set to null in onDetach; the
     * logout and back paths check it for null before use.
     */
    private SettingsFragment.SettingsLogoutListener listener;

    /**
     * No arguments bundle is set; everything shown is loaded through the presenter once the view
     * exists.
     */
    public static SettingsUserDataFragment newInstance() {
        return new SettingsUserDataFragment();
    }

    /**
     * Called from onViewCreated only after the presenter is bound, because its first step asks the
     * presenter for registration options.
     */
    private void setupListeners() {
        presenter.loadRegistrationOptions();
        binding.settingsLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout first asks for confirmation. Only onStart of the StateListenerAdapter is
                // overridden, and it forwards the logout request to the host if one is attached.
                DialogHelper.showTwoButtonDialog(
                        getContext(),
                        getString(R.string.information),
                        getString(R.string.settings_logout_message),
                        getString(R.string.no),
                        getString(R.string.yes),
                        true,
                        new StateListenerAdapter() {
                            @Override
                            public void onStart() {
                                if (listener != null)
                                    listener.onLogoutRequested();
                            }
                        });
            }
        });

        // Only registered users may change their user data
        if (ApplicationInfo.isUserRegistered(getContext())) {
            // The fragment handles the click itself in onClick, which dispatches on the view id.
            binding.settingsChangeUserData.setOnClickListener(this);
        } else {
            // GONE rather than INVISIBLE, so the hidden entry takes no space in the layout.
            binding.settingsChangeUserData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEnterForeground() {
        // Coming back to the foreground leaves this page by asking the host to go back.
        if (listener != null)
            listener.goBack();
    }

    @Override
    public void showUserDetails(String firstName, String email) {
        binding.userName.setText(firstName);
        binding.userEmail.setText(email);
    }

    @Override
    public void showDocument(String filename, String url) {
        // Hands the document's file name and url to the host, which shows them in a dialog.
        listener.showDialog(filename, url);
    }

    // =================================================
    // Android
    // =================================================

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement SettingsLogoutListener.
        listener = (SettingsFragment.SettingsLogoutListener) context;
        // Makes this fragment the activity's back handler; onDetach removes it again.
        getBaseActivity().setBackHandler(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.settings_change_user_data:
                // The file name is read from a string resource, so it can differ per locale.
                String filename = getString(R.string.settings_change_userdata);

                presenter.loadTermsAndConditions(filename);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_user_data, container, false);

        // The title toolbar is set only under MainActivity or TutorialActivity; under any other
        // host activity stays null and the toolbar is left as it is.
        BaseActivity activity = null;
        if (getActivity() instanceof MainActivity)
            activity = (MainActivity) getActivity();
        else if (getActivity() instanceof TutorialActivity)
            activity = (TutorialActivity) getActivity();
        if (activity != null)
            setupTitleToolbar(activity, activity.getToolbar(), getString(R.string.settings_user_data_title));

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Undoes the back-handler registration from onAttach; the listener is dropped after super
        // so no later callback reaches a detached host.
        getBaseActivity().clearBackHandler();
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new presenter is created each time the view is created, and it is bound to this view
        // before setupListeners uses it.
        presenter = new SettingsPresenter(getContext());
        presenter.setView(this);

        setupListeners();
    }
}
