/*
 * After the user type is saved, tells the host which third-step fragment to show, picked by the
 * static category, and passes along the chosen type's roleName; a failed request only shows a
 * toast.
 */
package app.ui.enterprise.profile;

import android.os.Bundle;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.UserDetail;

import app.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class UserTypeCompleteObserver implements Observer {
    public final PerfectInfoStepTwoFragment fragment;
    public final UserDetail.SystemUserTypeInfo userType;

    public UserTypeCompleteObserver(PerfectInfoStepTwoFragment fragment, UserDetail.SystemUserTypeInfo userType) {
        this.fragment = fragment;
        this.userType = userType;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(Object value) {
        // The response is cast but none of its fields are read, so any value that arrives moves
        // on.
        BaseModel data = (BaseModel) value;
        Bundle bundle = new Bundle();
        // Category 1 goes to CompanyInfoFragment, 2 to StepThreeTeamFragment and 3 to
        // PerfectPersonFragment; any other value sends an empty bundle.
        if (PerfectInfoStepTwoFragment.userCategory == 1) {
            bundle.putString("user_type_name", userType.roleName);
            bundle.putString("target_fragment_name", CompanyInfoFragment.class.getName());
        } else if (PerfectInfoStepTwoFragment.userCategory == 2) {
            bundle.putString("user_type_name", userType.roleName);
            bundle.putString("target_fragment_name", StepThreeTeamFragment.class.getName());
        } else if (PerfectInfoStepTwoFragment.userCategory == 3) {
            bundle.putString("user_type_name", userType.roleName);
            bundle.putString("target_fragment_name", PerfectPersonFragment.class.getName());
        }
        fragment.interactionListener.onFragmentResult(bundle);
    }

    @Override
    public void onError(Throwable throwable) {
        // The user stays on step two and can press next again.
        CommonUtils.showToastRes(fragment.getActivity(), R.string.complete_type_fail);
    }

    @Override
    public void onComplete() {

    }
}
