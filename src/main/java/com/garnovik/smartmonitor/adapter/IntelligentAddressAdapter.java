/*
 * Lists address groups, each row showing a header word above a TagFlowLayout of that group's
 * AddressListInfo entries. The tag layout gets an IntelligentAddressTagAdapter built from this
 * adapter, the group's entries, the row holder and the group itself. The level fixed at
 * construction is kept in a public field next to the OnAreaClickListener field, whose callback
 * takes an address and a level.
 */
package com.garnovik.smartmonitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.project.adapter.IntelligentAddressTagAdapter;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.AddressListInfo;
import com.garnovik.smartmonitor.model.IntelligentAddress;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class IntelligentAddressAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<IntelligentAddress> addresses;
    public OnAreaClickListener listener;
    /**
     * Set once in the constructor; nothing in this class changes it afterwards.
     */
    public int level;

    public interface OnAreaClickListener {
        void onAreaClick(final AddressListInfo address, int level);
    }

    public IntelligentAddressAdapter(Context context, ArrayList<IntelligentAddress> addresses, int level) {
        this.context = context;
        this.addresses = addresses;
        this.level = level;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_intelligent_address, parent, false);
        return new AreaHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AreaHolder viewHolder = (AreaHolder) holder;
        IntelligentAddress address = addresses.get(position);
        viewHolder.headerView.setText(address.getAddressHeaderWord());

        // A fresh tag adapter is built on every bind because a recycled row may now show a
        // different group's tags.
        viewHolder.tagLayout.setAdapter(new IntelligentAddressTagAdapter(this, address.getAddressListInfos(), viewHolder, address));
    }

    @Override
    public int getItemCount() {
        // The addresses list must not be null, since it is used without a check.
        return addresses.size();
    }

    public class AreaHolder extends RecyclerView.ViewHolder {
        public TextView headerView;
        public TagFlowLayout tagLayout;

        public AreaHolder(View view) {
            super(view);
            headerView = view.findViewById(R.id.tv_header);
            tagLayout = view.findViewById(R.id.tfl_next_address);
        }
    }
}
