/*
 * Wraps the Alipay SDK payment call as an Observable source. On subscription it runs payV2 on the
 * signed order string, emits the SDK's result map once and then completes.
 */
package app.ui.listener;

import com.alipay.sdk.app.PayTask;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.Map;

/**
 * 支付宝支付
 */
public class AlipayPaySource implements ObservableOnSubscribe<Map<String, String>> {
    private final AliPayOrderObserver owner;
    private final String orderInfo;

    public AlipayPaySource(AliPayOrderObserver owner, String orderInfo) {
        this.owner = owner;
        this.orderInfo = orderInfo;
    }

    @Override
    public void subscribe(ObservableEmitter<Map<String, String>> emitter) {
        // PayTask is built on the activity held by the order observer that created this source.
        PayTask payTask = new PayTask(owner.activity);
        // payV2 blocks until the payment flow returns, so the subscriber's scheduler decides which
        // thread waits here.
        Map<String, String> map = payTask.payV2(orderInfo, true);
        emitter.onNext(map);
        emitter.onComplete();
    }
}
