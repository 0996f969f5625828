/*
 * Shows ProposalItem names in a RecyclerView and bolds the leading characters that the filter text
 * covers. setItems replaces the list and the filter together and rebinds every row. A row tap
 * passes the item at the holder's current position to ProposalListener.
 */
package com.dratarel.vplidl.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.uicomponents.textviews.CustomTypeFaceSpan;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.ProposalItemBinding;
import com.dratarel.vplidl.model.list.entity.ProposalItem;

import java.util.List;

public class ProposalAdapter extends RecyclerView.Adapter {

	private Context context;

	private List<ProposalItem> items;
	private ProposalListener listener;

	/**
	 * Starts empty, so no characters are bolded before setItems runs.
	 */
	private String filterText = "";

	public ProposalAdapter(Context context) {
		this.context = context;
	}

	@Override
    public int getItemCount() {
        // A null list shows no rows.
        if (items == null)
            return 0;
        else
            return items.size();
    }

    public ProposalViewHolder createProposalViewHolder(ViewGroup parent,
                                              int viewType) {

        final ProposalItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.sl_list_proposal_item, parent, false);
        final ProposalViewHolder holder = new ProposalViewHolder(binding);

        // The position is read at click time because the holder is recycled across rows;
        // NO_POSITION taps are dropped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION)
                    listener.onProposalClicked(items.get(position));
            }
        });

        holder.itemView.setBackgroundResource(R.drawable.light_blue_row_selector_background);

        return holder;
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {
        bindProposalViewHolder((ProposalViewHolder) holder, position);

    }

    public void setListener(ProposalListener listener) {
        this.listener = listener;
    }

    // The part matching the filter text is shown in bold
    public void bindProposalViewHolder(ProposalViewHolder holder,
                               int position) {

        // Only the filter's length is used, so the first characters of the name are bolded whether
        // or not they match the filter. For example, filter "mi" with name "Milk" gives bold for
        // 0–2 and regular for 2–4.
        final SpannableString spannableName = new SpannableString(items.get(position).getName());

        spannableName.setSpan(new CustomTypeFaceSpan(context, context
                .getString(R.string.news_gothic_std_bold)), 0, filterText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableName.setSpan(new CustomTypeFaceSpan(context, context
                .getString(R.string.news_gothic_std)), filterText.length(), items.get(position).getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.getBinding().proposalTitle.setText(spannableName);
	}

	public interface ProposalListener {
		void onProposalClicked(ProposalItem item);
		void onRefresh();
	}

	static class ProposalViewHolder extends RecyclerView.ViewHolder {

		ProposalItemBinding binding;

		public ProposalViewHolder(ProposalItemBinding b) {
			super(b.getRoot());

			binding = b;
		}

		public ProposalItemBinding getBinding() {
			return binding;
		}
	}

	/**
	 * The list and the filter must arrive together, because the span bounds in bind depend on
	 * both.
	 */
	public void setItems(List<ProposalItem> items, String filter) {
		this.items = items;
		filterText = filter;
		notifyDataSetChanged();
	}

	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProposalViewHolder(parent, viewType);
    }
}
