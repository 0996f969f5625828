/*
 * Hosts the self-scan screen as a two-page ViewPager: page 0 is a ListItemsFragment in SELF_SCAN
 * mode for the session given to newInstance, and page 1 is a CartFragment, on which the pager
 * opens. The pager gets setPagingEnabled(false). Pages are switched by dragging and releasing a
 * handle image taken from MainActivity, which is shown only when both session values are set. The
 * adapter records the shown page in currentFragment, and onPageChanged, updateMenu and the
 * clear-cart action branch on its type. onViewCreated reads the screen size, handle and toolbar
 * height before setupPager and updateHandleVisibility, which use them.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dratarel.modelmodule.util.SystemUtils;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentSelfScanCartBinding;
import com.dratarel.vplidl.model.cart.CartAction;
import com.dratarel.vplidl.model.selfscan2.SelfScanModel;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.dialogs.DialogHelper;
import com.dratarel.uicomponents.listeners.ListenerContracts;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity must be MainActivity, since onViewCreated casts it to get the handle and the
 * toolbar.
 */
public class SelfScanCartFragment extends BaseFragment {
    private static final String TAG = "s";
    private String sessionId = null;
    /**
     * A null sessionId or a time of -1 counts as no session, and the handle then stays hidden.
     */
    private long sessionTime = -1;
    private Fragment currentFragment;
    private MenuItem cartMenuItem;
    private FragmentSelfScanCartBinding binding;

    /**
     * Owned by MainActivity rather than this layout, which is why onDetach hides it and removes
     * its touch listener.
     */
    private ImageView toggleHandle;

    /**
     * The screen size and toolbar height are read once in onViewCreated; the handle's margins and
     * drag limits are computed from them.
     */
    private int screenWidth;
    private int screenHeight;

    private int toolbarHeight;

    /**
     * The values go into fields, not an arguments Bundle; the list page and the handle visibility
     * read them.
     */
    public static SelfScanCartFragment newInstance(String sessionId, long timeStamp) {
        SelfScanCartFragment fragment = new SelfScanCartFragment();
        fragment.setSessionId(sessionId);
        fragment.setSessionTime(timeStamp);
        return fragment;
    }

    // Dragging the handle scrolls between the list page (0) and the cart page (1).
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        // touching guards the start point: a second ACTION_DOWN before UP or CANCEL keeps the
        // first downX and downY.
        boolean touching = false;
        float downX = 0;
        float downY = 0;
        float deltaX = 0;
        float deltaY = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!touching) {
                        touching = true;
                        downX = event.getX();
                        downY = event.getY();

                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    touching = false;
                    return true;
                // The release side picks the page. With screenWidth 1080, a release at raw x 700
                // (more than 540) selects page 0 and parks the handle on the right, while a
                // release at 300 selects page 1 with the handle at margin 0. When the chosen page
                // is already current, the pager is scrolled and the handle margin zeroed first.
                case MotionEvent.ACTION_UP:
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                    touching = false;
                    int x = (int) event.getRawX();

                    if (x > screenWidth / 2) {
                        if (binding.viewPager.getCurrentItem() == 0) {
                            binding.viewPager.scrollTo(-screenWidth, 0);
                            params.leftMargin = 0;
                            v.setLayoutParams(params);
                        }
                        moveHandleRight();
                        binding.viewPager.setCurrentItem(0);
                    } else {
                        if (binding.viewPager.getCurrentItem() == 1) {
                            binding.viewPager.scrollTo(0, 0);

                            params.leftMargin = 0;
                            v.setLayoutParams(params);
                        }
                        moveHandleLeft();
                        binding.viewPager.setCurrentItem(1);
                    }
                    return true;
                // The handle follows the finger. Vertically it moves only inside toolbarHeight to
                // screenHeight - 2*toolbarHeight, for example 150 to 1620 for a 150 px toolbar on
                // a 1920 px screen, and moves outside that range keep the last y. Horizontally its
                // left margin is the raw x, less the d2u dimension on page 0, and the pager
                // content scrolls to -x.
                case MotionEvent.ACTION_MOVE:
                    float y1 = v.getY() + event.getY() - downY;
                    if (y1 >= toolbarHeight && y1 <= (screenHeight - toolbarHeight*2)) {
                        v.setY(y1);
                    }
                    params = (FrameLayout.LayoutParams) v.getLayoutParams();
                    x = (int) event.getRawX();
                    if (binding.viewPager.getCurrentItem() == 0) {
                        params.leftMargin = (int) (x - getContext().getResources().getDimension(R.dimen.d2u));
                    } else {
                        params.leftMargin = x;
                    }

                    v.setLayoutParams(params);

                    deltaX = downX - event.getX();
                    deltaY = downY - event.getY();
                    binding.viewPager.scrollTo(-x, 0);
            }
            return true;
        }
    };


    /**
     * getCount returns 2, so getItem only sees positions 0 and 1; FragmentPagerAdapter calls it
     * only for a page it has not yet created in the child fragment manager.
     */
    private class CartPagerAdapter extends FragmentPagerAdapter {
        public CartPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return ListItemsFragment.newInstance(sessionId, sessionTime, ListItemsFragment.Mode.SELF_SCAN, false);
                case 1:
                    return CartFragment.newInstance();
            }
            return null;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            currentFragment = (Fragment) object;
            onPageChanged();
        }
    }

    /**
     * The touch listener is attached only while the handle is shown. The handle sits right for the
     * list page and left otherwise, including while currentFragment is still null.
     */
    private void updateHandleVisibility() {
        if (sessionId != null && sessionTime != -1) {
            toggleHandle.setVisibility(View.VISIBLE);
            toggleHandle.setOnTouchListener(touchListener);
            if (currentFragment instanceof ListItemsFragment) {
                moveHandleRight();
            } else {
                moveHandleLeft();
            }
        } else {
            toggleHandle.setVisibility(View.GONE);
        }
    }

    private void setupPager() {
        binding.viewPager.setPagingEnabled(false);
        // The child fragment manager makes both pages children of this fragment.
        binding.viewPager.setAdapter(new CartPagerAdapter(getChildFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting page 1 reloads the cart and resets its toolbar title if the recorded
                // page is already the cart.
                if (position == 1) {
                    if (currentFragment instanceof CartFragment) {
                        ((CartFragment) currentFragment).reloadCart();
                        ((CartFragment) currentFragment).setToolbarTitle();
                    }
                }
                if (currentFragment instanceof ListItemsFragment) {
                    ((ListItemsFragment) currentFragment).updateToolbar();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on the cart page; the reload after it acts only if the adapter has already
        // recorded the cart as current.
        binding.viewPager.setCurrentItem(1);

        if (currentFragment instanceof CartFragment) {
            ((CartFragment) currentFragment).reloadCart();
        }
    }

    private void moveHandleRight() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toggleHandle.getLayoutParams();
        // For example, with screenWidth 1080 and d2u resolving to 48 px, the handle's left margin
        // becomes 1032 and it shows the right-pointing grabber.
        params.leftMargin = (int) (screenWidth - getResources().getDimension(R.dimen.d2u));
        toggleHandle.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.listgrabber_right));
        toggleHandle.setLayoutParams(params);
    }

    private void moveHandleLeft() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toggleHandle.getLayoutParams();
        params.leftMargin = 0;
        toggleHandle.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.listgrabber_left));
        toggleHandle.setLayoutParams(params);
    }

    private void onPageChanged() {
        if (currentFragment instanceof CartFragment) {
            // Entering the cart page hides the soft keyboard for this root view's window, then
            // refreshes the title and the menu.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
            ((CartFragment) currentFragment).setToolbarTitle();
            updateMenu();
        }
        if (currentFragment instanceof ListItemsFragment) {
            ((ListItemsFragment) currentFragment).updateToolbar();
        }
    }

    /**
     * The clear-cart item is visible only on the cart page with a non-null, non-empty position
     * list, and always hidden on the list page. cartMenuItem stays null until onCreateOptionsMenu
     * runs, hence the null checks.
     */
    public void updateMenu() {
        if (currentFragment instanceof CartFragment) {
            ((CartFragment) currentFragment).setToolbarTitle();
            if (cartMenuItem != null) {
                cartMenuItem.setVisible(SelfScanModel.getInstance().getPositionList() != null && SelfScanModel.getInstance().getPositionList().size() > 0);
            }
        }
        if (currentFragment instanceof ListItemsFragment) {
            ((ListItemsFragment) currentFragment).updateToolbar();
            if (cartMenuItem != null) {
                cartMenuItem.setVisible(false);
            }
        }
    }

    public void setSessionTime(long time) {
        this.sessionTime = time;
    }

    public void setSessionId(String id) {
        this.sessionId = id;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_selfscan_cart, menu);
        cartMenuItem = menu.findItem(R.id.itemClearCart);
        // The item's visibility matches the current page at once. Only the visibility: updateMenu
        // sets up the toolbar again, which rebuilds this menu.
        cartMenuItem.setVisible(currentFragment instanceof CartFragment && SelfScanModel.getInstance().getPositionList().size() > 0);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_self_scan_cart, container, false);
        setHasOptionsMenu(true);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Hides the shared handle and drops its listener, so that after this fragment leaves it
        // neither shows nor drives this pager.
        if (toggleHandle != null) {
            toggleHandle.setVisibility(View.GONE);
            toggleHandle.setOnTouchListener(null);
        }
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clear-cart is handled only on the cart page. The dialog's onStart first clears the
        // presenter cache through stopTransaction, then posts a delete-all CartAction on the
        // default EventBus; all other cases go to super.
        if (currentFragment instanceof CartFragment) {
            switch (item.getItemId()) {
                case R.id.itemClearCart:
                    DialogHelper.showTwoButtonDialog(getContext(),
                            null,
                            getString(R.string.selfscan_remove_trash),
                            getString(R.string.abort),
                            getString(R.string.okay),
                            false,
                            new ListenerContracts.OnStateListener() {
                                @Override
                                public void onStart() {
                                    ((CartFragment) currentFragment).stopTransaction();
                                    EventBus.getDefault().post(CartAction.createDeleteAll());
                                }

                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onStop() {

                                }
                            }

                    );
                    return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handle and menu are re-evaluated on each resume, because the handle is shared with
        // the activity and the current page may have changed.
        updateHandleVisibility();
        updateMenu();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        screenWidth = SystemUtils.getScreenWidth(getContext());
        screenHeight = SystemUtils.getScreenHeight(getContext());
        toggleHandle = ((MainActivity) getActivity()).getImageHolder();
        // This toolbar height sets both vertical limits of the handle drag in the touch listener.
        toolbarHeight = ((MainActivity) getActivity()).getToolbar().getHeight();

        setupPager();
        updateHandleVisibility();
    }
}
