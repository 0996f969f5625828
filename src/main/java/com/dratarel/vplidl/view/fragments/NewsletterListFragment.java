/*
 * Shows a vertical list of newsletters handed in through the fragment arguments and lets the user
 * subscribe to one by tapping it. newInstance stores the list as a serializable argument.
 * onCreateView reads it back and accepts either a Newsletters object or a plain ArrayList of
 * Newsletter, which it converts. onViewCreated creates the presenter before building the
 * RecyclerView, so a tap can go straight to presenter.subscribeNewsletter with the current shop.
 * The presenter answers through showSubscriptionResult, which refreshes that row and passes the
 * message to the host while the fragment is attached.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.vplidl.view.customcomponents.DividerItemDecoration;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentNewslettersListBinding;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.presenter.NewsletterPresenter;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.adapters.NewsletterAdapter;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;

import java.util.ArrayList;

public class NewsletterListFragment extends BaseFragment implements NewsletterPresenter.NewsletterView {

    /**
     * Canonical class name, used as the tag when this fragment is shown.
     */
    public static final String FRAGMENT_TAG = NewsletterListFragment.class.getCanonicalName();
    /**
     * Argument key shared by newInstance, which writes the list, and onCreateView, which reads it
     * back.
     */
    private static final String NEWSLETTERS = "newsletters";

    private NewsletterAdapter adapter;
    private NewsletterListHost host;
    /**
     * Set in onCreateView from the arguments; it stays unchanged if the stored value is neither a
     * Newsletters nor an ArrayList.
     */
    private Newsletters newsletterItems;
    private NewsletterPresenter presenter;
    private FragmentNewslettersListBinding binding;

    /**
     * The list goes into the arguments Bundle as a Serializable, so onCreateView can read it back
     * from getArguments().
     */
    public static NewsletterListFragment newInstance(Newsletters newsletters) {
        NewsletterListFragment fragment = new NewsletterListFragment();
        Bundle args = new Bundle();
        args.putSerializable(NEWSLETTERS, newsletters);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies each element, in order, into a fresh Newsletters; an empty input gives an empty
     * Newsletters and a null input throws NullPointerException on size().
     */
    private Newsletters toNewsletters(ArrayList<Newsletter> news) {
        Newsletters result = new Newsletters();
        for(int i = 0, l = news.size(); i < l; i++) {
            result.add(news.get(i));
        }
        return result;
    }

    /* Init newsletters RecyclerView */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.newslettersList.setLayoutManager(layoutManager);
        binding.newslettersList.setHasFixedSize(true);
        binding.newslettersList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST_ENDDIVIDER));
        binding.newslettersList.setVerticalScrollBarEnabled(false);
        adapter = new NewsletterAdapter(getContext());
        binding.newslettersList.setAdapter(adapter);
        // newsletterItems is already set here, because onCreateView runs before onViewCreated
        // calls this method.
        adapter.setNewsletters(newsletterItems);

        adapter.setListener(new NewsletterAdapter.NewsletterListener() {
            @Override
            public void onNewsletterClicked(Newsletter newsletter, int position) {
                // presenter is non-null because onViewCreated assigns it before calling
                // setupRecyclerView; the position is passed through so showSubscriptionResult can
                // refresh the same row.
                presenter.subscribeNewsletter(newsletter, AppStoreImpl.getInstance(getContext()).getShop(), position);
            }
        });
    }

    /* Callbacks */

    /**
     * Called from {@link #presenter} with the subscription result.
     * @param msg Feedback message
     * @param position Position of the newsletter in the list.
     */
    @Override
    public void showSubscriptionResult(String msg, int position) {
        // Results that arrive after onDetach has cleared host are dropped, and the row refresh is
        // skipped with them.
        if(host != null) {
            adapter.notifyItemChanged(position);
            host.onNewsletterSelected(msg);
        }
    }

    /* Override */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity must implement NewsletterListHost, or this cast throws ClassCastException.
        host = (NewsletterListHost) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_newsletters_list, container, false);
        // Assumes the hosting activity is a MainActivity, which supplies the toolbar.
        setupTitleToolbar(((MainActivity) getActivity()), ((MainActivity) getActivity()).getToolbar(), getString(R.string.settings_news));
        // getArguments() is non-null only when the fragment was built through newInstance; both
        // serialized forms of the list are accepted.
        if(getArguments().getSerializable(NEWSLETTERS) instanceof Newsletters) {
            Newsletters s = (Newsletters) getArguments().getSerializable(NEWSLETTERS);
            newsletterItems = s;
        } else if(getArguments().getSerializable(NEWSLETTERS) instanceof ArrayList) {
            // Unchecked cast: the elements are assumed to be Newsletter instances.
            ArrayList<Newsletter> al = (ArrayList<Newsletter>) getArguments().getSerializable(NEWSLETTERS);
            newsletterItems = toNewsletters(al);
        }
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing host makes later presenter callbacks skip both the row refresh and the host
        // notification.
        host = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is created each time the view is created and is bound to this fragment
        // as its view.
        presenter = new NewsletterPresenter(getContext());
        presenter.setView(this);
        setupRecyclerView();
    }

    /* Host Interface */
    public interface NewsletterListHost extends FragmentHost {
        void onNewsletterSelected(String msg);
    }
}
