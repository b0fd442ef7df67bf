/*
 * Receives the registration response for RegisterFragment. A code of "00" leads straight to the
 * fragment's userLogin with the same password and phone, and the loading indicator stays shown for
 * the login that follows. Any other code shows the server's message and hides the indicator. An
 * error also hides it, after a register-failed toast.
 */
package app.ui.login;

import android.text.TextUtils;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class RegisterObserver implements Observer {
  public final RegisterFragment fragment;
  public final String password;
  public final String phone;

  @Override
  public void onSubscribe(Disposable disposable) {
    this.fragment.disposables.add(disposable);
  }

  @Override
  public void onError(Throwable throwable) {
    CommonUtils.showToastRes(this.fragment.getActivity(), R.string.register_fail);
    this.fragment.activity.dismissLoading();
  }

  @Override
  public void onNext(Object value) {
    BaseModel baseModel = (BaseModel) value;
    // TextUtils.equals compares as strings and treats null as equal only to null, so a missing
    // code takes the else branch.
    if (TextUtils.equals("00", baseModel.code)) {
      fragment.userLogin(password, phone);
    }else {
      CommonUtils.showToast(this.fragment.getActivity(), baseModel.message);
      this.fragment.activity.dismissLoading();
    }
  }

  @Override
  public void onComplete() {

  }

  public RegisterObserver(RegisterFragment fragment, String password, String phone) {
    this.fragment = fragment;
    this.password = password;
    this.phone = phone;
  }
}
