/*
 * Acts on the OK button of the team step's success dialog. It requests user info with the stored
 * access token on the io scheduler, hands the result on the main thread to UserInfoObserverV2 for
 * the same fragment, then dismisses the dialog.
 */
package app.ui.enterprise.profile;

import android.content.DialogInterface;

import com.garnovik.smartmonitor.http.AppBEApi;

import app.auth.TokenStore;
import app.network.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Objects;

public class UserInfoRefreshClickListenerV2 implements DialogInterface.OnClickListener {
    public final CommitResultObserverV2 observer;

    public UserInfoRefreshClickListenerV2(CommitResultObserverV2 observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StepThreeTeamFragment fragmentNew = observer.fragment;
        // Throws NullPointerException right away when the observer carries no fragment.
        Objects.requireNonNull(fragmentNew);
        String token = TokenStore.getInstance().getAccessToken();
        // Main-thread delivery is needed because the observer writes to the UI and may start an
        // activity.
        ApiClient.InstanceHolder.instance.create(AppBEApi.class).getUserInfo("Bearer" + token)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoObserverV2(fragmentNew));

        // Dismissal does not wait for the response; the request keeps running on its own.
        dialog.dismiss();
    }
}
