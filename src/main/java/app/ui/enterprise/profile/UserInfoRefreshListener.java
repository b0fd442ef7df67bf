package app.ui.enterprise.profile;

import android.content.DialogInterface;

import app.auth.TokenStore;
import app.network.ApiClient;

import com.garnovik.smartmonitor.http.AppBEApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Positive button of the commit-success dialog. It refetches user info for the fragment, and
 * UserInfoObserver2 then stores it and closes the activity.
 */
public class UserInfoRefreshListener
    implements DialogInterface.OnClickListener {

    public final CommitObserver parent;

    public UserInfoRefreshListener(CommitObserver parent) {
        this.parent = parent;
    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which The button that was clicked (ex. {@link DialogInterface#BUTTON_POSITIVE}) or the
     * position of the item clicked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        PerfectPersonFragment fragment = parent.fragment;

        String token = TokenStore.getInstance().getAccessToken();
        ApiClient.InstanceHolder.instance
            .create(AppBEApi.class)
            .getUserInfo("Bearer" + token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new UserInfoObserver2(fragment));

        // The dialog closes at once. The request keeps running, and its disposable is held in
        // fragment.disposables.
        dialog.dismiss();
    }
}
