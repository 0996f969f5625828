package com.dratarel.vplidl.view.activities;

import android.content.Context;
import android.content.Intent;

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.cart.ItemStatus;
import com.dratarel.vplidl.view.fragments.LoginFragment;
import com.dratarel.vplidl.view.fragments.PasswordInfoFragment;
import com.dratarel.vplidl.view.fragments.RegisterConfirmationFragment;
import com.dratarel.vplidl.view.fragments.RegistrationFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * The account screens: login and registration, and from there password info and the registration
 * confirmation. The index it is started with is the caller's: 3 (the tutorial) opens the
 * registration, any other the login. A login or a sent registration hands the index and the extra
 * (shop, coupon or certificate id) back to MainActivity as a sticky ItemStatus.
 */
public class AccountActivity extends BaseActivity implements LoginFragment.LoginHost, RegisterConfirmationFragment.Listener,
        RegistrationFragment.RegistrationHost, PasswordInfoFragment.PasswordInfoHost {

    private static final String INDEX = "index";
    private static final String SHOP_ID = "shop_id";
    private static final int INDEX_REGISTRATION = 3;

    public static Intent createIntent(Context context, int index, Integer shopId) {
        return new Intent(context, AccountActivity.class).putExtra(INDEX, index).putExtra(SHOP_ID, shopId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host;
    }

    @Override
    protected void setupViews() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            if (getIntent().getIntExtra(INDEX, 0) == INDEX_REGISTRATION) {
                pushFragment(RegistrationFragment.newInstance(null, null, false, null), RegistrationFragment.FRAGMENT_TAG);
            } else {
                pushFragment(LoginFragment.newInstance(), LoginFragment.FRAGMENT_TAG);
            }
        }
    }

    @Override
    public void onLoginClosed() {
        close();
    }

    @Override
    public void onRegistrationClosed() {
        close();
    }

    private void close() {
        Integer shopId = (Integer) getIntent().getSerializableExtra(SHOP_ID);
        EventBus.getDefault().postSticky(new ItemStatus(true, getIntent().getIntExtra(INDEX, 0), shopId == null ? 0 : shopId));
        finish();
    }
}
