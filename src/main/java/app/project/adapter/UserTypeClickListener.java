/*
 * Passes the tapped user-type row's position, fixed at creation, to the adapter's user-type click
 * listener. The listener is looked up on the adapter at tap time, not at creation.
 */
package app.project.adapter;

import android.view.View;

import com.garnovik.smartmonitor.adapter.UserTypeAdapter;

//点击选择监听
public class UserTypeClickListener implements View.OnClickListener {
    public final int position;
    public final UserTypeAdapter adapter;
    public UserTypeClickListener(UserTypeAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        adapter.listener.onUserTypeClick(position);
    }
}
