package app.ui.listener;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.ui.activities.ProtectionActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import app.util.CommonUtils;

public class ProtectionDataObserver2 implements Observer<Object> {

    public final ProtectionActivity activity;

    public ProtectionDataObserver2(ProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object o) {
        BaseModel baseModel = (BaseModel) o;
        // regionNameMap is overwritten with whatever the response carries, including null, before the
        // view is refreshed.
        activity.regionNameMap = (Map) baseModel.data;
        activity.resolveDefaultRegion();
    }

    @Override
    public void onError(Throwable e) {
        // Only a failure seen while showErrorToast is set is reported. The flag is cleared here and
        // never set back in this class.
        if (activity.showErrorToast) {
            activity.showErrorToast = false;
            CommonUtils.handleHttpException(e);
        }
    }

    @Override
    public void onComplete() {

    }

}
