/*
 * Routes a click inside a trade record row, identified by the clicked view's id, to an action on
 * that record. Cancel and delete first ask for confirmation in an AlertDialog whose positive
 * button hands the record to its own listener. The other ids start an activity with the record's
 * order id and related fields as extras. Unknown ids do nothing.
 */
package app.address.region;

import android.content.Intent;
import android.os.Bundle;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.TradeRecordListAdapter;
import com.garnovik.smartmonitor.model.TradeRecord;
import com.garnovik.smartmonitor.ui.activities.ChoosePayActivity;
import com.garnovik.smartmonitor.ui.activities.ContinuePayActivity;
import com.garnovik.smartmonitor.ui.activities.OrderDetailsActivity;
import com.garnovik.smartmonitor.ui.activities.ViewInvoiceActivity;
import com.garnovik.smartmonitor.ui.activities.WriteInvoiceActivity;
import androidx.appcompat.app.AlertDialog;

public class RecordItemClickHandler implements TradeRecordListAdapter.OnRecordItemClickListener {

    /**
     * The owning fragment supplies the context for intents and dialogs, the strings, and
     * startActivity. It must be attached when a click arrives, because getActivity() is null
     * otherwise.
     */
    public final TradeRecordFragment fragment;

    @Override
    public void onRecordItemClick(int i, TradeRecord tradeRecord) {
        Intent intent;
        switch (i) {
            case R.id.cancel_trade:
                AlertDialog.Builder cancelBuilder = new AlertDialog.Builder(fragment.getActivity());
                cancelBuilder.setTitle(fragment.getString(R.string.logout_notice));
                cancelBuilder.setMessage(fragment.getString(R.string.cancel_order));
                // The negative button has a null listener, which only closes the dialog. Only the
                // positive button passes the record on to CancelOrderClickListener.
                cancelBuilder.setPositiveButton(fragment.getString(R.string.logout_ok), new CancelOrderClickListener(fragment, tradeRecord));
                cancelBuilder.setNegativeButton(fragment.getString(R.string.logout_cancel), null);
                cancelBuilder.show();
                return;
            case R.id.content_view:
                intent = new Intent(fragment.getActivity(), OrderDetailsActivity.class);
                // The order id key differs by target: "ordId" here, "orderId" for the payment
                // screens and "order_id" for the invoice view. Each key must match what its
                // activity reads.
                intent.putExtra("ordId", tradeRecord.getOrderId());
                fragment.startActivity(intent);
                return;
            case R.id.continue_pay:
                // Only continue-pay forwards the record's full payment state: payment, total
                // price, duration, purchase type and version id, along with the order id.
                Intent intent2 = new Intent(fragment.getActivity(), ContinuePayActivity.class);
                intent2.putExtra("orderId", tradeRecord.getOrderId());
                intent2.putExtra("payment", tradeRecord.getPayment());
                intent2.putExtra("totalPrice", tradeRecord.getTotalPrice());
                intent2.putExtra("duration", tradeRecord.getDuration());
                intent2.putExtra("purchaseType", tradeRecord.getPurchaseType());
                intent2.putExtra("versionId", tradeRecord.getVersionId());
                fragment.startActivity(intent2);
                return;
            case R.id.renew:
                intent = new Intent(fragment.getActivity(), ChoosePayActivity.class);
                // The project type depends on the version id: 2 gives 8, and any other value gives
                // 10. Repurchase below picks 7 or 9 the same way.
                intent.putExtra("chooseProjectType", Integer.valueOf(tradeRecord.getVersionId()).intValue() == 2 ? 8 : 10);
                intent.putExtra("chooseVideoType", tradeRecord.getVersionId());
                intent.putExtra("orderId", tradeRecord.getOrderId());
                intent.putExtra("unitPrice", tradeRecord.getPurchasingPrice());
                fragment.startActivity(intent);
                return;
            case R.id.repurchase:
                intent = new Intent(fragment.getActivity(), ChoosePayActivity.class);
                intent.putExtra("chooseProjectType", Integer.valueOf(tradeRecord.getVersionId()).intValue() == 2 ? 7 : 9);
                intent.putExtra("chooseVideoType", tradeRecord.getVersionId());
                intent.putExtra("orderId", tradeRecord.getOrderId());
                intent.putExtra("unitPrice", tradeRecord.getPurchasingPrice());
                fragment.startActivity(intent);
                return;
            case R.id.trash:
                AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(fragment.getActivity());
                deleteBuilder.setTitle(fragment.getString(R.string.logout_notice));
                deleteBuilder.setMessage(fragment.getString(R.string.delete_order));
                // This uses the same confirmation flow as cancel, but the positive button hands
                // the record to DeleteRecordClickListener, which sends the delete request.
                deleteBuilder.setPositiveButton(fragment.getString(R.string.logout_ok), new DeleteRecordClickListener(fragment, tradeRecord));
                deleteBuilder.setNegativeButton(fragment.getString(R.string.logout_cancel), null);
                deleteBuilder.show();
                return;
            case R.id.upgrade_hd:
                intent = new Intent(fragment.getActivity(), ChoosePayActivity.class);
                // Upgrade ignores the record's version id and always sends project type 11 and
                // video type 3, together with the order id and purchasing price.
                intent.putExtra("chooseProjectType", 11);
                intent.putExtra("chooseVideoType", 3);
                intent.putExtra("orderId", tradeRecord.getOrderId());
                intent.putExtra("unitPrice", tradeRecord.getPurchasingPrice());
                fragment.startActivity(intent);
                return;
            case R.id.view_invoice:
                intent = new Intent(fragment.getActivity(), ViewInvoiceActivity.class);
                intent.putExtra("order_id", tradeRecord.getOrderId());
                fragment.startActivity(intent);
                return;
            case R.id.write_invoice:
                Intent intent3 = new Intent(fragment.getActivity(), WriteInvoiceActivity.class);
                Bundle bundle = new Bundle();
                // The total price is sent as a String through concatenation. The merchant
                // out-trade number goes under the display key, while the order id is the selected
                // one.
                intent3.putExtra("trade_record_price", tradeRecord.getTotalPrice()+"");
                intent3.putExtra("display_orders", tradeRecord.getMerchantOutTradeNo());
                intent3.putExtra("selected_orders", tradeRecord.getOrderId());
                intent3.putExtras(bundle);
                fragment.startActivity(intent3);
                return;
            default:
                return;
        }
    }

    public RecordItemClickHandler(TradeRecordFragment tradeRecordFragment) {
        this.fragment = tradeRecordFragment;
    }
}
