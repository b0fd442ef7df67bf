/*
 * Handles the login response that follows a successful registration: it stores the returned access
 * token, then requests the user's profile with that token and hands the result to
 * UserInfoObserver2. Its subscription joins the fragment's shared disposables, and both error and
 * completion hide the loading indicator that the register click showed.
 */
package app.ui.login;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.LoginInfo;

import app.auth.TokenStore;
import app.network.ApiClient;
import app.util.CommonUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class LoginObserver2 implements Observer {
  public final RegisterFragment fragment;

  @Override
  public void onComplete() {
    // Completion arrives after onNext, so the indicator hides while the user-info request started
    // there may still be running.
    this.fragment.activity.dismissLoading();
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    this.fragment.disposables.add(disposable);
  }

  @Override
  public void onError(Throwable throwable) {
    this.fragment.activity.dismissLoading();
    CommonUtils.showToastRes(this.fragment.getActivity(), R.string.register_fail);
  }

  @Override
  public void onNext(Object value) {
    LoginInfo loginInfo = (LoginInfo) value;
    TokenStore.getInstance().setAccessToken(loginInfo.access_token);
    // The header below is built from the value read back out of the store.
    String token = TokenStore.getInstance().getAccessToken();
    ApiClient.InstanceHolder.instance.create(AppBEApi.class).getUserInfo("Bearer" + token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserInfoObserver2(fragment));
  }

  public LoginObserver2(RegisterFragment fragment) {
    this.fragment = fragment;
  }
}
