package com.dratarel.vplidl.view.activities;

import android.content.Context;
import android.content.Intent;

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.cart.TeaserHolder;
import com.dratarel.vplidl.view.fragments.TeaserFragment;
import com.dratarel.wsmodule.models.offerfinderservice.Teaser;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one teaser (TeaserFragment) under its title. Closed, it hands its placement on to the main
 * screen (TeaserHolder), which then opens what the teaser was shown before (coupons, store finder).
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

    @Override
    public void finish() {
        EventBus.getDefault().postSticky(new TeaserHolder(((Teaser) getIntent().getSerializableExtra(TEASER)).getTeaserPlacement()));
        super.finish();
    }
}
