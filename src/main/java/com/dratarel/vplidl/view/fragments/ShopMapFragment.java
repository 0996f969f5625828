/*
 * Shows retail shops as pins on a Google map, with a header for searching by place, switching to
 * the list view, searching around the current location and toggling a self-scan filter. Header
 * actions clear the map and ask the presenter for shops, adding the "SELFSCAN_ACTIVE" metatag when
 * the filter is on. The presenter answers through the view callbacks, which redraw markers and
 * move the camera. Each marker is tied to its shop in shopsByMarker, and a selected marker gets a
 * distinct pin and fills the detail panel at the bottom. The map arrives asynchronously, so map
 * stays null until onMapReady runs; the drawing methods call initMap again and skip map work while
 * it is still null.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dratarel.modelmodule.util.LocationProvider;
import com.dratarel.modelmodule.util.SystemUtils;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentShopMapBinding;
import com.dratarel.vplidl.model.offers.ShopUtils;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.presenter.RetailerShopsPresenter;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.customcomponents.SoftKeyboardChangeFrameLayout;
import com.dratarel.vplidl.view.settings.callbacks.BottomSheetListener;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.retailerservice.Metatags;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the map's click and marker-click listener and as the presenter's view, and receives
 * sheet callbacks such as onEnterForeground.
 */
public class ShopMapFragment extends BaseFragment implements GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerClickListener,
        RetailerShopsPresenter.RetailerShopsView,
        SheetItemListener {

    public static final String FRAGMENT_TAG = "com.dratarel.vplidl.view.c.ae";

    /**
     * onAttach casts the context to this interface, so a host activity that does not implement it
     * fails with a ClassCastException.
     */
    public interface ShopMapHost extends FragmentHost {
        void registerMainListener(BottomSheetListener listener);

        void showShopDetail(RetailerShop retailerShop);

        RetailerShopsPresenter getPresenter();
    }

    private static final LatLngBounds PORTUGAL = new LatLngBounds(new LatLng(36.7f, -8.6f), new LatLng(42.4f, -8.2f));

    private SupportMapFragment mapFragment;
    private GoogleMap map;
    /**
     * Links each marker on the map to the shop it stands for. clearMap empties it together with
     * the map, so a lookup by marker matches what is drawn.
     */
    private Map<Marker, RetailerShop> shopsByMarker = new HashMap<>();
    /**
     * Marker that currently shows the highlighted pin, or null. onMapClick and onMarkerClick give
     * it back its normal pin before replacing or dropping it.
     */
    private Marker selectedMarker;
    private FragmentShopMapBinding binding;
    private ShopMapHost host;
    private RetailerShopsPresenter presenter;
    /**
     * When true, every shop request made here carries the SELFSCAN_ACTIVE metatag. newInstance
     * presets it and the header toggle flips it.
     */
    private boolean selfScanActive = false;

    // header items
    private EditText placeEditText;
    private ImageView listToggleButton;
    private ImageView locationSearchButton;
    private LinearLayout shopAndGoLayout;
    private TextView shopAndGoLabel1;
    private TextView shopAndGoLabel2;

    /**
     * The filter is stored in a field on the new instance rather than in fragment arguments.
     */
    public static ShopMapFragment newInstance(boolean isShopAndGo) {
        ShopMapFragment fragment = new ShopMapFragment();
        fragment.setSelfScanActive(isShopAndGo);
        return fragment;
    }

    public ShopMapFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_map, container, false);
        } catch (InflateException e) {
            clearMap();
        }

        // The cast assumes the hosting activity is a MainActivity and fails otherwise.
        setupTitleToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), getString(R.string.shop_finder_title));

        // The header widgets sit inside the included header view, so they are looked up through
        // binding.header instead of as generated binding fields.
        placeEditText = binding.header.findViewById(R.id.enter_place_edittext);
        listToggleButton = binding.header.findViewById(R.id.open_list_or_map);
        locationSearchButton = binding.header.findViewById(R.id.location_search_img);
        shopAndGoLayout = binding.header.findViewById(R.id.only_shop_and_go_txt);
        shopAndGoLabel1 = binding.header.findViewById(R.id.only_shop_and_go_txt_1);
        shopAndGoLabel2 = binding.header.findViewById(R.id.only_shop_and_go_txt_2);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the nested map fragment when the view is torn down. commitAllowingStateLoss lets
        // this run after the state has been saved, where commit would throw.
        SupportMapFragment f = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.support_map);
        if (f != null)
            getChildFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
    }

    @Override
    public void onDetach() {
        // Stops being the back handler before the host reference is dropped.
        getBaseActivity().clearBackHandler();
        super.onDetach();
        host = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again on every resume as well as in onAttach.
        getBaseActivity().setBackHandler(this);
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        host = (ShopMapHost) ctx;
        // The presenter comes from the host, so this fragment and the host share the same
        // presenter object.
        presenter = host.getPresenter();
        getBaseActivity().setBackHandler(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The detail panel stays hidden until a marker is tapped.
        binding.storeDetailContainer.setVisibility(View.GONE);

        initMap();

        applyTextColors();

        // Done on the keyboard starts a place search: the map is cleared and the presenter resets
        // its list for the typed text, with the self-scan tag when the filter is on. Returning
        // false for any other action leaves it to the default handling.
        placeEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        placeEditText.setSingleLine();
        placeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clearMap();
                    Metatags metatags = new Metatags();
                    if (selfScanActive) {
                        metatags.add("SELFSCAN_ACTIVE");
                    }
                    presenter.resetShopListForCountry(metatags, placeEditText.getText().toString());
                    return true;
                }
                return false;
            }
        });
        listToggleButton.setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_listview)
        );
        // goBack runs before the list fragment replaces this screen, and the list is opened with
        // the same filter state.
        listToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (host != null) {
                    host.goBack();
                    host.replaceFragment(
                            ShopListFragment.newInstance(selfScanActive), ShopListFragment.FRAGMENT_TAG);
                }
            }
        });
        // Searches around the current location instead of the typed place.
        locationSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMap();
                Metatags metatags = new Metatags();
                if (selfScanActive) {
                    metatags.add("SELFSCAN_ACTIVE");
                }
                presenter.resetShopList(metatags);
            }
        });
        // The flag is flipped first, so the metatags, the reload and the label colours all reflect
        // the new state.
        shopAndGoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selfScanActive = !selfScanActive;
                clearMap();
                Metatags metatags = new Metatags();
                if (selfScanActive) {
                    metatags.add("SELFSCAN_ACTIVE");
                }
                presenter.loadShops(metatags);
                applyTextColors();
            }
        });

        // The host menu is shown while the soft keyboard is open and hidden when it closes.
        binding.root.setOnSoftKeyboardListener(new SoftKeyboardChangeFrameLayout.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown() {
                if (host != null) {
                    host.showMenu();
                }
            }

            @Override
            public void onKeyboardHidden() {
                if (host != null) {
                    host.hideMenu();
                }
            }
        });
    }

    /**
     * Plain list results are ignored here; markers come only from showShopsAt and appendShops.
     */
    @Override
    public void showShops(RetailerShops items) {
        // do nothing
    }

    /**
     * Green labels mean the filter is on, and light blue means it is off.
     */
    private void applyTextColors() {
        if (selfScanActive) {
            shopAndGoLabel1.setTextColor(ContextCompat.getColor(getContext(), R.color.vp_green));
            shopAndGoLabel2.setTextColor(ContextCompat.getColor(getContext(), R.color.vp_green));
        } else {
            shopAndGoLabel1.setTextColor(ContextCompat.getColor(getContext(), R.color.vp_blue_light));
            shopAndGoLabel2.setTextColor(ContextCompat.getColor(getContext(), R.color.vp_blue_light));
        }
    }

    /**
     * onScreen chooses between a fresh load for the country and loading further shops for it.
     */
    @Override
    public void showCountryShops(boolean onScreen, RetailerCountries items, Metatags metatags) {
        if (onScreen) {
            presenter.loadShopsByCountry(items, metatags);
        } else {
            presenter.loadMoreShopsByCountry(items, metatags);
        }
    }

    /**
     * Only looks up the nested map fragment and requests the map, so map is still null when this
     * returns. If the fragment is not found, nothing happens, and callers check map again
     * afterwards.
     */
    private void initMap() {
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.support_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // Once the map is ready it gets the click listeners and LocationProvider as
                    // its location source. The built-in my-location button is hidden, and if a
                    // presenter exists, this fragment becomes its view and the first load starts.
                    map = googleMap;
                    map.setOnMapClickListener((GoogleMap.OnMapClickListener) ShopMapFragment.this);
                    map.setLocationSource(LocationProvider.getInstance(getContext()));
                    map.setMyLocationEnabled(true);
                    map.getUiSettings().setMyLocationButtonEnabled(false);
                    map.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) ShopMapFragment.this);
                    if (presenter != null) {
                        presenter.setView(ShopMapFragment.this);
                        // The field shows the search that loadShops runs again.
                        placeEditText.setText(presenter.getCountryCode());
                        clearMap();
                        Metatags metatags = new Metatags();
                        if (selfScanActive) {
                            metatags.add("SELFSCAN_ACTIVE");
                        }
                        presenter.loadShops(metatags);
                    }
                }
            });
        }
    }

    /**
     * Resets to no markers, no selection and a hidden panel. If the map is not ready it is
     * requested again, and only the marker table is emptied, because map.clear() needs a map.
     */
    private void clearMap() {
        if (map == null) initMap();
        if (map != null) map.clear();
        shopsByMarker.clear();
        selectedMarker = null;
        binding.storeDetailContainer.setVisibility(View.GONE);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map deselects. The old pin is restored to its self-scan or plain icon,
        // chosen through the shop looked up for that marker.
        if (selectedMarker != null) {
            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(
                    ShopUtils.hasSelfscan(shopsByMarker.get(selectedMarker)) ? R.drawable.map_pin_shopandgo : R.drawable.map_pin));
            selectedMarker = null;
        }
        binding.storeDetailContainer.setVisibility(View.GONE);
    }

    /**
     * Moves the camera to a single coordinate after removing every marker.
     */
    @Override
    public void showCoordinate(Coordinate coordinate) {
        if (map == null) initMap();
        clearMap();

        if (map != null) {
            map.setLocationSource(LocationProvider.getInstance(getContext()));
            map.setMyLocationEnabled(true);
            double coordinateLatitude = coordinate.getLatitude().doubleValue();
            double coordinateLongitude = coordinate.getLongitude().doubleValue();
            // The box reaches about 0.05 degrees each way, so latitude 48.0 and longitude 9.0 give
            // bounds from roughly 47.95,8.95 to 48.05,9.05.
            double shopViewFactor = 0.05f; // this value defines how much the map is 'zoomed in'.
            LatLng southWest = new LatLng(coordinateLatitude - shopViewFactor,
                    coordinateLongitude - shopViewFactor);
            LatLng northEast = new LatLng(coordinateLatitude + shopViewFactor,
                    coordinateLongitude + shopViewFactor);
            LatLngBounds shopView = new LatLngBounds(southWest, northEast);
            // Giving the screen width and height with padding 0 lets newLatLngBounds be used
            // before the map view has been laid out, which the padding-only form does not allow.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(shopView, SystemUtils.getScreenWidth(getContext()),
                    SystemUtils.getScreenHeight(getContext()), 0));
        }
    }

    /**
     * Adds one pin and records its shop. While the map is missing the shop is skipped and not
     * stored, so shopsByMarker holds only drawn markers.
     */
    private void addShopMarker(RetailerShop retailerShop, double lat, double lng) {
        if (map == null)
            initMap();
        if (map != null) {
            LatLng latLng = new LatLng(lat, lng);
            BitmapDescriptor pin = BitmapDescriptorFactory.fromResource(
                    ShopUtils.hasSelfscan(retailerShop) ? R.drawable.map_pin_shopandgo : R.drawable.map_pin);

            Marker marker = map.addMarker(new MarkerOptions().icon(pin).position(latLng));
            shopsByMarker.put(marker, retailerShop);
        }
    }

    /**
     * A null list is ignored, and shops without a coordinate get no marker.
     */
    private void addShopMarkers(RetailerShops retailerShops) {
        if (retailerShops == null)
            return;

        for (int i = 0, cnt = retailerShops.size(); i < cnt; ++i) {
            RetailerShop retailerShop = retailerShops.get(i);
            if (retailerShop.getCoordinate() != null)
                addShopMarker(retailerShop, retailerShop.getCoordinate().getLatitude().doubleValue(),
                        retailerShop.getCoordinate().getLongitude().doubleValue());
        }
    }

    @Override
    public void showShopsAt(Coordinate coordinate, RetailerShops retailerShops) {
        if (map == null) initMap();
        clearMap();

        if (map != null) {
            map.setLocationSource(LocationProvider.getInstance(getContext()));
            map.setMyLocationEnabled(true);

            addShopMarkers(retailerShops);

            // Collects every drawn marker so the camera can frame all of them.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : shopsByMarker.keySet()) {
                builder.include(marker.getPosition());
            }

            // build() throws IllegalStateException if nothing was included, so the camera only
            // moves when at least one shop has a coordinate.
            if (!shopsByMarker.isEmpty()) {
                LatLngBounds bounds = builder.build();

                // The 40 is padding in pixels around the bounds.
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 40));
            }
        }
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        if (selectedMarker != null) {
            BitmapDescriptor pin = BitmapDescriptorFactory.fromResource(
                    ShopUtils.hasSelfscan(shopsByMarker.get(selectedMarker)) ? R.drawable.map_pin_shopandgo : R.drawable.map_pin);
            selectedMarker.setIcon(pin);
        }
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_pos));
        selectedMarker = marker;
        binding.storeDetailContainer.setVisibility(View.VISIBLE);

        // The bottom padding is the bottom bar height minus its lower height. For example, 120 and
        // 56 give 64 pixels.
        binding.storeDetailContainer.setPadding(
                0, 0, 0, PreferenceSettings.getInstance(getContext()).getBottomBarHeight()
                - PreferenceSettings.getInstance(getContext()).getBottomBarLowerHeight()
        );

        // The shop is final because the click listeners below capture it. They are set again on
        // every tap, so they act on the latest selection.
        final RetailerShop shop = shopsByMarker.get(selectedMarker);

        binding.storeName.setText(shop.getName());
        binding.storeStreet.setText(shop.getStreet());
        binding.storeZipLocation.setText(shop.getZipCode() + " " + shop.getLocation());
        binding.storeOpeningTime.setText(shop.getOpeningHours());
        if (ShopUtils.hasSelfscan(shop)) {
            binding.storeTypeImg.setVisibility(View.VISIBLE);
        } else {
            binding.storeTypeImg.setVisibility(View.GONE);
        }

        binding.storeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (host != null) {
                    host.replaceFragment(
                            ShopDetailFragment.newInstance(shop), ShopDetailFragment.FRAGMENT_TAG);
                }
            }
        });
        binding.storeNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (host != null) {
                    host.showShopDetail(shop);
                }
            }
        });

        // Returning false also lets the map run its default marker behaviour, which moves the
        // camera to the marker and opens its info window if it has one.
        return false;
    }

    @Override
    public void onEnterForeground() {
        if (host != null) {
            host.setCurrentFragment(MainActivity.FragmentType.MAIN);
            host.goBack();
        }
    }

    @Override
    public void showLoading() {
        if (map == null) initMap();
        clearMap();

        if (map != null) {
            map.setLocationSource(LocationProvider.getInstance(getContext()));
        }
    }

    @Override
    public void showFilter(Metatags metatags) {
        presenter.loadShopsNearby(metatags);
    }

    @Override
    public void showFilterChanged(Metatags metatags) {
        presenter.loadShopsByLocation(metatags);
    }

    @Override
    public void appendShops(RetailerShops retailerShops) {
        if (map == null) initMap();
        clearMap();

        if (map != null) {
            addShopMarkers(retailerShops);

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : shopsByMarker.keySet()) {
                builder.include(marker.getPosition());
            }

            if (!shopsByMarker.isEmpty()) {
                LatLngBounds bounds = builder.build();

                // This is the same fit as in showShopsAt, skipped in the same way when no marker
                // exists.
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 40));
            }
        }
    }

    @Override
    public void showEmpty() {
        if (host != null) {
            host.registerMainListener(new BottomSheetListener() {
                @Override
                public void onShareSelected() {
                    presenter.onCreate((Bundle) null);
                }

                @Override
                public void onDismissed() {
                    showLoading();
                }
            });
        }
    }

    @Override
    public void showContent() {
        // do nothing
    }

    /**
     * Only sets the flag; the labels change at the next applyTextColors call and the shops at the
     * next load.
     */
    public void setSelfScanActive(boolean selfScanActive) {
        this.selfScanActive = selfScanActive;
    }

    @Override
    public void hideLoading() {
        showToast(getString(R.string.shop_finder_no_shops_found));
    }
}
