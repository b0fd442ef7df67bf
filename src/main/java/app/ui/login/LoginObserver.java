/*
 * Handles the login response: saves or clears the remember-password settings, stores the access
 * token, then requests user info with that token and passes the result to UserInfoObserver. Its
 * subscription joins the fragment's disposables. HTTP failures show a toast chosen by status code.
 */
package app.ui.login;

import android.text.TextUtils;

import app.auth.TokenStore;
import app.network.ApiClient;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.global.XHTApplication;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.LoginInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import retrofit2.HttpException;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LoginObserver implements Observer<LoginInfo>
{

	public final LoginFragment fragment;
	public final String username;

	public LoginObserver(LoginFragment fragment, String username)
	{
		this.fragment = fragment;
		this.username = username;
	}

	@Override
	public void onSubscribe(@NonNull Disposable d)
	{
		// Joining the fragment's disposables lets onDestroy cancel the request.
		fragment.disposables.add(d);
	}

	@Override
	public void onNext(@NonNull LoginInfo loginInfo)
	{
		String accessToken = loginInfo.access_token;
		// The saved password is the encrypted text from fragment.password, which LoginFragment
		// decrypts to refill the field on the next launch.
		if (fragment.keepPassword)
		{
			CommonUtils.putBoolean(XHTApplication.instance, "is_keep_password", true);
			if (!TextUtils.isEmpty(username))
				CommonUtils.putString(XHTApplication.instance, "user_name", username);
			if (!TextUtils.isEmpty(fragment.password))
				CommonUtils.putString(XHTApplication.instance, "user_password", fragment.password);
		}
		else
		{
			CommonUtils.putBoolean(XHTApplication.instance, "is_keep_password", false);
			if (!TextUtils.isEmpty(""))
				CommonUtils.putString(XHTApplication.instance, "user_name", "");
			if (!TextUtils.isEmpty(""))
				CommonUtils.putString(XHTApplication.instance, "user_password", "");
		}
		// The token is stored first and then read back from TokenStore to build the header.
		TokenStore.getInstance().setAccessToken(loginInfo.access_token);

		// Load the user info with the new access token.
		String token = TokenStore.getInstance().getAccessToken();
		String auth = "Bearer" + token;
		ApiClient networkClient = ApiClient.InstanceHolder.instance;
		AppBEApi onenetApi = networkClient.create(AppBEApi.class);
		// Runs on the io scheduler and delivers on the main thread, where UserInfoObserver opens
		// the next screen.
		onenetApi.getUserInfo(auth).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new UserInfoObserver(fragment));
	}

	@Override
	public void onError(@NonNull Throwable e)
	{
		if (e instanceof HttpException)
		{
			// Status 401 or 426 shows the login error message; any other HTTP status shows a fixed
			// data-error text.
			if (((HttpException) e).code() == 401 || ((HttpException) e).code() == 426)
				CommonUtils.showToastRes(fragment.getActivity(), R.string.login_error_message);
			else
				CommonUtils.showToast(XHTApplication.instance, "数据错误，请联系管理员");
		}
	}

	@Override
	public void onComplete() { }

}
