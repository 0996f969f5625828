/*
 * Shop finder list: a RecyclerView of retailer shops with a search field, a location button, a
 * switch to the map and a Shop&Go filter. All of it is driven by a RetailerShopsPresenter that the
 * host supplies. onAttach takes the presenter from the host, which must implement
 * ShopListListener. onViewCreated binds this fragment as the presenter's view and starts a load
 * with the current filter. Results come back through the RetailerShopsView callbacks, and
 * showShops fills the adapter. Paging is gated by canLoadMore, and each request this fragment
 * builds carries SELFSCAN_ACTIVE only while the filter is on.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratarel.vplidl.view.customcomponents.DividerItemDecoration;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.presenter.RetailerShopsPresenter;
import com.dratarel.vplidl.databinding.FragmentShopListBinding;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.adapters.RetailerShopAdapter;
import com.dratarel.vplidl.view.customcomponents.SoftKeyboardChangeLayout;
import com.dratarel.vplidl.view.settings.callbacks.BottomSheetListener;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.retailerservice.Metatags;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

public class ShopListFragment extends BaseFragment implements RetailerShopsPresenter.RetailerShopsView, SheetItemListener {

    public static final String FRAGMENT_TAG = "com.dratarel.vplidl.view.c.ad";
    /**
     * Scroll metrics refreshed on each downward scroll to tell when the end of the list is
     * reached.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    private ShopListListener listener;
    private RetailerShopsPresenter presenter;
    private RetailerShopAdapter adapter;
    /**
     * Paging gate: set to false when a next page is requested and back to true by showShops and
     * showContent, so one scroll to the end sends one request until results arrive.
     */
    private boolean canLoadMore = true;
    private FragmentShopListBinding binding;

    private EditText searchEditText;
    private ImageView mapButton, locationButton;
    private LinearLayout shopAndGoFilter;
    private TextView shopAndGoLabel1, shopAndGoLabel2;
    /**
     * Shop&Go filter state: set by newInstance, flipped by the filter tap, and turned into the
     * SELFSCAN_ACTIVE metatag on the requests built here.
     */
    private boolean selfscanActive = false;

    /**
     * The filter flag is kept in a field, not in an arguments bundle.
     */
    public static ShopListFragment newInstance(boolean selfscanActive) {
        ShopListFragment instance = new ShopListFragment();
        instance.setSelfscanActive(selfscanActive);
        return instance;
    }

    private void setupScrollListener(final LinearLayoutManager llm) {
        binding.shopList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked; dy is positive when the content moves up.
                if (dy > 0) {
                    firstVisibleItem = llm.findFirstVisibleItemPosition();
                    totalItemCount = llm.getItemCount();
                    visibleItemCount = llm.getChildCount();

                    // Request the next page once the end of the list is reached
                    if (canLoadMore && (firstVisibleItem + visibleItemCount) >= totalItemCount) {
                        // With 20 items, the first visible at position 15 and 5 children on
                        // screen, 15 + 5 >= 20 holds. The gate closes here, so further scrolling
                        // sends no second request before the page arrives.
                        canLoadMore = false;

                        Metatags metatags = new Metatags();
                        if (selfscanActive)
                            metatags.add("SELFSCAN_ACTIVE");

                        presenter.notifyNeedMoreShops(metatags);
                    }
                }
            }
        });
    }

    /**
     * Colours both filter labels green when the filter is on and light blue when it is off. It
     * needs the labels found in onCreateView, so it runs only after that.
     */
    private void updateShopAndGoColors() {
        if (selfscanActive) {
            shopAndGoLabel1.setTextColor(ContextCompat.getColor(getContext(), R.color.vp_green));
        } else {
            shopAndGoLabel1.setTextColor(ContextCompat.getColor(getContext(), R.color.vp_blue_light));
        }

        shopAndGoLabel2.setTextColor(ContextCompat.getColor(getContext(), selfscanActive ? R.color.vp_green : R.color.vp_blue_light));
    }

    /**
     * Builds a vertical list with fixed size and dividers. A tap on a shop asks the host to
     * replace this screen with that shop's detail fragment.
     */
    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.shopList.setLayoutManager(llm);
        binding.shopList.setHasFixedSize(true);
        binding.shopList.setVerticalScrollBarEnabled(false);

        binding.shopList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        adapter = new RetailerShopAdapter(getContext());
        binding.shopList.setAdapter(adapter);

        adapter.setOnShopClickListener(new RetailerShopAdapter.OnShopClickListener() {
            @Override
            public void onShopClick(RetailerShop shop) {
                if (listener != null)
                    listener.replaceFragment(ShopDetailFragment.newInstance(shop), ShopDetailFragment.FRAGMENT_TAG);
            }
        });

        // The scroll listener gets the same layout manager, from which it reads the positions.
        setupScrollListener(llm);
    }

    @Override
    public void onEnterForeground() {
        // Coming back to the foreground marks MAIN as the current fragment in the host, then goes
        // back.
        if (listener != null) {
            listener.setCurrentFragment(MainActivity.FragmentType.MAIN);
            listener.goBack();
        }
    }

    @Override
    public void showCoordinate(Coordinate coordinate) {

    }

    @Override
    public void showShopsAt(Coordinate coordinate, RetailerShops shops) {

    }

    @Override
    public void showFilter(Metatags metatags) {
        // A filter handed to the view starts a nearby load with those metatags.
        presenter.loadShopsNearby(metatags);
    }


    @Override
    public void showShops(RetailerShops shops) {
        // New results reopen the paging gate before the adapter receives them; the adapter is null
        // only before setupRecyclerView has run.
        canLoadMore = true;

        if (adapter != null)
            adapter.setShops(shops);
    }

    @Override
    public void showCountryShops(boolean next, RetailerCountries countries, Metatags metatags) {
        if (next)
            presenter.loadShopsByCountry(countries, metatags);
        else
            presenter.loadMoreShopsByCountry(countries, metatags);
    }

    @Override
    public void showLoading() {
    }


    @Override
    public void showFilterChanged(Metatags metatags) {
        presenter.loadShopsByLocation(metatags);
    }

    @Override
    public void appendShops(RetailerShops shops) {

    }

    @Override
    public void showEmpty() {
        // When there are no results, a bottom-sheet listener is registered with the host. Choosing
        // share calls the presenter's onCreate with null, and dismissing calls showLoading.
        if (listener != null)
            listener.registerMainListener(new BottomSheetListener() {
                @Override
                public void onShareSelected() {
                    presenter.onCreate(null);
                }

                @Override
                public void onDismissed() {
                    showLoading();
                }
            });
    }

    // =================================================
    // Getter/Setter
    // =================================================

    public void setSelfscanActive(boolean selfscanActive) {
        this.selfscanActive = selfscanActive;
    }

    // =================================================
    // Android
    // =================================================

    @Override
    public void hideLoading() {
        // Shows the no-shops-found toast each time this callback is called.
        showToast(getString(R.string.shop_finder_no_shops_found));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host does not implement ShopListListener. The presenter
        // belongs to the host and is not created here.
        listener = (ShopListListener) context;
        presenter = listener.getPresenter();

        getBaseActivity().setBackHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_list, container, false);

        // Casts the activity to MainActivity, so this fragment works only under that host.
        setupTitleToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), getString(R.string.shop_finder_title));

        // Header widgets are looked up by id inside the included header layout, not through
        // generated binding fields.
        searchEditText = binding.header.findViewById(R.id.enter_place_edittext);
        mapButton = binding.header.findViewById(R.id.open_list_or_map);
        locationButton = binding.header.findViewById(R.id.location_search_img);
        shopAndGoFilter = binding.header.findViewById(R.id.only_shop_and_go_txt);
        shopAndGoLabel1 = binding.header.findViewById(R.id.only_shop_and_go_txt_1);
        shopAndGoLabel2 = binding.header.findViewById(R.id.only_shop_and_go_txt_2);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        getBaseActivity().clearBackHandler();
        super.onDetach();
        listener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back handling is claimed again on every resume, as well as in onAttach.
        getBaseActivity().setBackHandler(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
        updateShopAndGoColors();

        // With a live view, the presenter gets this view and a fresh load starts. If
        // isViewDestroyed reports true, the shops the presenter already holds are shown instead.
        if (presenter != null && !isViewDestroyed()) {
            presenter.setView(this);
            // The field shows the search that loadShops runs again.
            searchEditText.setText(presenter.getCountryCode());
            Metatags metatags = new Metatags();
            if (selfscanActive)
                metatags.add("SELFSCAN_ACTIVE");
            presenter.loadShops(metatags);
        } else if (presenter != null && isViewDestroyed()) {
            showShops(presenter.getShops());
        }

        // Done on the keyboard restarts the list for the typed text with the current filter. Other
        // actions return false, so the system handles them.
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchEditText.setSingleLine();
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Metatags metatags = new Metatags();
                    if (selfscanActive)
                        metatags.add("SELFSCAN_ACTIVE");
                    presenter.resetShopListForCountry(metatags, searchEditText.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });

        // The map button leaves this list through goBack and opens the map fragment with the same
        // filter state.
        mapButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_action_map));
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.goBack();
                    listener.replaceFragment(ShopMapFragment.newInstance(selfscanActive), ShopMapFragment.FRAGMENT_TAG);
                }
            }
        });
        // The location button restarts the list with the current filter.
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Metatags metatags = new Metatags();
                if (selfscanActive)
                    metatags.add("SELFSCAN_ACTIVE");

                presenter.resetShopList(metatags);
            }
        });
        shopAndGoFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the filter, reloads with the new metatags, then recolours the labels to
                // match.
                selfscanActive = !selfscanActive;

                Metatags metatags = new Metatags();
                if (selfscanActive)
                    metatags.add("SELFSCAN_ACTIVE");

                presenter.loadShops(metatags);
                updateShopAndGoColors();
            }
        });

        binding.root.setOnSoftKeyboardListener(new SoftKeyboardChangeLayout.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown() {
                if (listener != null)
                    listener.showMenu();
            }

            @Override
            public void onKeyboardHidden() {
                if (listener != null)
                    listener.hideMenu();
            }
        });
    }

    // =================================================
    // Views
    // =================================================

    @Override
    public void showContent() {
        // Clears the adapter by passing null and reopens paging, so the next scroll to the end can
        // request again.
        canLoadMore = true;

        if (adapter != null)
            adapter.setShops(null);
    }

    /**
     * Host contract: besides the FragmentHost navigation, the host must supply the shared
     * presenter and accept a bottom-sheet listener.
     */
    public interface ShopListListener extends FragmentHost {
        void registerMainListener(BottomSheetListener listener);

        RetailerShopsPresenter getPresenter();
    }
}
