/*
 * Settings screen that fills its rows from a data-bound layout and sends each row click to the
 * host activity, the presenter or an external intent; it also runs logout and a full app reset.
 * Newsletters come in through the arguments set by newInstance and are read in onCreateView, and
 * their unread count is worked out again against AppStoreImpl on every resume. The host activity
 * must implement SettingsCallbacks; it is stored in onAttach and cleared in onDetach, so the click
 * paths check it for null. The presenter is created in onViewCreated before bindListeners first
 * attaches the handlers that use it.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.dratarel.modelmodule.session.Session;
import com.dratarel.modelmodule.image.ImageDownloader;
import com.dratarel.modelmodule.notification.NotificationPreferences;
import com.dratarel.uicomponents.listeners.StateListenerAdapter;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.SettingsBinding;
import com.dratarel.vplidl.model.cart.AppResetEvent;
import com.dratarel.vplidl.model.cart.CartResetEvent;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners;
import com.dratarel.vplidl.model.selfscan2.SelfScanModel;
import com.dratarel.vplidl.model.selfscan2.SelfScanService;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.presenter.SettingsPresenter;
import com.dratarel.vplidl.view.activities.CountrySelectionActivity;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.dialogs.DialogHelper;
import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import mimetec.com.xmldatalogger.logging.UsageEventType;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link SettingsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener,
        SettingsPresenter.SettingsView {


    private static final String NEWSLETTERS = "newsletters";
    private static final String NEWSLETTERS_COUNT = "newslettersCount";
    public static final String FRAGMENT_TAG = "com.dratarel.vplidl.view.c.z";
    /**
     * The host activity; set in onAttach and null after onDetach.
     */
    private SettingsCallbacks listener;
    private Newsletters newsletters;
    /**
     * Taken from the arguments in onCreateView, but replaced by countUnread on every onResume.
     */
    private int newslettersCount;
    private SettingsBinding binding;
    private SettingsPresenter presenter;

    public interface SettingsLogoutListener extends FragmentHost {
        void onLogoutRequested();
    }

    public interface SettingsCallbacks extends SettingsLogoutListener {
        void showNewsletters(Newsletters newsletters);

        void openTutorial();

        void showRegistration();
    }

    /**
     * Counts the newsletters for which AppStoreImpl.hasNewsletter is false, so 3 received with 1
     * stored gives 2; null input gives 0.
     */
    private int countUnread(Newsletters newsletters) {
        int count = 0;
        if (newsletters != null) {
            for (Newsletter n : newsletters) {
                if (!AppStoreImpl.getInstance(getContext()).hasNewsletter(n)) {
                    count++;
                }
            }
        }

        return count;
    }

    public SettingsFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SettingsFragment.
     */
    public static SettingsFragment newInstance(Newsletters newsletters, int newsCount) {
        // The newsletters are stored as a Serializable, and onCreateView accepts them back either
        // as Newsletters or as a plain ArrayList.
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putSerializable(NEWSLETTERS, newsletters);
        args.putInt(NEWSLETTERS_COUNT, newsCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies each element, in order, into a new Newsletters; list must not be null.
     */
    private Newsletters toNewsletters(ArrayList<Newsletter> list) {
        Newsletters newsletters = new Newsletters();
        for (int i = 0, size = list.size(); i < size; i++) {
            newsletters.add(list.get(i));
        }
        return newsletters;
    }

    @Override
    public void showUserDetails(String firstName, String email) {
    }

    @Override
    public void showDocument(String title, String url) {
        listener.showDialog(title, url);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement SettingsCallbacks.
        listener = (SettingsCallbacks) context;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.settings_usr_data:
                if (listener != null) {
                    // Registered users get the user data fragment; everyone else is sent to page
                    // index 2 of the host.
                    if (ApplicationInfo.isUserRegistered(getContext())) {
                        listener.replaceFragment(SettingsUserDataFragment.newInstance(), SettingsUserDataFragment.FRAGMENT_TAG);
                    } else {
                        listener.showPageIndex(2, null);
                    }

                }

                break;
            case R.id.settings_feedback:
                // The feedback URL resource depends on the country of the region currently
                // selected.
                Country c = Country.fromCode(PreferenceSettings.getInstance(getContext()).getSelectedRegion());
                // Log usage event
                presenter.logXmlEvent(UsageEventType.MENU_CUSTOMER_SUPPORT_CLICK, null, null);

                if(listener != null) {
                    listener.showDialog(getString(R.string.settings_feedback), getString(c.getFeedbackUrlRes()));
                }

                break;
            case R.id.settings_impressum:
                presenter.loadPrivacyPolicy(getString(R.string.settings_imprint));
                presenter.logXmlEvent(UsageEventType.MENU_IMPRINT_CLICK, null, null);
                break;
            case R.id.settings_tutorial:
                if (listener != null) {
                    listener.openTutorial();
                }
                break;
            case R.id.settings_news:
                if (listener != null) {
                    listener.showNewsletters(newsletters);
                }
                break;
            case R.id.settings_app_recommended:
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(ShareBottomSheetDialog.newInstance(ShareBottomSheetDialog.ShareType.TEXT),
                                "bottom_sheet_share_fragment")
                        .commit();
                break;
            case R.id.settings_app_rating:
                // The store link is the configured base URL with this app's package name added to
                // the end.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_store_url) + getContext().getPackageName()));
                startActivity(intent);
                break;

            case R.id.settings_facebook:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.facebook_url)));
                startActivity(intent);
                break;
            case R.id.settings_twitter:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.twitter_url)));
                startActivity(intent);
                break;
            case R.id.settings_youtube:
                // Tries the YouTube app scheme first; if no activity can handle it, it falls back
                // to the web URL of the same video.
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://kIjz9f9RLnw"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtube.com/watch?v=kIjz9f9RLnw"));
                    startActivity(intent);
                }

                break;
            case R.id.logout:
                // Logout runs only from the dialog's callback, and the host carries it out through
                // onLogoutRequested.
                DialogHelper.showTwoButtonDialog(getContext(),
                        getString(R.string.information),
                        getString(R.string.settings_logout_message),
                        getString(R.string.no),
                        getString(R.string.yes),
                        true,
                        new StateListenerAdapter() {
                            @Override
                            public void onStart() {
                                // call logout here
                                if (listener != null) {
                                    listener.onLogoutRequested();
                                }
                            }
                        }
                );

                break;
            case R.id.reset_app: {
                DialogHelper.showTwoButtonDialog(getContext(),
                        getString(R.string.settings_reset_title),
                        getString(R.string.settings_reset_message),
                        getString(R.string.abort),
                        getString(R.string.settings_reset_yes_title),
                        true,
                        new StateListenerAdapter() {
                            @Override
                            public void onStart() {
                                // The progress dialog shown here is hidden by resetApp after its
                                // delay; handleLogout first cancels any open self-scan
                                // transaction.
                                showProgressDialog();

                                handleLogout();
                            }
                        }
                );
                break;
            }
            case R.id.settings_region_selection:
                intent = CountrySelectionActivity.createIntent(getContext());
                startActivity(intent);
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
                    Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);

        setupTitleToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), getString(R.string.settings_title));

        // The arguments may be missing; in that case newsletters stays null and the badge count
        // later works out to 0.
        if (getArguments() != null && getArguments().containsKey(NEWSLETTERS)) {

            if (getArguments().getSerializable(NEWSLETTERS) instanceof Newsletters) {
                newsletters = (Newsletters) getArguments().getSerializable(NEWSLETTERS);
            } else if (getArguments().getSerializable(NEWSLETTERS) instanceof ArrayList) {

                // A plain ArrayList is accepted as well and copied into a Newsletters.
                ArrayList<Newsletter> arr = (ArrayList<Newsletter>) getArguments().getSerializable(NEWSLETTERS);
                newsletters = toNewsletters(arr);
            }

            newslettersCount = getArguments().getInt(NEWSLETTERS_COUNT);
        }

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Worked out again on every resume so that newsletters read elsewhere drop out of the
        // badge.
        newslettersCount = countUnread(newsletters);
        if (newslettersCount > 0) {
            binding.newsItemCount.setVisibility(View.VISIBLE);
            binding.newsItemCount.setText(String.valueOf(countUnread(newsletters)));
        } else {
            binding.newsItemCount.setVisibility(View.GONE);
        }
        // Attaches the listeners again and refreshes the push switch, the version text and the
        // logout visibility each time the screen resumes.
        bindListeners();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new SettingsPresenter(getContext());
        presenter.setView(this);
        // The binding's logged-in flag depends on whether any newsletters were passed in.
        binding.setLoggedIn(newsletters != null && newsletters.size() > 0);
        bindListeners();
    }

    private void bindListeners() {
        binding.newsRow.setOnClickListener(this);
        binding.usrDataRow.setOnClickListener(this);
        binding.tutorialRow.setOnClickListener(this);
        binding.feedbackRow.setOnClickListener(this);
        binding.appRatingRow.setOnClickListener(this);
        binding.appRecommendedRow.setOnClickListener(this);
        binding.impressumRow.setOnClickListener(this);
        binding.twitterButton.setOnClickListener(this);
        binding.facebookButton.setOnClickListener(this);
        binding.youtubeButton.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);
        binding.resetAppButton.setOnClickListener(this);
        binding.regionRow.setOnClickListener(this);



        // Removing the listener first stops setChecked from firing the toggle handler while the
        // switch is refreshed from preferences.
        binding.pushSwitch.setOnCheckedChangeListener(null);
        binding.pushSwitch.setChecked(PreferenceSettings.getInstance(getContext()).isPushNotificationEnabled());

        binding.pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new value is the inverse of the stored preference rather than isChecked;
                // because the switch was just synced to that preference, a user toggle gives the
                // same value as isChecked.
                boolean isCheckedChanged = !PreferenceSettings.getInstance(getContext()).isPushNotificationEnabled();
                PreferenceSettings.getInstance(getContext()).setPushNotificationEnabled(isCheckedChanged);

                // Turning pushes off clears the presenter's first-run flag; turning them on sends
                // the push token again.
                if (!isCheckedChanged) {
                    presenter.clearFirstRunFlag();
                } else {
                    presenter.sendPushToken(NotificationPreferences.getInstance(getContext()));
                }
            }
        });

        binding.versionText.setText(presenter.getVersionText());
        // The logout button is shown only to registered users.
        binding.logoutButton.setVisibility(ApplicationInfo.isUserRegistered(getContext()) ? View.VISIBLE : View.GONE);
    }


    private void handleLogout() {

        // A stored park number marks an open self-scan session; it is cleared, the cart reset
        // event is posted and the transaction is cancelled before the reset.
        if (PreferenceSettings.getInstance(getContext()).getSelfscanParkNumber() != null) {
            PreferenceSettings.getInstance(getContext()).setSelfscanParkNumber(null);
            PreferenceSettings.getInstance(getContext()).setFraudControlPrevTransaction(false);

            EventBus.getDefault().post(new CartResetEvent());
            // resetApp runs on both success and error, so a failed cancel does not stop the reset.
            SelfScanService.cancelTransaction2(null, new SelfScanListeners.CloseListener() {
                @Override
                public void onSuccess() {
                    resetApp();
                }

                @Override
                public void onError() {
                    resetApp();
                }
            });
        } else
            resetApp();
    }

    private void resetApp() {

        // Clears, in this order, the preferences, the local store, the SDK cache and state, the
        // image cache, the session and the self-scan model.
        PreferenceSettings.getInstance(getContext()).reset();
        AppStoreImpl.getInstance(getContext()).clearAll();
        ApplicationInfo.cleanSDKCache(getContext());
        ApplicationInfo.resetSDK(getContext());
        ImageDownloader.getInstance(getContext()).clearCache();
        Session.getInstance().reset();
        SelfScanModel.getInstance().reset(getContext());


        // After 800 ms the progress dialog is hidden and AppResetEvent is posted; the Handler uses
        // the looper of the thread that calls resetApp.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
                EventBus.getDefault().post(new AppResetEvent());
            }
        }, 800);

    }
}
