/*
 * Shows purchasable index items in a RecyclerView, one row per IndexBuyListInfo, with the menu
 * name followed by either a text label or one of two icons. A non-empty flag string takes
 * precedence: it is shown as text and both icons are hidden. Otherwise the active value decides
 * which icon appears. The list passed in is kept as given and read on each count and bind.
 */
package app.project.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.IndexBuyListInfo;

import java.util.ArrayList;

public class IndexBuyAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<IndexBuyListInfo> items;

    public IndexBuyAdapter(Context context, ArrayList<IndexBuyListInfo> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder returns an IndexBuyViewHolder for every view
        // type.
        IndexBuyViewHolder holder = (IndexBuyViewHolder) viewHolder;
        IndexBuyListInfo info = items.get(i);

        holder.nameView.setText(info.getMenuName());

        String attribute = info.getFlag();

        // A null or empty flag both count as no label under TextUtils.isEmpty, so the icon branch
        // runs.
        if (TextUtils.isEmpty(attribute)) {
            String buyState = info.getActive();

            holder.attributeView.setVisibility(View.GONE);

            // Only the exact string "0" shows the no icon; null, empty or any other value, for
            // example "1", shows the yes icon.
            if (TextUtils.equals("0", buyState)) {
                holder.noIcon.setVisibility(View.VISIBLE);
                holder.yesIcon.setVisibility(View.GONE);
            } else {
                holder.noIcon.setVisibility(View.GONE);
                holder.yesIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // Each branch sets all three views because recycled holders keep the visibility from
            // the row they showed before.
            holder.attributeView.setVisibility(View.VISIBLE);
            holder.noIcon.setVisibility(View.GONE);
            holder.yesIcon.setVisibility(View.GONE);
            holder.attributeView.setText(attribute);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without attaching it to the parent, because RecyclerView adds it
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_index_buy_list, viewGroup, false);
        return new IndexBuyViewHolder(view);
    }


    /**
     * Caches the four views of one row so binding does not search the layout again.
     */
    public class IndexBuyViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView attributeView;
        public ImageView noIcon;
        public ImageView yesIcon;

        public IndexBuyViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_item_name);
            attributeView = (TextView) itemView.findViewById(R.id.tv_item_attribute);
            noIcon = (ImageView) itemView.findViewById(R.id.iv_item_no);
            yesIcon = (ImageView) itemView.findViewById(R.id.iv_item_yes);
        }
    }
}
