/*
 * Completes login by saving the user data from the user-info response as JSON in TokenStore,
 * opening MenuListActivity and finishing the login activity. A failed request shows an error toast
 * instead.
 */
package app.ui.login;

import android.content.Intent;

import app.auth.TokenStore;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.UserLoginInfo;
import com.garnovik.smartmonitor.ui.activities.MenuListActivity;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class UserInfoObserver implements Observer<BaseModel>
{

	public final LoginFragment fragment;

	public UserInfoObserver(LoginFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSubscribe(@NonNull Disposable d)
	{
		fragment.disposables.add(d);
	}

	@Override
	public void onNext(@NonNull BaseModel baseModel)
	{
		// data is cast to UserLoginInfo, so another type throws ClassCastException; null data
		// leaves the user on the login screen with no message.
		UserLoginInfo loginInfo = (UserLoginInfo) baseModel.data;
		if (loginInfo != null)
		{
			String infoJson = fragment.serializer.toJson(loginInfo);
			TokenStore.getInstance().setUserLoginInfo(infoJson);
			Intent intent = new Intent(fragment.getActivity(), MenuListActivity.class);
			fragment.startActivity(intent);
			// Finished after startActivity, so pressing back on the menu screen does not return to
			// login.
			fragment.getActivity().finish();
		}
	}

	@Override
	public void onError(@NonNull Throwable e)
	{
		CommonUtils.showToastRes(fragment.getActivity(), R.string.get_user_info_error);
	}

	@Override
	public void onComplete() { }

}
