/*
 * Holds the views of a ScrollView-rooted form: key/value rows, an input field, an icon, a
 * container and a divider. Each of the eleven ZKeyValueView rows is exposed under a second name as
 * well. Both names of a row refer to the same view object, so code using either set of names
 * drives the same widgets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zcolin.gui.ZKeyValueView;

public final class ConfigFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ZKeyValueView rowAddress;

  @NonNull
  public final EditText input;

  @NonNull
  public final ZKeyValueView rowId;

  @NonNull
  public final ZKeyValueView rowLanguage;

  @NonNull
  public final View divider;

  @NonNull
  public final ZKeyValueView rowUsername;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ZKeyValueView rowStatus;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ZKeyValueView rowVersion;

  @NonNull
  public final ZKeyValueView rowPort;

  @NonNull
  public final ZKeyValueView rowName;

  @NonNull
  public final ZKeyValueView rowPassword;

  @NonNull
  public final ZKeyValueView rowTimezone;

  @NonNull
  public final ZKeyValueView rowType;

  /**
   * The order details page's names for the eleven rows, in constructor order.
   */
  public final ZKeyValueView zkvTradeNo;
  public final ZKeyValueView zkvTradeContent;
  public final ZKeyValueView zkvProjectNumber;
  public final ZKeyValueView zkvDuration;
  public final ZKeyValueView zkvTotalPrice;
  public final ZKeyValueView zkvCreatedName;
  public final ZKeyValueView zkvStatus;
  public final ZKeyValueView zkvPayment;
  public final ZKeyValueView zkvCreatedDate;
  public final ZKeyValueView zkvPayTime;
  public final ZKeyValueView zkvInvoiceStatus;

  // The three TextView arguments are accepted but not kept.
  public ConfigFormBinding(@NonNull ScrollView rootView, @NonNull ZKeyValueView rowAddress,
      @NonNull ZKeyValueView rowId, @NonNull ZKeyValueView rowLanguage,
      @NonNull ZKeyValueView rowUsername, @NonNull ZKeyValueView rowStatus,
      @NonNull ZKeyValueView rowVersion, @NonNull ZKeyValueView rowPort,
      @NonNull ZKeyValueView rowName, @NonNull ZKeyValueView rowPassword,
      @NonNull ZKeyValueView rowTimezone, @NonNull ZKeyValueView rowType,
      @NonNull EditText input, @NonNull ImageView icon, @NonNull LinearLayout container,
      @NonNull TextView valueText, @NonNull TextView hintText, @NonNull TextView footerText,
      @NonNull View divider) {
    // Arguments are positional and eleven of them share the ZKeyValueView type. Swapping two of
    // them still compiles and silently moves rows.
    this.rootView = rootView;
    this.rowAddress = rowAddress;
    this.rowId = rowId;
    this.rowLanguage = rowLanguage;
    this.rowUsername = rowUsername;
    this.rowStatus = rowStatus;
    this.rowVersion = rowVersion;
    this.rowPort = rowPort;
    this.rowName = rowName;
    this.rowPassword = rowPassword;
    this.rowTimezone = rowTimezone;
    this.rowType = rowType;
    this.input = input;
    this.icon = icon;
    this.container = container;
    this.divider = divider;
    // The pairs are rowAddress to zkvTradeNo, rowId to zkvTradeContent, rowLanguage to
    // zkvProjectNumber, rowUsername to zkvDuration, rowStatus to zkvTotalPrice, rowVersion to
    // zkvCreatedName, rowPort to zkvStatus, rowName to zkvPayment, rowPassword to zkvCreatedDate,
    // rowTimezone to zkvPayTime and rowType to zkvInvoiceStatus. Note that zkvStatus is rowPort,
    // not rowStatus.
    this.zkvTradeNo = rowAddress;
    this.zkvTradeContent = rowId;
    this.zkvProjectNumber = rowLanguage;
    this.zkvDuration = rowUsername;
    this.zkvTotalPrice = rowStatus;
    this.zkvCreatedName = rowVersion;
    this.zkvStatus = rowPort;
    this.zkvPayment = rowName;
    this.zkvCreatedDate = rowPassword;
    this.zkvPayTime = rowTimezone;
    this.zkvInvoiceStatus = rowType;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is the ScrollView passed first to the constructor.
    return rootView;
  }
}
