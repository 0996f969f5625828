package com.dratarel.vplidl.view.activities;

import android.content.Context;
import android.content.Intent;

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.view.fragments.TeaserFragment;
import com.dratarel.wsmodule.models.offerfinderservice.Teaser;

/**
 * Shows one teaser (TeaserFragment) under its title.
 */
public class TeaserActivity extends BaseActivity {

    private static final String TEASER = "teaser";

    public static Intent createIntent(Context context, Teaser teaser) {
        return new Intent(context, TeaserActivity.class).putExtra(TEASER, teaser);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host;
    }

    @Override
    protected void setupViews() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            pushFragment(TeaserFragment.newInstance((Teaser) getIntent().getSerializableExtra(TEASER)), null);
        }
    }
}
