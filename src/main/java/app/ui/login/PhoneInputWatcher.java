/*
 * Watches the phone field in RegisterFragment. Once the field holds an 11-character number that
 * VerificationCode.checkPhone accepts, it asks the server whether the number is registered, and
 * PhoneExistObserver records the answer.
 */
package app.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.auth.VerificationCode;
import app.network.ApiClient;
import app.text.StringUtils;

import com.garnovik.smartmonitor.http.AppBEApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Text change listener for phone input.
 */
public class PhoneInputWatcher implements TextWatcher
{

	public final RegisterFragment fragment;

	public PhoneInputWatcher(RegisterFragment fragment)
	{
		this.fragment = fragment;
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		String phoneNumber = StringUtils.getText(fragment.binding.phoneInput);
		// The length test runs before checkPhone, so shorter or longer input sends nothing; every
		// edit that leaves a valid 11-character number sends a new request.
		if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11 && VerificationCode.checkPhone(fragment.getActivity(), phoneNumber))
		{
			// Ask the server whether the phone number is already registered.
			ApiClient.InstanceHolder.instance.create(AppBEApi.class).checkPhoneExist(phoneNumber)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new PhoneExistObserver(fragment));
		}
	}

	@Override
	public void afterTextChanged(Editable s) { }

}
