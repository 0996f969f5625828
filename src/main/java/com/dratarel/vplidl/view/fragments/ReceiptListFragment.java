/*
 * Shows the user's receipts and self-scan transactions in a paged list with swipe-to-delete and a
 * header for adding receipts. onViewCreated creates the presenter and builds the list; for a
 * registered user it also requests the first page, while an unregistered user sees the empty state
 * at once. The presenter answers with showItems or showEmpty. showItems clears the loading flag
 * that the scroll listener checks before asking for more, restores the selection mark and refills
 * flaggedIndices, the list shared with SwipeCallback. selectedIndex tracks the one row whose swipe
 * action is open; a second swipe or onPause hands the previously selected row to
 * presenter.deleteItem, and a cancel clears the selection.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.vplidl.view.customcomponents.DividerItemDecoration;
import com.dratarel.uicomponents.recyclerviews.touch.SwipeCallback;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentReceiptListBinding;
import com.dratarel.vplidl.presenter.ReceiptsListPresenter;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.adapters.ReceiptsAdapter;
import com.dratarel.vplidl.view.binding.ReceiptItem;
import com.dratarel.wsmodule.core.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

public class ReceiptListFragment extends BaseFragment implements ReceiptsListPresenter.ReceiptsListView {

    public static final String FRAGMENT_TAG = ReceiptListFragment.class.getCanonicalName();
    /**
     * These three scroll metrics are refreshed in onScrolled on downward scrolls only.
     */
    int visibleCount;
    int firstVisiblePosition;
    int totalItemCount;
    /**
     * The same list instance is given to SwipeCallback; showItems clears and refills it in place,
     * so the field must not be reassigned after setupRecyclerView.
     */
    List<Integer> flaggedIndices;
    /**
     * -1 means no row is selected; otherwise it is an index into receipts.
     */
    private int selectedIndex = -1;
    /**
     * Starts true, so the scroll listener requests nothing until the first showItems.
     */
    private boolean loading = true;
    private List<ReceiptItem> receipts;
    private ReceiptListHost host;
    private ReceiptsAdapter adapter;
    private ReceiptsListPresenter presenter;
    private FragmentReceiptListBinding binding;

    // Pagination
    private void setupPagination(final LinearLayoutManager layoutManager) {
        binding.receiptsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls (dy <= 0) never trigger paging.
                if (dy > 0) {
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    totalItemCount = layoutManager.getItemCount();
                    visibleCount = layoutManager.getChildCount();
                    // Load the next page only when not already loading and scrolled to the bottom
                    if (!loading && (firstVisiblePosition + visibleCount >= totalItemCount)) {
                        // More is requested only while the presenter holds at least offset
                        // receipts; for example 20 receipts with an offset of 20 continue, while
                        // 15 with an offset of 20 stop.
                        if (presenter.getReceipts().size() >= presenter.getOffset()) {
                            // Set before the request so further scroll events send no duplicate;
                            // showItems resets it.
                            loading = true;
                            // The next page is requested only when more than two items are shown;
                            // otherwise loading stays true until the next showItems.
                            if(receipts.size() > 2) {
                                presenter.loadNextPage();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Methods shows empty receipts list.
     * @param showEmpty Boolean to explicitly show empty state.
     * @param userStatus Whether the user is registered; unregistered users get a different hint.
     */
    private void updateEmptyState(boolean showEmpty, boolean userStatus) {
        // showEmpty decides whether the empty container is shown at all; userStatus picks the
        // texts and whether the restart-shopping button appears.
        if (showEmpty) {
            /**
             * Set empty View status
             */
            binding.noReceiptsContainer.setVisibility(View.VISIBLE);
            // Unregistered users get the not-registered texts, and the restart-shopping button is
            // hidden.
            if(!userStatus) {
                binding.noReceiptsText.setVisibility(View.VISIBLE);
                binding.noReceiptsText.setText(getString(R.string.receipts_list_no_receipts_not_registered));
                binding.noReceiptsHintText.setVisibility(View.VISIBLE);
                binding.noReceiptsHintText.setText(getString(R.string.receipts_list_no_receipts_description_not_registered));
                binding.restartShoppingContainer.setVisibility(View.GONE);
            } else {
                binding.noReceiptsText.setVisibility(View.VISIBLE);
                binding.noReceiptsText.setText(getString(R.string.receipts_list_no_receipts));
                binding.noReceiptsHintText.setVisibility(View.VISIBLE);
                binding.noReceiptsHintText.setText(getString(R.string.receipts_list_no_receipts_description));
                binding.restartShoppingContainer.setVisibility(View.VISIBLE);
            }
        } else binding.noReceiptsContainer.setVisibility(View.GONE);
    }

    public static ReceiptListFragment newInstance() {
        return new ReceiptListFragment();
    }

    private void setupRecyclerView() {
        // Created before the SwipeCallback below, which receives this exact instance.
        flaggedIndices = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.receiptsList.setLayoutManager(layoutManager);
        binding.receiptsList.setHasFixedSize(true);
        binding.receiptsList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST_ENDDIVIDER));
        binding.receiptsList.setVerticalScrollBarEnabled(false);
        adapter = new ReceiptsAdapter(getContext());
        binding.receiptsList.setAdapter(adapter);
        // The scroll listener takes the layout manager to read the visible positions.
        setupPagination(layoutManager);

        adapter.setListener(new ReceiptsAdapter.ReceiptActionListener() {
            /**
             * Register new receipt header clicked event
             */
            @Override
            public void onHeaderClicked() {
                if(host != null) {
                    host.onAddReceiptRequested();
                }
            }

            /**
             * Register clicked event on receipt select
             * @param receiptItem Selected receipt item
             */
            @Override
            public void onItemClicked(ReceiptItem receiptItem) {
                if(host != null) {
                    // Receipts open ReceiptDetailFragment with their id and date and time.
                    host.replaceFragment(ReceiptDetailFragment.newInstance(
                            receiptItem.getReceipt().getId(), receiptItem.getReceipt().getDateAndTime()), ReceiptDetailFragment.FRAGMENT_TAG);
                }
            }

            /**
             * Register clicked event on self scan item select
             * @param selfScanItem Selected self scan item
             */
            @Override
            public void onItemSelected(ReceiptItem selfScanItem) {
                if(host != null) {
                    // Self-scan rows open ReceiptDetailFragment2 with their transaction.
                    host.replaceFragment(ReceiptDetailFragment2.newInstance(
                            selfScanItem.getSelfScanTransaction()), ReceiptDetailFragment.FRAGMENT_TAG);
                }
            }

            /**
             * SWIPING --------------------------------------------------------------------------------------------------------------------------------
             */

            /**
             * Register delete event on a selected cell
             * @param selfScanItem Deleted item
             * @param position Index of selected item
             */
            @Override
            public void onItemDeleted(ReceiptItem selfScanItem, int position) {
                // Delete removes the item and ends any selection.
                selectedIndex = -1;
                // Passes false here, while onPause passes true for the same call.
                presenter.deleteItem(selfScanItem, false);
            }

            /**
             * Clears the selection and reloads all items.
             * @param position Index of selected item
             */
            @Override
            public void onItemCancelled(int position) {
                selectedIndex = -1;
                // Takes the adapter's current list so showItems redraws it without the selection.
                receipts = adapter.getItems();
                showItems(receipts); // Reload all items to restore initial model
            }

            @Override
            public void onItemSwiped(int position, ReceiptItem receiptItem) {
                if (selectedIndex != -1) { // Do not allow more than one button selected at one time
                    int selected = selectedIndex;
                    // When the new swipe is below the old selection, the index moves up one to
                    // allow for the row about to be deleted, and one more when that row has type
                    // 1; for example, old 2 of type 1 and new 5 give 3.
                    if (position > selectedIndex) {
                        position--;
                        if(receipts.get(selected).getType() == 1) {
                            position--;
                        }
                    }
                    selectedIndex = position;
                    receipts = adapter.getItems();
                    // The adjusted index is stored before the old row is deleted, so the next
                    // showItems marks the new row.
                    presenter.deleteItem(receipts.get(selected), false);
                } else {
                    // First swipe: stores the row and redraws, so showItems marks it selected and
                    // leaves it out of flaggedIndices.
                    selectedIndex = position;
                    receipts = adapter.getItems();
                    showItems(receipts);
                }
            }
        });

        // The swipe handler receives the adapter, the clear icon, the primary color and the shared
        // flaggedIndices list.
        SwipeCallback recyclerViewTouchListener = new SwipeCallback(adapter,
                false, ContextCompat.getDrawable(getContext(), R.drawable.ic_action_clear_card),
                null, null, ContextCompat.getColor(getContext(), R.color.colorPrimary), flaggedIndices);

        new ItemTouchHelper(recyclerViewTouchListener).attachToRecyclerView(binding.receiptsList);
    }

    @Override
    public void showEmpty() {
        binding.receiptsList.setVisibility(View.GONE);
        updateEmptyState(true, ApplicationInfo.isUserRegistered(getContext()));
    }

    @Override
    public void showItems(List<ReceiptItem> items) {
        loading = false; // Set loading to false. Good to start new pagination.
        receipts = items;
        binding.receiptsList.setVisibility(View.VISIBLE);

        updateEmptyState(false, ApplicationInfo.isUserRegistered(getContext()));

        if (selectedIndex != -1) { // Keep the selected item marked as selected
            // selectedIndex must be a valid index in items, or get throws
            // IndexOutOfBoundsException.
            receipts.get(selectedIndex).setSelected(true);
        }

        // Cleared in place, because SwipeCallback holds a reference to this list.
        flaggedIndices.clear();
        // Collect indices of unselected receipts and self scan transactions
        for (int i = 0; i < receipts.size(); i++) {
            // A row is flagged when it holds a self-scan transaction or a receipt and is not
            // selected; rows with neither are never flagged.
            if ((items.get(i).getSelfScanTransaction() != null && !items.get(i).isSelected()) ||
                    (items.get(i).getReceipt() != null && !items.get(i).isSelected())) {
                flaggedIndices.add(i);
            }
        }

        adapter.setItems(receipts);
    }

    /* Override */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (ReceiptListHost) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_list, container, false);
        setupTitleToolbar(((MainActivity) getActivity()), ((MainActivity) getActivity()).getToolbar(), getString(R.string.receipts_list_title));
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public void onPause() {
        // A selection still open on pause is cleared first and its row is then deleted with true.
        if(selectedIndex != -1) {
            int selected = selectedIndex;
            selectedIndex = -1;
            presenter.deleteItem(receipts.get(selected), true);
        }
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new ReceiptsListPresenter(getContext());
        presenter.setView(this);
        setupRecyclerView();
        binding.restartShoppingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(host != null) host.onAddReceiptRequested();
            }
        });

        // Only registered users load data; the first page is requested directly.
        if(ApplicationInfo.isUserRegistered(getContext())) {
            updateEmptyState(false, true);
            presenter.loadNextPage();
        } else {
            binding.receiptsList.setVisibility(View.GONE);
            updateEmptyState(true, false);
        }
    }

    /* Host Interface */
    public interface ReceiptListHost extends FragmentHost {
        void onAddReceiptRequested();
    }
}
