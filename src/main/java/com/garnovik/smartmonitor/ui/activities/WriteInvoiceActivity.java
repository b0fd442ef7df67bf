/*
 * Collects the invoice details for one or more paid orders. onCreate binds twenty-one views, shows
 * the price and the order list from the intent, keeps the comma-joined order ids, and wires the
 * header type, invoice type, save and close listeners. The header type decides which rows show,
 * through setCompanyFieldsVisible. That method in turn calls switchInvoiceType, so the required
 * fields, marked by tag 1, match the checked invoice type. onCommitFailed only ends the loading
 * state.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.monitor.ui.BaseActivity;
import app.ui.binding.EditFormBinding2;
import app.ui.listener.InvoiceHeaderTypeListener;
import app.ui.listener.InvoiceSaveClickListener;
import app.ui.listener.InvoiceTypeChangeListener;
import app.ui.listener.WriteInvoiceCloseListener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.SaveInvoiceInfoReq;
import com.google.gson.Gson;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * 开发票：一笔或几笔已付款订单开一张发票，抬头为单位或个人，单位可选电子或纸质发票。
 */
public class WriteInvoiceActivity extends BaseActivity {
    /** The header a new form starts with: 1 company, 2 person. */
    public static int headerType = 1;

    public CompositeDisposable disposables = new CompositeDisposable();
    public Gson gson = new Gson();
    public EditFormBinding2 binding;
    /** The order ids the invoice is for, comma-joined. */
    public String orderId;
    public SaveInvoiceInfoReq invoiceReq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentLayoutView below places it with full-size layout
        // params.
        View view = getLayoutInflater().inflate(R.layout.activity_write_invoice, null, false);
        // Set to each id before its lookup, so leaving the block early keeps the id that was
        // missing.
        int missingId;
        bindViews:
        {
            missingId = R.id.et_payee_address;
            EditText etPayeeAddress = view.findViewById(missingId);
            // A null lookup breaks out of the whole block, so the later views are not looked up.
            if (etPayeeAddress == null) break bindViews;
            missingId = R.id.et_person_name;
            EditText etPersonName = view.findViewById(missingId);
            if (etPersonName == null) break bindViews;
            missingId = R.id.tv_close;
            TextView tvClose = view.findViewById(missingId);
            if (tvClose == null) break bindViews;
            missingId = R.id.tv_save;
            TextView tvSave = view.findViewById(missingId);
            if (tvSave == null) break bindViews;
            missingId = R.id.rg_header_type;
            RadioGroup rgHeaderType = view.findViewById(missingId);
            if (rgHeaderType == null) break bindViews;
            missingId = R.id.header_type_company;
            RadioButton headerTypeCompany = view.findViewById(missingId);
            if (headerTypeCompany == null) break bindViews;
            missingId = R.id.header_type_person;
            RadioButton headerTypePerson = view.findViewById(missingId);
            if (headerTypePerson == null) break bindViews;
            missingId = R.id.et_payee_name;
            EditText etPayeeName = view.findViewById(missingId);
            if (etPayeeName == null) break bindViews;
            missingId = R.id.et_payee_phone;
            EditText etPayeePhone = view.findViewById(missingId);
            if (etPayeePhone == null) break bindViews;
            missingId = R.id.tv_invoice_orders;
            TextView tvInvoiceOrders = view.findViewById(missingId);
            if (tvInvoiceOrders == null) break bindViews;
            missingId = R.id.rg_invoice_type;
            RadioGroup rgInvoiceType = view.findViewById(missingId);
            if (rgInvoiceType == null) break bindViews;
            missingId = R.id.invoice_type_electronic;
            RadioButton invoiceTypeElectronic = view.findViewById(missingId);
            if (invoiceTypeElectronic == null) break bindViews;
            missingId = R.id.invoice_type_normal;
            RadioButton invoiceTypeNormal = view.findViewById(missingId);
            if (invoiceTypeNormal == null) break bindViews;
            missingId = R.id.tv_invoice_price;
            TextView tvInvoicePrice = view.findViewById(missingId);
            if (tvInvoicePrice == null) break bindViews;
            missingId = R.id.et_company_name;
            EditText etCompanyName = view.findViewById(missingId);
            if (etCompanyName == null) break bindViews;
            missingId = R.id.et_taxpayer_id;
            EditText etTaxpayerId = view.findViewById(missingId);
            if (etTaxpayerId == null) break bindViews;
            missingId = R.id.et_bank_name;
            EditText etBankName = view.findViewById(missingId);
            if (etBankName == null) break bindViews;
            missingId = R.id.et_bank_account;
            EditText etBankAccount = view.findViewById(missingId);
            if (etBankAccount == null) break bindViews;
            missingId = R.id.et_registered_address;
            EditText etRegisteredAddress = view.findViewById(missingId);
            if (etRegisteredAddress == null) break bindViews;
            missingId = R.id.et_registered_phone;
            EditText etRegisteredPhone = view.findViewById(missingId);
            if (etRegisteredPhone == null) break bindViews;
            missingId = R.id.et_payee_email;
            EditText etPayeeEmail = view.findViewById(missingId);
            if (etPayeeEmail == null) break bindViews;
            // The root must be a NestedScrollView, and the arguments follow the order in which the
            // views were looked up.
            binding = new EditFormBinding2((NestedScrollView) view, etPayeeAddress, etPersonName, tvClose, tvSave,
                    rgHeaderType, headerTypeCompany, headerTypePerson, etPayeeName, etPayeePhone, tvInvoiceOrders,
                    rgInvoiceType, invoiceTypeElectronic, invoiceTypeNormal, tvInvoicePrice, etCompanyName,
                    etTaxpayerId, etBankName, etBankAccount, etRegisteredAddress, etRegisteredPhone, etPayeeEmail);
            // Resource ids are never 0, so 0 can only mean that every view was found.
            missingId = 0;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // binding is set only when every view was found, and any other case has already thrown
        // above.
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.write_invoice));

        // The price comes as a String from a trade record and as the shown text from the batch.
        CharSequence price = getIntent().getCharSequenceExtra("trade_record_price");
        // A missing extra gives null, which the TextView shows as empty.
        binding.titleLabel.setText(price);
        binding.subtitleLabel.setText(getIntent().getStringExtra("display_orders"));
        // Null if the extra is absent.
        orderId = getIntent().getStringExtra("selected_orders");

        // Each listener receives this activity, so it can reach the binding and the methods below.
        binding.headerTypeGroup.setOnCheckedChangeListener(new InvoiceHeaderTypeListener(this));
        binding.invoiceTypeGroup.setOnCheckedChangeListener(new InvoiceTypeChangeListener(this));
        binding.remarkLabel.setOnClickListener(new InvoiceSaveClickListener(this));
        binding.ageLabel.setOnClickListener(new WriteInvoiceCloseListener(this));
        // headerType is static, so its last value carries over to every later form in the process.
        // The listener is set before this line, so a change of the checked button runs it. The
        // explicit call after it covers a button that was already checked, because
        // RadioGroup.check does not notify for that case.
        binding.headerTypeGroup.check(headerType == 1 ? R.id.header_type_company : R.id.header_type_person);
        setCompanyFieldsVisible(headerType == 1);
    }

    /**
     * The company header's rows (name, taxpayer id, bank, account, registered address and phone,
     * payee email) against the person's name row, with the requirements of the invoice type.
     */
    public void setCompanyFieldsVisible(boolean visible) {
        // Each field's parent must be a LinearLayout. For example, visible false hides the seven
        // company rows and shows the person name row.
        int company = visible ? View.VISIBLE : View.GONE;
        ((LinearLayout) binding.companyNameEdit.getParent()).setVisibility(company);
        ((LinearLayout) binding.taxpayerIdEdit.getParent()).setVisibility(company);
        ((LinearLayout) binding.openAccountBankEdit.getParent()).setVisibility(company);
        ((LinearLayout) binding.bankAccountEdit.getParent()).setVisibility(company);
        ((LinearLayout) binding.registeredAddressEdit.getParent()).setVisibility(company);
        ((LinearLayout) binding.registeredPhoneEdit.getParent()).setVisibility(company);
        ((LinearLayout) binding.payeeEmailEdit.getParent()).setVisibility(company);
        ((LinearLayout) binding.personNameEdit.getParent()).setVisibility(visible ? View.GONE : View.VISIBLE);
        // With no invoice button checked, the id is -1 rather than the electronic one, so the
        // paper requirements apply.
        switchInvoiceType(binding.invoiceTypeGroup.getCheckedRadioButtonId() == R.id.invoice_type_electronic);
    }

    /**
     * An electronic invoice is sent by email, so the email is required (tag 1); a paper one
     * carries the company's bank and registration details, so those are.
     */
    public void switchInvoiceType(boolean electronic) {
        // For example, electronic true tags the email with 1 and clears the four bank and
        // registration fields; false clears the email and tags those four. Neither case tags the
        // company name or the taxpayer id.
        Integer paperOnly = electronic ? null : 1;
        binding.payeeEmailEdit.setTag(electronic ? 1 : null);
        binding.openAccountBankEdit.setTag(paperOnly);
        binding.bankAccountEdit.setTag(paperOnly);
        binding.registeredAddressEdit.setTag(paperOnly);
        binding.registeredPhoneEdit.setTag(paperOnly);
    }

    /**
     * Only the loading state ends; the form keeps what was entered for another try.
     */
    public void onCommitFailed() {
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes whatever was added to the composite, after the base class's teardown.
        disposables.dispose();
    }
}
