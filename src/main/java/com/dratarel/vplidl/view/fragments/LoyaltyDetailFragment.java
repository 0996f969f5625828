/*
 * Detail screen for a single loyalty row. newInstance stores the LoyaltyItem as a serializable
 * argument. onCreateView reads it back, chooses the coupon or gift certificate wording and image
 * pool from its type, and fills the layout from its fields. The toolbar's back action goes through
 * the LoyaltyListener that the hosting activity must implement.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.modelmodule.image.ImageDownloader;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentDetailLoyaltyBinding;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.binding.LoyaltyItem;
import com.dratarel.wsmodule.models.ImagePoolType;

/**
 * Shows one coupon (type 3) or gift certificate (type 5) of the loyalty list.
 */
public class LoyaltyDetailFragment extends BaseFragment {
    public static final String FRAGMENT_TAG = LoyaltyDetailFragment.class.getCanonicalName();
    private static final String ITEM_KEY = "ITEM_KEY";

    private LoyaltyListener listener;

    public static LoyaltyDetailFragment newInstance(LoyaltyItem item) {
        LoyaltyDetailFragment fragment = new LoyaltyDetailFragment();
        Bundle args = new Bundle();
        // Keeping the item in the arguments lets it survive when the fragment is recreated.
        args.putSerializable(ITEM_KEY, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the activity does not implement LoyaltyListener.
        listener = (LoyaltyListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentDetailLoyaltyBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_loyalty, container, false);
        // A fragment created without newInstance has no arguments, and this line then throws
        // NullPointerException.
        LoyaltyItem item = (LoyaltyItem) getArguments().getSerializable(ITEM_KEY);
        // Any type other than 3 is shown as a gift certificate. For example, type 5 gets the gift
        // certificates title and the GIFT_CERTIFICATE image pool.
        boolean coupon = item.getType() == 3;
        String title = getString(coupon ? R.string.loyalty_coupons_title : R.string.loyalty_giftCertificates_title);
        // The activity is cast to MainActivity, so this screen only works inside it.
        setupBackToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), title, new NavigationCallback() {
            @Override
            public void onBackPressed() {
                // The listener is null after detach, so a late back tap does nothing.
                if (listener != null) {
                    listener.goBack();
                }
            }
        });
        binding.header.title.setText(title);
        ImageDownloader.getInstance(getContext()).loadPreDraw(1, binding.loyaltyImage, item.getImageId(),
                coupon ? ImagePoolType.COUPON : ImagePoolType.GIFT_CERTIFICATE);
        binding.title.setText(item.getTitle());
        binding.description.setText(item.getDescription());
        binding.longDescription.setText(item.getLongDescription());
        // The item's extraInfo is what fills the validity field.
        binding.validity.setText(item.getExtraInfo());
        return binding.getRoot();
    }

    public interface LoyaltyListener extends FragmentHost {
    }
}
