/*
 * Receives the server's answer to the phone-exists check for RegisterFragment, sets its
 * phoneExists flag, and shows a toast when the number is already taken.
 */
package app.ui.login;

import android.text.TextUtils;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class PhoneExistObserver implements Observer<BaseModel>
{

	public final RegisterFragment fragment;

	public PhoneExistObserver(RegisterFragment fragment)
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
		String responseMessage = baseModel.message;
		// An exact comparison with a fixed server message; any other message, including null, sets
		// phoneExists to false.
		if (TextUtils.equals("手机号已存在", responseMessage))
		{
			CommonUtils.showToastRes(fragment.getActivity(), R.string.phone_already_exist);
			fragment.phoneExists = true;
		}
		else
			fragment.phoneExists = false;
	}

	@Override
	public void onError(@NonNull Throwable e) { }

	@Override
	public void onComplete() { }

}
