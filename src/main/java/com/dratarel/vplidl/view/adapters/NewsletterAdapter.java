package com.dratarel.vplidl.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.modelmodule.image.ImageDownloader;
import com.dratarel.modelmodule.util.GermanDateFormat;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.ListItemNewslettersBinding;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.wsmodule.models.ImagePoolType;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;

/**
 * Newsletter list showing image, date and title. Newsletters the app store does not know show a
 * bold title.
 */
public class NewsletterAdapter extends RecyclerView.Adapter  {

    private final Context context;

    private Newsletters newsletters;

    private NewsletterListener listener;

    public NewsletterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return newsletters != null ? newsletters.size() : 0;
    }

    public NewsletterViewHolder createNewsletterViewHolder(ViewGroup parent, int viewType){

        ListItemNewslettersBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_newsletters, parent,
                false);
        final NewsletterViewHolder holder = new NewsletterViewHolder(binding);
        // The listener receives the newsletter together with the index that was used to fetch it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onNewsletterClicked(newsletters.get(holder.getAdapterPosition()),holder.getAdapterPosition());
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((NewsletterViewHolder) holder, position);
    }

    public void setListener(NewsletterListener listener) {
        this.listener = listener;
    }

    public void bindItem(NewsletterViewHolder holder, int position){
        Newsletter item = newsletters.get(position);

        // Every bind starts an image load for this row's image id, so a recycled row is given the
        // new newsletter's image.
        ImageDownloader.getInstance(context).loadPreDrawWithDrawable(1, holder.getBinding().newsImage, item.getNewsletterImageId(), ImagePoolType.NEWSLETTER, ContextCompat.getDrawable(context,R.drawable.start_logo));

        // The title line shows validFrom as day, month, year, and the newsletter title goes in the
        // subtitle line.
        holder.getBinding().titleText.setText(GermanDateFormat.ddMMyyyy.format(item.getValidFrom()));
        holder.getBinding().subtitleText.setText(item.getTitle());

        // The style is set in both branches so a recycled row never keeps the previous row's
        // weight.
        if (AppStoreImpl.getInstance(context).hasNewsletter(item)) {
            holder.getBinding().subtitleText.setTypeface(holder.getBinding().subtitleText.getTypeface(), Typeface.NORMAL);
        } else {
            holder.getBinding().subtitleText.setTypeface(holder.getBinding().subtitleText.getTypeface(), Typeface.BOLD);
        }
    }

    /**
     * Replaces the data and redraws every row. Null gives an empty list.
     */
    public void setNewsletters(Newsletters items) {
        this.newsletters = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNewsletterViewHolder(parent, viewType);
    }

    static class NewsletterViewHolder extends RecyclerView.ViewHolder {

        ListItemNewslettersBinding binding;

        public NewsletterViewHolder(ListItemNewslettersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemNewslettersBinding getBinding() {
            return binding;
        }
    }

    public interface NewsletterListener {
        void onNewsletterClicked(Newsletter newsletter, int pos);
    }
}
