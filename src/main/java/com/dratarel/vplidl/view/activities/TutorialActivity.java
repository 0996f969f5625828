package com.dratarel.vplidl.view.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.TutorialPagerBinding;
import com.dratarel.vplidl.model.offers.ShopUtils;
import com.dratarel.vplidl.view.fragments.SettingsFragment;
import com.dratarel.vplidl.view.fragments.TutorialFragment;

/**
 * The tutorial: its pages (TutorialFragment 0 to 4) in a pager with an indicator and back and
 * next buttons. A registered user's data screen opens over the pages.
 */
public class TutorialActivity extends BaseActivity implements TutorialFragment.TutorialCallbacks, SettingsFragment.SettingsLogoutListener {

    private static final int PAGES = 5;
    /** LocationProvider.startResolution's request code */
    private static final int LOCATION_RESOLUTION_REQUEST_CODE = 1;

    private TutorialPagerBinding binding;

    public static Intent createIntent(Context context) {
        return new Intent(context, TutorialActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host;
    }

    @Override
    protected void setupViews() {
        binding = TutorialPagerBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.container), true);
        binding.tutorialPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return TutorialFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return PAGES;
            }
        });
        binding.tutorialPagerIndicator.setViewPager(binding.tutorialPager);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tutorialPager.setCurrentItem(binding.tutorialPager.getCurrentItem() - 1);
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinue();
            }
        });
        // the pages hide while a screen opened over them is on the back stack
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                binding.getRoot().setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onContinue() {
        binding.tutorialPager.setCurrentItem(binding.tutorialPager.getCurrentItem() + 1);
    }

    /** The first page's button: the Wi-Fi settings, where the page's hint points. */
    @Override
    public void onSkip() {
        router.openWifiSettings();
    }

    /** Logs out as the main screen does, then shows the pages again. */
    @Override
    public void onLogoutRequested() {
        ShopUtils.resetAppState(this);
        goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // every page registers as the location listener when the pager makes it, so the field
        // holds the newest page, not the location page: each page is told, the location page acts
        if (requestCode == LOCATION_RESOLUTION_REQUEST_CODE) {
            for (Fragment page : getSupportFragmentManager().getFragments()) {
                if (page instanceof LocationPermissionListener) {
                    ((LocationPermissionListener) page).onPermissionResult(resultCode == RESULT_OK);
                }
            }
        }
    }
}
