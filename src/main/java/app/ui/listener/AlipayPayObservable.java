/*
 * Runs the blocking Alipay SDK payment call for one order string and emits the SDK's result map.
 * AlipayOrderObserver subscribes to it on an io thread and routes the map to AlipayResultObserver.
 */
package app.ui.listener;

import com.alipay.sdk.app.PayTask;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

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
        // The PayTask is built on the owner's activity. If payV2 throws, Observable.create passes
        // the exception to the observer's onError instead of letting it escape.
        PayTask alipay = new PayTask(owner.activity);
        Map<String, String> result = alipay.payV2(bodyText, true);
        // Exactly one result map is emitted per subscription, then onComplete() is called on the
        // emitter.
        emitter.onNext(result);
        emitter.onComplete();
    }

}
