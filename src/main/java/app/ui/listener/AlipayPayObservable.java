package app.ui.listener;

import com.alipay.sdk.app.PayTask;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.Map;

public class AlipayPayObservable implements ObservableOnSubscribe<Map<String, String>> {

    public final AlipayOrderObserver owner;
    public final String bodyText;

    public AlipayPayObservable(AlipayOrderObserver owner, String bodyText) {
        this.owner = owner;
        this.bodyText = bodyText;
    }

    @Override
    public void subscribe(ObservableEmitter<Map<String, String>> emitter) {
        // payV2 returns only after the payment flow ends, so this subscribe call must not run on
        // the main thread.
        PayTask alipay = new PayTask(owner.activity);
        Map<String, String> result = alipay.payV2(bodyText, true);
        ObservableCreate.CreateEmitter<Map<String, String>> realEmitter =
                (ObservableCreate.CreateEmitter<Map<String, String>>) emitter;
        // Exactly one result map is emitted per subscription, then d() is called on the emitter.
        realEmitter.onNext(result);
        realEmitter.d();
    }

}
