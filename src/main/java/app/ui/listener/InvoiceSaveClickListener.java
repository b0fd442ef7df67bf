/*
 * Validates the invoice form of WriteInvoiceActivity and submits it. Fields are checked top to
 * bottom, and only those whose LinearLayout parent is visible take part. An empty required field
 * shows its tip, takes focus and ends the click without a request. Valid values go into a fresh
 * SaveInvoiceInfoReq stored on the activity, and the two radio groups set the title and type
 * codes. The request is then posted as JSON, and WriteInvoiceObserver handles the reply.
 */
package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.SaveInvoiceInfoReq;
import com.garnovik.smartmonitor.ui.activities.WriteInvoiceActivity;

import app.text.StringUtils;
import app.network.ApiClient;
import app.auth.TokenStore;
import app.auth.VerificationCode;

import java.util.HashMap;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class InvoiceSaveClickListener implements View.OnClickListener{

    public final WriteInvoiceActivity activity;

    public InvoiceSaveClickListener(WriteInvoiceActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // A new request object is made on every click, so values from an earlier attempt never
        // carry over; a hidden field, or an optional field left empty, stays unset.
        activity.invoiceReq = new SaveInvoiceInfoReq();
        // The visibility of the parent layout, not of the EditText, decides whether a field
        // applies; the cast requires each edit's parent to be a LinearLayout.
        if (((LinearLayout) activity.binding.companyNameEdit.getParent()).
                getVisibility()== View.VISIBLE){
            // The company name is required whenever its row is shown.
            if (StringUtils.isEmpty(activity.binding.companyNameEdit)){
                CommonUtils.showToast(activity,
                        activity.getString(R.string.invoice_company_name_tips));
                activity.binding.companyNameEdit.requestFocus();
                return;
            }else {
                activity.invoiceReq.setName(activity.binding.companyNameEdit.
                        getText().toString());
            }
        }

        // The person name also goes to setName; if both name rows are visible, the person name,
        // checked later, is the value sent.
        if (((LinearLayout) activity.binding.personNameEdit.getParent()).
                getVisibility()==View.VISIBLE){
            if (StringUtils.isEmpty(activity.binding.personNameEdit)){
                CommonUtils.showToast(activity,
                        activity.getString(R.string.invoice_person_name_tips));
                activity.binding.personNameEdit.requestFocus();
                return;
            }else {
                activity.invoiceReq.setName(activity.binding.personNameEdit.
                        getText().toString());
            }
        }


        // The taxpayer id is required whenever its row is visible.
        if (((LinearLayout) activity.binding.taxpayerIdEdit.getParent()).
                getVisibility()==View.VISIBLE){
            if (StringUtils.isEmpty(activity.binding.taxpayerIdEdit)){
                CommonUtils.showToast(activity,
                        activity.getString(R.string.taxpayer_id_tips));
                activity.binding.taxpayerIdEdit.requestFocus();
                return;
            }else {
                activity.invoiceReq.setTaxpayerIdentifyNumber(activity.binding.taxpayerIdEdit.
                        getText().toString());
            }
        }

        if (((LinearLayout) activity.binding.openAccountBankEdit.getParent()).
                getVisibility()==View.VISIBLE){
            // A tag of Integer 1 makes the bank field required, so empty input stops the submit.
            // Any other tag, or no tag, makes it optional, and it is copied only when non-empty.
            // The int cast requires any tag set here to be an Integer.
            if (activity.binding.openAccountBankEdit.getTag()!=null&&(int)activity.binding.openAccountBankEdit.getTag()==1){
                if (StringUtils.isEmpty(activity.binding.openAccountBankEdit)){
                    CommonUtils.showToast(activity,
                            activity.getString(R.string.account_of_bank_tips));
                    activity.binding.openAccountBankEdit.requestFocus();
                    return;
                }else {
                    activity.invoiceReq.setOpenAccountBank(activity.binding.openAccountBankEdit.
                            getText().toString());
                }
            }else if (!StringUtils.isEmpty(activity.binding.openAccountBankEdit)){
                activity.invoiceReq.setOpenAccountBank(activity.binding.openAccountBankEdit.
                        getText().toString());
            }
        }

        // The bank account follows the same tag rule as the bank name above.
        if (((LinearLayout) activity.binding.bankAccountEdit.getParent()).
                getVisibility()==View.VISIBLE){
            if (activity.binding.bankAccountEdit.getTag()!=null&&(int)activity.binding.bankAccountEdit.getTag()==1){
                if (StringUtils.isEmpty(activity.binding.bankAccountEdit)){
                    CommonUtils.showToast(activity,
                            activity.getString(R.string.account_number_tips));
                    activity.binding.bankAccountEdit.requestFocus();
                    return;
                }else {
                    activity.invoiceReq.setBankAccount(activity.binding.bankAccountEdit.
                            getText().toString());
                }
            }else if (!StringUtils.isEmpty(activity.binding.bankAccountEdit)){
                activity.invoiceReq.setBankAccount(activity.binding.bankAccountEdit.
                        getText().toString());
            }
        }

        // The registered address uses the same tag-controlled required or optional rule.
        if (((LinearLayout) activity.binding.registeredAddressEdit.getParent()).
                getVisibility()==View.VISIBLE){
            if (activity.binding.registeredAddressEdit.getTag()!=null&&(int)activity.binding.registeredAddressEdit.getTag()==1){
                if (StringUtils.isEmpty(activity.binding.registeredAddressEdit)){
                    CommonUtils.showToast(activity,
                            activity.getString(R.string.registered_address_tips));
                    activity.binding.registeredAddressEdit.requestFocus();
                    return;
                }else {
                    activity.invoiceReq.setEnterpriseRegistrationPlace(activity.binding.registeredAddressEdit.
                            getText().toString());
                }
            }else if (!StringUtils.isEmpty(activity.binding.registeredAddressEdit)){
                activity.invoiceReq.setEnterpriseRegistrationPlace(activity.binding.registeredAddressEdit.
                        getText().toString());
            }
        }

        // The registered phone uses the same tag rule; its text is not checked beyond being
        // non-empty.
        if (((LinearLayout) activity.binding.registeredPhoneEdit.getParent()).
                getVisibility()==View.VISIBLE){
            if (activity.binding.registeredPhoneEdit.getTag()!=null&&(int)activity.binding.registeredPhoneEdit.getTag()==1){
                if (StringUtils.isEmpty(activity.binding.registeredPhoneEdit)){
                    CommonUtils.showToast(activity,
                            activity.getString(R.string.registered_phone_tips));
                    activity.binding.registeredPhoneEdit.requestFocus();
                    return;
                }else {
                    activity.invoiceReq.setEnterpriseTelephone(activity.binding.registeredPhoneEdit.
                            getText().toString());
                }
            }else if (!StringUtils.isEmpty(activity.binding.registeredPhoneEdit)){
                activity.invoiceReq.setEnterpriseTelephone(activity.binding.registeredPhoneEdit.
                        getText().toString());
            }
        }
        // The payee name is required whenever shown, with no tag check.
        if (((LinearLayout) activity.binding.payeeNameEdit.getParent()).
                getVisibility()==View.VISIBLE){
            if (StringUtils.isEmpty(activity.binding.payeeNameEdit)){
                CommonUtils.showToast(activity, activity.getString(R.string.payee_name_tips));
                activity.binding.payeeNameEdit.requestFocus();
                return;
            }else {
                activity.invoiceReq.setCheckTaker(activity.binding.payeeNameEdit.getText().toString());
            }
        }

        if (((LinearLayout) activity.binding.payeeEmailEdit.getParent()).
                getVisibility()==View.VISIBLE){
            // When required, the email must be non-empty and pass VerificationCode.isEmailValid;
            // when optional, any non-empty text is sent without that check.
            if (activity.binding.payeeEmailEdit.getTag()!=null&&(int)activity.binding.payeeEmailEdit.getTag()==1){
                if (StringUtils.isEmpty(activity.binding.payeeEmailEdit)||
                        !VerificationCode.isEmailValid(activity.binding.payeeEmailEdit.
                                getText().toString())){
                    CommonUtils.showToast(activity,
                            activity.getString(R.string.payee_email_tips));
                    activity.binding.payeeEmailEdit.requestFocus();
                    return;
                }else{
                    activity.invoiceReq.setCheckTakerEmail(activity.binding.payeeEmailEdit.getText().toString());
                }
            }else if (!StringUtils.isEmpty(activity.binding.payeeEmailEdit)){
                activity.invoiceReq.setCheckTakerEmail(activity.binding.payeeEmailEdit.getText().toString());
            }
        }

        // The payee phone is required whenever shown; it must only be non-empty.
        if (((LinearLayout) activity.binding.payeePhoneEdit.getParent()).
                getVisibility()==View.VISIBLE){
            if (StringUtils.isEmpty(activity.binding.payeePhoneEdit)){
                CommonUtils.showToast(activity,
                        activity.getString(R.string.payee_phone_tips));
                activity.binding.payeePhoneEdit.requestFocus();
                return;
            }else{
                activity.invoiceReq.setCheckTakerTelphone(activity.binding.payeePhoneEdit.getText().toString());
            }
        }

        // The payee address is the last field checked, so the lines below run only when every
        // visible field has passed.
        if (((LinearLayout) activity.binding.payeeAddressEdit.getParent()).
                getVisibility()==View.VISIBLE){
            if (StringUtils.isEmpty(activity.binding.payeeAddressEdit)){
                CommonUtils.showToast(activity,
                        activity.getString(R.string.payee_address_tips));
                activity.binding.payeeAddressEdit.requestFocus();
                return;
            }else{
                activity.invoiceReq.setCheckTakerAddress(activity.binding.payeeAddressEdit.getText().toString());
            }
        }

        // The title code is 1 when the company header button is checked, and 2 for any other
        // state, including no button checked.
        if (activity.binding.headerTypeGroup.getCheckedRadioButtonId()==
                R.id.header_type_company){
            activity.invoiceReq.setInvoiceTitle(1);
        }else{
            activity.invoiceReq.setInvoiceTitle(2);
        }

        // The type code is 1 for the electronic button and 2 for anything else.
        if (activity.binding.invoiceTypeGroup.getCheckedRadioButtonId() ==
                R.id.invoice_type_electronic) {
            activity.invoiceReq.setInvoiceType(1);
        }else{
            activity.invoiceReq.setInvoiceType(2);
        }

        // Ties the invoice to the activity's current orderId.
        activity.invoiceReq.setOrderId(activity.orderId);

        // 提交发票信息
        HashMap<String, String> headers = new HashMap<>();
        // The access token is read from TokenStore at click time and prefixed with "Bearer".
        headers.put("Authorization", StringUtils.newBuilder("Bearer")
                .append(TokenStore.getInstance().getAccessToken()).toString());
        headers.put("Content-Type", "application/json");
        SaveInvoiceInfoReq req = activity.invoiceReq;
        if (req != null){
            // Serialised with the activity's Gson instance and sent as a UTF-8 JSON body.
            String json = activity.gson.toJson(req);
            RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), json);
            ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                    .saveInvoiceInfo(headers, body)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WriteInvoiceObserver(activity));
            // Loading is shown after subscribing, and WriteInvoiceObserver receives the result.
            activity.showLoading();
        }
    }
}
