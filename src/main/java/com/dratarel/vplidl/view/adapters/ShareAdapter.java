/*
 * Lists share targets, each showing a ListItem's code as its name plus its image, and reports a
 * tapped row to a ShareListener. The click handler is attached once per holder and resolves the
 * item by getAdapterPosition at tap time.
 */
package com.dratarel.vplidl.view.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.items.ListItem;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final PackageManager packageManager;

    private List<ListItem> items;
    private ShareListener listener;

    public ShareAdapter(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        else {
            return 0;
        }
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    public ShareAdapter.ShareViewHolder createShareViewHolder(ViewGroup parent, int viewType) {
        final View shareView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_share, parent, false);
        final ShareViewHolder viewHolder = new ShareViewHolder(shareView);

        viewHolder.itemView.setClickable(true);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int position = viewHolder.getAdapterPosition();
                // A tap while the row is being removed or laid out gives NO_POSITION and is
                // ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                final ListItem item = items.get(position);

                if (listener != null) {
                    // The item's title is passed as packageName and its subtitle as label.
                    listener.onShareTargetClicked(item.getTitle(), item.getSubtitle());
                }
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ShareViewHolder)holder, position);
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    /**
     * The name view shows the item's code, not its title.
     */
    public void bindViewHolder(ShareViewHolder viewHolder, int position) {
        final ListItem item = items.get(position);
        viewHolder.name.setText(item.getCode());
        viewHolder.icon.setImageDrawable(item.getImage());
    }

    /**
     * Replaces the list and redraws every row. A null list shows nothing.
     */
    public void setItems(List<ListItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createShareViewHolder(parent, viewType);
    }

    static class ShareViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView icon;

        /**
         * Views are looked up once here, so binding only sets the text and the image.
         */
        public ShareViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.item_img);
            this.name = itemView.findViewById(R.id.item_name);
        }
    }

    public interface ShareListener {

        void onShareTargetClicked(String packageName, String label);
    }

}
