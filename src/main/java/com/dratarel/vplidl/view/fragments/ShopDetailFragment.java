/*
 * The host context must implement ShopDetailListener, which receives the map and directions taps
 * and the toolbar back arrow. onViewCreated reads the shop back from the arguments, starts the
 * asynchronous map setup and fills the views. The pin and camera are placed only when the
 * map-ready callback arrives. While attached, the fragment is the activity's back handler, and
 * onDestroyView removes the child map fragment.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dratarel.modelmodule.image.ImageDownloader;
import com.dratarel.modelmodule.util.LocationProvider;
import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentShopDetailBinding;
import com.dratarel.vplidl.model.offers.ShopUtils;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;
import com.dratarel.wsmodule.models.ImagePoolType;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

/**
 * Detail page for one RetailerShop: map pin, address, opening hours, website, logo and Shop&Go
 * support. newInstance also keeps the shop in the arguments, from which onViewCreated takes it
 * again when the system re-creates the fragment.
 */
public class ShopDetailFragment extends BaseFragment implements View.OnClickListener, SheetItemListener {

    public static final String FRAGMENT_TAG = "com.dratarel.vplidl.view.c.ac";
    private static final String SHOP_KEY = "SHOP_KEY";
    /**
     * Set by newInstance and replaced from the arguments in onViewCreated; the map callback and
     * the click handlers read it.
     */
    private RetailerShop shop;
    private ShopDetailListener listener;
    /**
     * Child map fragment declared in the layout and looked up in setupMap.
     */
    private SupportMapFragment mapFragment;
    /**
     * Assigned only when the map-ready callback arrives, so it stays null until then.
     */
    private GoogleMap googleMap;
    private FragmentShopDetailBinding binding;

    /**
     * The shop must be Serializable to go into the arguments. Storing it there lets a re-created
     * fragment, which loses the field set by setShop, still show the shop.
     */
    public static ShopDetailFragment newInstance(RetailerShop shop) {
        ShopDetailFragment instance = new ShopDetailFragment();
        instance.setShop(shop);
        Bundle args = new Bundle();
        args.putSerializable(SHOP_KEY, shop);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Does nothing if the layout holds no map fragment under that id; otherwise all the work
     * happens in the asynchronous ready callback.
     */
    private void setupMap() {
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.support_map_detail);
        if (mapFragment != null) {
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    ShopDetailFragment.this.googleMap = googleMap;
                    // My-location uses the app's LocationProvider as its source, and the built-in
                    // my-location button is hidden.
                    ShopDetailFragment.this.googleMap.setLocationSource(LocationProvider.getInstance(getContext()));
                    ShopDetailFragment.this.googleMap.setMyLocationEnabled(true);
                    ShopDetailFragment.this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);

                    if (googleMap != null) {
                        // Without coordinates the map gets no pin and the camera is not moved.
                        if (shop.getCoordinate() != null) {
                            LatLng coordinate = new LatLng(shop.getCoordinate().getLatitude().doubleValue(), shop.getCoordinate().getLongitude().doubleValue());
                            // Shops with self-scan support get a different pin drawable from the
                            // others.
                            BitmapDescriptor pin = BitmapDescriptorFactory.fromResource(ShopUtils.hasSelfscan(shop) ? R.drawable.map_pin_pos : R.drawable.map_pin);
                            // The bounds hold one point, so newLatLngBounds with 40 px padding
                            // centres the camera on the shop. The zoomTo(16) that follows then
                            // animates to a fixed zoom level.
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            MarkerOptions marker = new MarkerOptions()
                                    .icon(pin)
                                    .position(coordinate);
                            googleMap.addMarker(marker);
                            builder.include(marker.getPosition());

                            LatLngBounds bounds = builder.build();
                            int padding = 40;

                            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                            googleMap.moveCamera(cu);
                            cu = CameraUpdateFactory.zoomTo(16);
                            googleMap.animateCamera(cu);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onEnterForeground() {
        // Coming back to the foreground asks the host to go back, which leaves the detail page.
        if (listener != null)
            listener.goBack();
    }

    public void setShop(RetailerShop shop) {
        this.shop = shop;
    }

    // =================================================
    // Android
    // =================================================

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host does not implement ShopDetailListener.
        listener = (ShopDetailListener) context;
        getBaseActivity().setBackHandler(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A map tap asks the host to show this shop on a map; a directions tap passes the same
            // shop to showShopDetail.
            case R.id.map_container:
                if (listener != null)
                    listener.onMapRequested(shop);
                break;
            case R.id.directions_container:
                if (listener != null)
                    listener.showShopDetail(shop);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_detail, container, false);

        // Assumes a MainActivity host; any other activity throws ClassCastException. The toolbar
        // back arrow calls goBack on the listener.
        setupBackToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), getString(R.string.shop_finder_detail_title), new NavigationCallback() {
            @Override
            public void onBackPressed() {
                if (listener != null)
                    listener.goBack();
            }
        });

        return binding.getRoot();
    }

    /**
     * Removes the child map fragment when the view goes away. commitAllowingStateLoss lets this
     * run even after the state has been saved, where commit would throw IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SupportMapFragment map = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.support_map_detail));
        if (map != null)
            getChildFragmentManager().beginTransaction().remove(map).commitAllowingStateLoss();
    }

    @Override
    public void onDetach() {
        // Undoes the back-handler registration made in onAttach.
        getBaseActivity().clearBackHandler();
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shop is re-read from the arguments on every view creation, so the map callback and
        // the views use the restored copy after re-creation.
        shop = (RetailerShop) getArguments().getSerializable(SHOP_KEY);
        setupMap();

        RelativeLayout scanAndGo;
        // Self-scan shops get a visible icon, the supports text and a dark green banner; other
        // shops hide the icon and get a grey banner with the opposite text.
        if (ShopUtils.hasSelfscan(shop)) {
            binding.shopAndGoIcon.setVisibility(View.VISIBLE);
            binding.shopAndGoIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.support_true_white));
            binding.shopAndGoText.setText(getString(R.string.shop_finder_list_supports_shop_and_go));
            scanAndGo = binding.shopAndGoContainer;
            scanAndGo.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.vp_green_dark));
        } else {
            binding.shopAndGoIcon.setVisibility(View.GONE);
            binding.shopAndGoText.setText(getString(R.string.shop_finder_list_does_not_supports_shop_and_go));
            scanAndGo = binding.shopAndGoContainer;
            scanAndGo.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.vp_grey_darker));
        }

        binding.shopName.setText(shop.getName());

        binding.shopStreet.setText(shop.getStreet());
        // Zip code and place are joined with one space, for example "12345 Town".
        binding.shopLocation.setText(shop.getZipCode() + " " + shop.getLocation());

        // Opening hours and their label show only when StringUtils.hasText accepts the text, while
        // the website pair below is shown for any non-null value.
        if (StringUtils.hasText(shop.getOpeningHours())) {
            binding.openingHours.setVisibility(View.VISIBLE);
            binding.openingHoursLabel.setVisibility(View.VISIBLE);

            binding.openingHours.setText(shop.getOpeningHours());
        } else {
            binding.openingHours.setVisibility(View.GONE);
            binding.openingHoursLabel.setVisibility(View.GONE);
        }

        if (shop.getWww() != null) {
            binding.shopWebsite.setVisibility(View.VISIBLE);
            binding.shopWebsiteLabel.setVisibility(View.VISIBLE);

            binding.shopWebsite.setText(shop.getWww());
        } else {
            binding.shopWebsite.setVisibility(View.GONE);
            binding.shopWebsiteLabel.setVisibility(View.GONE);
        }

        // Without a logo id the logo view stays as the layout set it. Otherwise the image is
        // loaded from the retailer-shop pool, with store_detail_default passed along as the
        // drawable.
        if (shop.getLogoImageId() != null) {
            ImageDownloader.getInstance(getContext())
                    .loadPreDrawWithDrawable(
                            1,
                            binding.shopLogo,
                            shop.getLogoImageId(),
                            ImagePoolType.RETAILER_SHOP,
                            ContextCompat.getDrawable(getContext(), R.drawable.store_detail_default));
        }

        // Clicks are wired last, after the shop has been loaded, because onClick passes the shop
        // to the host.
        binding.mapContainer.setOnClickListener(this);
        binding.directionsContainer.setOnClickListener(this);
    }

    // =================================================
    // Views
    // =================================================

    public interface ShopDetailListener extends FragmentHost {
        void showShopDetail(RetailerShop shop);

        void onMapRequested(RetailerShop shop);
    }
}
