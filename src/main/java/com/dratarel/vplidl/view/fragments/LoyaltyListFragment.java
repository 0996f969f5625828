/*
 * Shows a vertical list of loyalty items that a LoyaltyListPresenter fills, and sends navigation
 * to the hosting activity. The fragment is the presenter's view: most callbacks (showLocation,
 * showShops, showShop, showCoupons, showCouponDetails, onLocationReady) only pass their arguments
 * to a further presenter load method. Only showItems and onShopNotFound/hideLoading change what is
 * on screen. In onViewCreated the recycler view and adapter are set up before the presenter is
 * created, so the adapter already exists when items arrive. The host is cast in onAttach and
 * cleared in onDetach, and each click handler checks it first.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.vplidl.view.customcomponents.DividerItemDecoration;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.LoyaltyListBinding;
import com.dratarel.vplidl.presenter.LoyaltyListPresenter;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.adapters.LoyaltyAdapter;
import com.dratarel.vplidl.view.binding.LoyaltyItem;
import com.dratarel.vplidl.view.settings.callbacks.BottomSheetListener;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.Coupons;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import java.util.List;

/**
 * Zeigt die Eintraege der Loyalty-Liste an. Ohne Eintraege
 * erscheint ein Hinweis anstelle der Liste.
 */
public class LoyaltyListFragment extends BaseFragment implements LoyaltyListPresenter.LoyaltyListPresenterView {
    public static final String FRAGMENT_TAG = "com.dratarel.vplidl.view.c.g";

    /**
     * Trägt das Datenbindungsobjekt.
     */
    private LoyaltyListBinding binding;
    /**
     * Trägt den Adapter für die Karten.
     */
    private LoyaltyAdapter adapter;
    /**
     * Trägt die Aktivität, die das Fragment hält.
     */
    private LoyaltyListView listener;
    /**
     * Trägt den Vermittler.
     */
    private LoyaltyListPresenter presenter;

    /**
     * Takes no arguments and sets no arguments bundle, so the fragment starts with no state of its
     * own.
     */
    public static LoyaltyListFragment newInstance() {
        return new LoyaltyListFragment();
    }

    /**
     * Stellt die Karten in dem Überblick dar.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setVerticalScrollBarEnabled(false);
        // Draws the light grey divider drawable between the vertical rows.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST,
                R.drawable.list_divider_light_grey));

        // Created before the presenter exists, because showItems calls adapter.setItems without a
        // null check.
        adapter = new LoyaltyAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);

        adapter.setListener(new LoyaltyAdapter.LoyaltyClickListener() {

            @Override
            public void onShopClick() {
                // After onDetach the listener is null, so shop clicks made then are ignored.
                if (listener != null) {
                    // The detail screen receives whatever shop the presenter currently holds as
                    // selected.
                    listener.replaceFragment(ShopDetailFragment.newInstance(
                            presenter.getSelectedShop()), ShopDetailFragment.FRAGMENT_TAG);
                }
            }

            @Override
            public void onHeaderAction() {
                // NOP
            }

            @Override
            public void onItemClick(int position, LoyaltyItem item) {
                if (listener != null) {
                    // Only item types 3 and 5 trigger a redemption call before navigation. Type 3
                    // passes the id string unchanged to redeemCode. Type 5 parses it with
                    // Integer.valueOf, which throws NumberFormatException for a non-numeric id.
                    // Every other type only opens the detail screen.
                    if (item.getType() == 3) {
                        presenter.redeemCode(item.getId(), presenter.getSelectedShop());
                    }
                    else if (item.getType() == 5) {
                        presenter.redeemCouponById(Integer.valueOf(item.getId()), presenter.getSelectedShop());
                    }
                    // Runs for every item type, after any redemption call has been made.
                    listener.replaceFragment(LoyaltyDetailFragment.newInstance(item), LoyaltyDetailFragment.FRAGMENT_TAG);
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        // onShopNotFound does the same thing: both hide the list and show the empty view.
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLocation(Location location) {
        // Uses the location to search for nearby shops through the presenter.
        presenter.findNearbyShops(location);
    }

    @Override
    public void requestPermission(BottomSheetListener listener) {
    }

    @Override
    public void showShops(RetailerCountries countries, Coordinate coordinate) {
        presenter.loadRetailerShops(countries, coordinate);
    }

    @Override
    public void showShop(RetailerShop shop) {
        presenter.loadLoyaltyCountries(shop);
    }

    @Override
    public void showCoupons(Integer id, RetailerShop shop) {
        presenter.loadCoupons(id, shop);
    }

    @Override
    public void showCouponDetails(Integer id, RetailerShop shop, Coupons coupons) {
        presenter.loadGiftCertificates(id, shop, coupons);
    }

    @Override
    public void showItems(List<LoyaltyItem> items) {
        // This reverses hideLoading, so a list that was empty becomes visible again when items
        // arrive.
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        // The adapter receives the whole list on each call.
        adapter.setItems(items);
    }

    @Override
    public void onShopNotFound() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLocationReady() {
        // Asks the presenter for the device location.
        presenter.requestLocation();
    }

    // FRAMEWORK

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement LoyaltyListView.
        listener = (LoyaltyListView) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_list,
                container, false);
        // Both casts require the host to be a MainActivity.
        setupTitleToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), getString(R.string.loyalty_list_title));
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // A new presenter is built on each view creation, and onCreate receives null rather than
        // savedInstanceState.
        presenter = new LoyaltyListPresenter(getContext());
        presenter.setView(this);
        presenter.onCreate(null);
    }


    /**
     * Adds nothing to FragmentHost. It exists as the type that onAttach casts the host to.
     */
    public interface LoyaltyListView extends FragmentHost {
    }
}
