package app.ui.enterprise.profile;

import android.os.Bundle;
import android.text.TextUtils;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.model.BaseModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class CategorySubmitObserver implements Observer {
    public final PerfectInfoStepOneFragment fragment;

    public CategorySubmitObserver(PerfectInfoStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept in the fragment's disposables, which onDestroyView clears.
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(Object value) {
        // Only code "00" moves on to step two with the chosen category; any other code shows the
        // server's message and the user stays on step one.
        BaseModel data = (BaseModel) value;
        if (TextUtils.equals("00", data.code)) {
            Bundle bundle = new Bundle();
            bundle.putInt("userCategory", fragment.userCategory);
            bundle.putString("target_fragment_name", PerfectInfoStepTwoFragment.class.getName());
            fragment.interactionListener.onFragmentResult(bundle);
        } else {
            CommonUtils.showToast(fragment.getActivity(), data.message);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // On failure no bundle is sent, so the user stays on step one.
        CommonUtils.handleHttpException(throwable);
    }

    @Override
    public void onComplete() {

    }
}
