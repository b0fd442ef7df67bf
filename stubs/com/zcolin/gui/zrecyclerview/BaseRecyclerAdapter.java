// Stand-in for zcolin's BaseRecyclerAdapter (ZRecyclerView, not served): a list adapter whose rows come from one layout per view type and are filled by setUpData.
package com.zcolin.gui.zrecyclerview;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Inflates each row from the layout getItemLayoutId gives for its view type and leaves filling it
 * to setUpData. Each bind replaces the row's click listener, which reports the holder's current
 * adapter position with the item bound, and CommonHolder keeps one view lookup per id.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.CommonHolder> {
    public ArrayList<T> list = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    /** The layout of a row of the given view type. */
    public abstract int getItemLayoutId(int viewType);

    public abstract void setUpData(CommonHolder holder, int position, int viewType, T data);

    /** A view of the row, looked up once and kept in the holder. */
    public <V extends View> V getView(CommonHolder holder, int id) {
        return holder.getView(id);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, int position) {
        final T data = list.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition(), data);
                }
            }
        });
        setUpData(holder, position, getItemViewType(position), data);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class CommonHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public CommonHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View covertView, int position, T data);
    }
}
