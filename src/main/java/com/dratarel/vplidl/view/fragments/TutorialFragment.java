/*
 * Renders one page of a five-page tutorial, chosen by the position given to newInstance (0 to 4).
 * Each page sets an image from the selected region's Country, a title, a subtitle and the action
 * button. The host, cast to TutorialCallbacks in onAttach, drives the paging, and the fragment
 * also registers as the activity's location listener and back handler. Page 2 follows location
 * state, both from LocationProvider when the view is built and from onPermissionResult later. Page
 * 4's button and onEnterForeground both end the tutorial: they store that it was shown and finish
 * the activity.
 */
package com.dratarel.vplidl.view.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.Status;
import com.dratarel.modelmodule.util.LocationProvider;
import com.dratarel.uicomponents.textviews.CustomTypeFaceSpan;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentTutorialBinding;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.activities.LocationPermissionListener;
import com.dratarel.vplidl.view.activities.TutorialActivity;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;
import com.dratarel.wsmodule.core.ApplicationInfo;

/**
 * tutorial fragment
 */
public class TutorialFragment extends BaseFragment implements LocationPermissionListener, SheetItemListener {
    private static final String POSITION_KEY = "position_key";

    private FragmentTutorialBinding binding;
    /**
     * Page index; it is set only through newInstance and is not put into the arguments.
     */
    private int position;
    private TutorialCallbacks callbacks;

    public static TutorialFragment newInstance(int position) {
        TutorialFragment fragment = new TutorialFragment();
        fragment.setPosition(position);
        return fragment;
    }

    /**
     * True only when both fine and coarse location are granted.
     */
    private static boolean hasLocationPermission(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onEnterForeground() {
        // Only while attached: marks the tutorial shown and finishes the activity, as page 4's
        // done button does.
        if (callbacks != null) {
            PreferenceSettings.getInstance(getContext()).setTutorialShown(true);
            getActivity().finish();
        }
    }

    /**
     * called if permission results are received
     */
    @Override
    public void onPermissionResult(boolean hasPermission) {
        // Only page 2 reacts. A grant hides the button and shows the active container; a denial
        // shows the button with the step 3 title and hides that container.
        if (position == 2) {
            if (hasPermission) {
                binding.button.setVisibility(View.GONE);
                binding.locationActiveContainer.setVisibility(View.VISIBLE);
            } else {
                binding.button.setVisibility(View.VISIBLE);
                binding.locationActiveContainer.setVisibility(View.GONE);
                binding.button.setText(getString(R.string.tutorial_step3_button_title));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement TutorialCallbacks; this fragment also registers as the
        // activity's location listener and back handler (cleared in onDetach).
        callbacks = (TutorialCallbacks) context;
        getBaseActivity().setLocationListener(this);
        getBaseActivity().setBackHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, container, false);

        setupTitleToolbar((TutorialActivity)getActivity(), ((TutorialActivity) getActivity()).getToolbar(), getString(R.string.tutorial_title));

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Undoes the back handler registration from onAttach; callbacks is nulled after the
        // superclass detach.
        getBaseActivity().clearBackHandler();
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The Country for the stored region code supplies every page's image resource.
        Country country = Country.fromCode(PreferenceSettings.getInstance(getContext()).getSelectedRegion());

        switch (position) {
            case 0: {
                binding.image.setImageDrawable(ContextCompat.getDrawable(getContext(), country.getTutorialStep1Res()));
                binding.title.setText(getString(R.string.tutorial_step1_title));
                String wifiHint = getString(R.string.tutorial_step1_wifi_helper);
                SpannableString text = new SpannableString(getString(R.string.tutorial_step1_subtitle));
                // Subtitle fonts run regular before the wifi hint, bold over it and regular after
                // it. For a 40-character subtitle with a 10-character hint at index 20, the spans
                // cover 0–20, 20–30 and 30–40.
                int start = text.toString().indexOf(wifiHint);
                text.setSpan(new CustomTypeFaceSpan(getContext(), getString(R.string.news_gothic_std)), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new CustomTypeFaceSpan(getContext(), getString(R.string.news_gothic_std_bold)), start, start + wifiHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new CustomTypeFaceSpan(getContext(), getString(R.string.news_gothic_std)), start + wifiHint.length(), text.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.subtitle.setText(text);
                binding.button.setVisibility(View.VISIBLE);
                // INVISIBLE hides the container but keeps its layout space, unlike GONE.
                binding.locationActiveContainer.setVisibility(View.INVISIBLE);
                binding.button.setText(getString(R.string.tutorial_step1_button_title));
                // Page 0's button skips the tutorial through the host.
                binding.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callbacks != null) {
                            callbacks.onSkip();
                        }
                    }
                });
                break;
            }
            case 1:
                binding.image.setImageDrawable(ContextCompat.getDrawable(getContext(), country.getTutorialStep2Res()));
                binding.title.setText(getString(R.string.tutorial_step2_title));
                binding.subtitle.setText(getString(R.string.tutorial_step2_subtitle));
                binding.button.setVisibility(View.VISIBLE);
                binding.locationActiveContainer.setVisibility(View.INVISIBLE);
                binding.button.setText(getString(R.string.tutorial_step2_button_title));
                binding.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callbacks != null) {
                            // Unregistered users jump to page index 3; registered users go to the
                            // user data settings instead.
                            if (!ApplicationInfo.isUserRegistered(getContext())) {
                                callbacks.showPageIndex(3, null);
                            } else {
                                callbacks.replaceFragment(SettingsUserDataFragment.newInstance(), SettingsUserDataFragment.FRAGMENT_TAG);
                            }
                        }
                    }
                });
                break;
            case 2: {
                binding.image.setImageDrawable(ContextCompat.getDrawable(getContext(), country.getTutorialStep3Res()));
                binding.title.setText(getString(R.string.tutorial_step3_title));
                binding.subtitle.setText(getString(R.string.tutorial_step3_subtitle));
                // If location is already on, the active container shows at once (and the button,
                // as when granted, goes). Otherwise both containers stay hidden until the
                // asynchronous settings check answers.
                if (LocationProvider.isLocationEnabled(getContext())) {
                    binding.locationNotActiveContainer.setVisibility(View.INVISIBLE);
                    binding.locationActiveContainer.setVisibility(View.VISIBLE);
                    binding.button.setVisibility(View.GONE);
                } else {
                    binding.locationNotActiveContainer.setVisibility(View.INVISIBLE);
                    binding.locationActiveContainer.setVisibility(View.INVISIBLE);
                    LocationProvider.getInstance(getContext()).checkLocationSettings(new LocationProvider.LocationSettingsListener() {
                        @Override
                        public void onSettingsSatisfied() {
                            // Location became satisfied: same layout as when it was already on.
                            binding.locationNotActiveContainer.setVisibility(View.INVISIBLE);
                            binding.locationActiveContainer.setVisibility(View.VISIBLE);
                            binding.button.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSettingsUnsatisfied(final Status status) {
                            // Location still off: the active container is removed and the button,
                            // left visible, starts the system resolution for the returned status;
                            // a null status makes the tap do nothing.
                            binding.locationNotActiveContainer.setVisibility(View.INVISIBLE);
                            binding.locationActiveContainer.setVisibility(View.GONE);
                            binding.button.setText(getString(R.string.tutorial_step3_button_title));
                            binding.button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (status != null) {
                                        LocationProvider.startResolution(getContext(), status);
                                    }
                                }
                            });
                        }
                    });
                }
                break;
            }
            case 3:
                binding.image.setImageDrawable(ContextCompat.getDrawable(getContext(), country.getTutorialStep4Res()));
                binding.title.setText(getString(R.string.tutorial_step4_title));
                binding.subtitle.setText(getString(R.string.tutorial_step4_subtitle));
                // Page 3 shows neither the button nor the location container.
                binding.button.setVisibility(View.INVISIBLE);
                binding.locationActiveContainer.setVisibility(View.INVISIBLE);
                break;
            case 4:
                binding.image.setImageDrawable(ContextCompat.getDrawable(getContext(), country.getTutorialStep5Res()));
                binding.title.setText(getString(R.string.tutorial_step5_title));
                binding.subtitle.setText(getString(R.string.tutorial_step5_subtitle));
                binding.button.setVisibility(View.VISIBLE);
                binding.button.setText(getString(R.string.done));
                binding.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callbacks != null) {
                            // Done stores that the tutorial was shown and closes the activity, but
                            // only while attached.
                            PreferenceSettings.getInstance(getContext()).setTutorialShown(true);
                            getActivity().finish();
                        }
                    }
                });
                binding.locationActiveContainer.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Host contract for the pages; this fragment calls onSkip from page 0, and showPageIndex and
     * replaceFragment are inherited through FragmentHost.
     */
    public interface TutorialCallbacks extends FragmentHost {
        void onContinue();
        void onSkip();
    }
}
