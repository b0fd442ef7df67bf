/*
 * Shows user types from UserDetail in item_user_type rows, each with a role name, an icon chosen
 * by key and a check mark on the chosen type. Clicking a row passes this adapter and the row
 * position to a UserTypeClickListener. The OnUserTypeItemClickListener callback receives only a
 * position.
 */
package com.garnovik.smartmonitor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.project.adapter.UserTypeClickListener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.UserDetail;

import java.util.ArrayList;

public class UserTypeAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<UserDetail.SystemUserTypeInfo> userTypes;
    /**
     * Public and not set by the constructor; its callback gets only the position, so the matching
     * type has to be looked up in userTypes by that index.
     */
    public OnUserTypeItemClickListener listener;

    public UserTypeAdapter(Context context, ArrayList<UserDetail.SystemUserTypeInfo> userTypes) {
        this.context = context;
        this.userTypes = userTypes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_type, parent, false);
        return new UserTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserTypeViewHolder typeViewHolder = (UserTypeViewHolder) holder;
        UserDetail.SystemUserTypeInfo typeInfo = userTypes.get(position);
        // Null entries are skipped.
        if (typeInfo != null) {
            typeViewHolder.typeNameText.setText(typeInfo.roleName);
            String icon = typeInfo.typeIcon;
            // Only three icon keys map to drawables. Any other key, including null, clears the
            // ImageView, so a recycled row does not keep another type's icon.
            if (TextUtils.equals("xht-role1", icon)) {
                typeViewHolder.agentIcon.setImageResource(R.drawable.xht_role1);
            }
            else if (TextUtils.equals("xht-role6", icon)) {
                typeViewHolder.agentIcon.setImageResource(R.drawable.xht_role6);
            }
            else if (TextUtils.equals("xht-role7", icon)) {
                typeViewHolder.agentIcon.setImageResource(R.drawable.xht_role7);
            }
            else {
                typeViewHolder.agentIcon.setImageDrawable(null);
            }
            // The check mark follows isChoose on every bind, so changing the chosen type takes a
            // data update and a rebind of the affected rows.
            typeViewHolder.agentChooseIcon.setVisibility(typeInfo.isChoose ? View.VISIBLE : View.GONE);
            // A new listener on each bind captures the current position and replaces any listener
            // from the row's earlier use.
            typeViewHolder.typeLayout.setOnClickListener(new UserTypeClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return userTypes == null ? 0 : userTypes.size();
    }

    public interface OnUserTypeItemClickListener {
        void onUserTypeClick(int position);
    }

    /**
     * Static holder that looks up its four views once; rl_type_item must be a RelativeLayout,
     * because the field's type makes the lookup cast to it.
     */
    public static class UserTypeViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout typeLayout;
        public ImageView agentIcon;
        public ImageView agentChooseIcon;
        public TextView typeNameText;

        public UserTypeViewHolder(View itemView) {
            super(itemView);
            typeLayout = itemView.findViewById(R.id.rl_type_item);
            agentIcon = itemView.findViewById(R.id.iv_agent);
            agentChooseIcon = itemView.findViewById(R.id.iv_agent_choose);
            typeNameText = itemView.findViewById(R.id.tv_type_name);
        }
    }
}
