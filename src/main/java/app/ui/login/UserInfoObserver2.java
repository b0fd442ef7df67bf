/*
 * Ends the register-then-login chain: it takes the user info from the response, stores it as JSON
 * in TokenStore, shows a register-success toast, opens PerfectInfoActivity tagged "register", and
 * finishes the host activity. When data is null nothing happens, and an error only shows a toast.
 */
package app.ui.login;

import android.content.Intent;
import android.widget.Toast;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.UserLoginInfo;
import com.garnovik.smartmonitor.ui.activities.PerfectInfoActivity;

import app.auth.TokenStore;
import app.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class UserInfoObserver2 implements Observer {
  public final RegisterFragment fragment;

  @Override
  public void onComplete() {

  }

  @Override
  public void onSubscribe(Disposable disposable) {
    this.fragment.disposables.add(disposable);
  }

  @Override
  public void onError(Throwable throwable) {
    CommonUtils.showToastRes(this.fragment.getActivity(), R.string.get_user_info_error);
  }

  @Override
  public void onNext(Object value) {
    // The cast assumes the response's data field holds a UserLoginInfo.
    UserLoginInfo userLoginInfo = (UserLoginInfo) ((BaseModel) value).data;
    if (userLoginInfo != null) {
      String json = this.fragment.gson.toJson(userLoginInfo);
      TokenStore.getInstance().setUserLoginInfo(json);
      Toast.makeText(this.fragment.getContext(), R.string.register_success, Toast.LENGTH_LONG).show();
      Intent intent = new Intent(this.fragment.getActivity(), PerfectInfoActivity.class);
      intent.putExtra("tag", "register");
      this.fragment.startActivity(intent);
      // Finishing the host takes the registration screen off the back stack, so pressing back from
      // PerfectInfoActivity does not return to it.
      this.fragment.getActivity().finish();
    }
  }

  public UserInfoObserver2(RegisterFragment fragment) {
    this.fragment = fragment;
  }
}
