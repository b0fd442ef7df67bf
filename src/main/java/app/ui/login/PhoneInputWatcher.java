package app.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.auth.VerificationCode;
import app.network.ApiClient;
import support.text.StringUtils;

import com.garnovik.smartmonitor.http.AppBEApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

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
		String phoneNumber = StringUtils.getText(fragment.binding.etPhone);
		// A query is sent only for exactly 11 characters that pass checkPhone. Every qualifying
		// edit sends its own request.
		if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11 && VerificationCode.checkPhone(fragment.getActivity(), phoneNumber))
		{
			// Ask the server whether the phone number is already registered.
			ApiClient.InstanceHolder.instance.create(AppBEApi.class).checkPhoneExist(phoneNumber)
					.subscribeOn(e.a.a.e.a_2.a)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new PhoneExistObserver(fragment));
		}
	}

	@Override
	public void afterTextChanged(Editable s) { }

}
