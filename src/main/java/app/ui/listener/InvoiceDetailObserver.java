/*
 * Fills ViewInvoiceActivity from a server reply describing one order's invoice. The reply's data
 * is stored in activity.invoiceDetail, which the two link click listeners read later, and its
 * fields go into the text views. A cStatus of "2" decides whether the invoice section and the
 * invoice code and number are shown. When both an image URL and a page URL are present, the page
 * URL is drawn as a QR code bitmap and the two link buttons are wired. Otherwise the electronic
 * invoice section is hidden.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.InvoiceDetail;
import com.garnovik.smartmonitor.ui.activities.ViewInvoiceActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import app.auth.BitmapCompressor;
import app.util.CommonUtils;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.common.BitMatrix;

public class InvoiceDetailObserver implements Observer<Object> {

    public final ViewInvoiceActivity activity;

    public InvoiceDetailObserver(ViewInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        BaseModel baseModel = (BaseModel) o;
        if (baseModel != null) {
            // The detail is stored on the activity even if null, because InvoiceImageClickListener
            // and InvoiceUrlClickListener read it from there when clicked.
            activity.invoiceDetail = (InvoiceDetail) baseModel.data;
            if (activity.invoiceDetail != null) {
                // cStatus is checked twice with the same test: here for the section title and
                // layout, and again below for the code and number rows.
                if (activity.invoiceDetail.getCStatus() != null
                        && activity.invoiceDetail.getCStatus().equals("2")) {
                    activity.binding.invoiceInfoTitle.setVisibility(View.VISIBLE);
                    activity.binding.invoiceInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.invoiceInfoTitle.setVisibility(View.GONE);
                    activity.binding.invoiceInfoLayout.setVisibility(View.GONE);
                }
                activity.binding.statusText.setText(activity.invoiceDetail.getStatus());
                activity.binding.orderNumberText.setText(activity.invoiceDetail.getMerchantOutTradeNo());
                activity.binding.createDateText.setText(activity.invoiceDetail.getCreateDate());
                activity.binding.invoiceStatusText.setText(activity.invoiceDetail.getInvoiceStatus());
                activity.binding.invoiceTypeText.setText(activity.invoiceDetail.getInvoiceType());
                activity.binding.invoiceTitleText.setText(activity.invoiceDetail.getInvoiceTitle());
                activity.binding.nameText.setText(activity.invoiceDetail.getName());
                // The service text starts with the version ID and appends the project number and
                // purchase duration only when each is non-zero. For example, project number 3 with
                // duration 0 gives the version ID, the project_number text and "3".
                String serviceContents = activity.invoiceDetail.getVersionId();
                if (activity.invoiceDetail.getProjectNumber() != 0) {
                    serviceContents += activity.getString(R.string.project_number) +
                            activity.invoiceDetail.getProjectNumber();
                }
                if (activity.invoiceDetail.getDuration() != 0) {
                    serviceContents += String.format(activity.getString(R.string.purchase_duration1),
                            activity.invoiceDetail.getDuration());
                }
                activity.binding.serviceContentText.setText(serviceContents);
                if (activity.invoiceDetail.getCStatus() != null
                        && activity.invoiceDetail.getCStatus().equals("2")) {
                    // When cStatus is "2" the invoice code and number are filled in. Otherwise the
                    // rows holding them, the code divider and the number text are hidden.
                    activity.binding.invoiceCodeText.setText(activity.invoiceDetail.getCFpdm());
                    activity.binding.invoiceNumberText.setText(activity.invoiceDetail.getCFphm());
                } else {
                    ((LinearLayout) activity.binding.invoiceCodeText.getParent()).setVisibility(View.GONE);
                    activity.binding.invoiceCodeDivider.setVisibility(View.GONE);
                    ((LinearLayout) activity.binding.invoiceNumberText.getParent()).setVisibility(View.GONE);
                    activity.binding.invoiceNumberText.setVisibility(View.GONE);
                }
                // The QR section needs both URLs even though only cUrl is encoded, because the
                // image button opens cImgUrls.
                if (!TextUtils.isEmpty(activity.invoiceDetail.getCImgUrls())
                        && !TextUtils.isEmpty(activity.invoiceDetail.getCUrl())) {
                    String url = activity.invoiceDetail.getCUrl();
                    // Converts 130 dp to pixels, rounded to nearest: density 2.0 gives 260.5, cast
                    // to 260, and density 1.5 gives 195.
                    int imgDimens = (int) (130 * activity.getResources().getDisplayMetrics().density + 0.5f);
                    Bitmap bitmap = null;
                    try {
                        Map<EncodeHintType, Object> hints = new HashMap<>();
                        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                        // Error-correction level H is the highest QR level, so the most modules
                        // can be lost while the code stays readable. The text is encoded as UTF-8.
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                        BitMatrix bitMatrix = new QRCodeWriter().encode(url,
                                BarcodeFormat.QR_CODE, imgDimens, imgDimens, hints);
                        // The matrix is copied into a row-major ARGB array at index y * imgDimens
                        // + x, with set modules opaque black and the rest opaque white. At 260 px
                        // that is 67,600 entries.
                        int[] pixels = new int[imgDimens * imgDimens];
                        for (int y = 0; y < imgDimens; y++) {
                            for (int x = 0; x < imgDimens; x++) {
                                if (bitMatrix.get(x, y)) {
                                    pixels[y * imgDimens + x] = 0xff000000;
                                } else {
                                    pixels[y * imgDimens + x] = 0xffffffff;
                                }
                            }
                        }
                        Bitmap bitmap1 = Bitmap.createBitmap(imgDimens, imgDimens, Bitmap.Config.ARGB_8888);
                        bitmap1.setPixels(pixels, 0, imgDimens, 0, 0, imgDimens, imgDimens);
                        // The raw bitmap is passed through BitmapCompressor, and that result is
                        // what gets displayed.
                        bitmap = BitmapCompressor.compressBitmap(bitmap1);
                    } catch (WriterException e) {
                        // On an encoding failure bitmap stays null, so neither the image nor the
                        // buttons are set, while the electronic invoice section stays visible.
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        activity.binding.qrCodeImage.setImageBitmap(bitmap);
                        // The listeners are attached only once a bitmap exists, so by the time
                        // they can be clicked, invoiceDetail has been set from a reply with both
                        // URLs.
                        activity.binding.viewImageButton.setOnClickListener(new InvoiceImageClickListener(activity));
                        activity.binding.viewUrlButton.setOnClickListener(new InvoiceUrlClickListener(activity));
                    }
                } else {
                    activity.binding.electronicInvoiceLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        // The loading indicator is dismissed first, then the error goes to the shared HTTP error
        // handler.
        CommonUtils.handleHttpException(e);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

}
