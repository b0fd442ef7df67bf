/*
 * Binds the company profile form layout to typed fields through inflate(). inflate() inflates the
 * layout, optionally attaches it to a parent, finds each required view by id and passes the views
 * to the constructor. Field names do not match the ids they come from, so look a field up by its
 * id in inflate(). For example, zipInput holds company_email and phoneInput holds company_code.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnovik.smartmonitor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final EditText zipInput;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final EditText extraInputTwo;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final EditText extraInputOne;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final LinearLayout avatarContainer;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final EditText stateInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText addressInput;

  /**
   * Arguments are positional and ten of them are EditText, so swapping two still compiles and
   * binds the wrong field. inflate() passes them in exactly this order.
   */
  public ProfileEditBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput,
      @NonNull LinearLayout formContainer, @NonNull LinearLayout footer,
      @NonNull CircleImageView avatar, @NonNull EditText emailInput, @NonNull TextView hintLabel,
      @NonNull EditText zipInput, @NonNull EditText extraInputTwo, @NonNull EditText cityInput,
      @NonNull EditText extraInputOne, @NonNull EditText noteInput, @NonNull TextView emailLabel,
      @NonNull EditText stateInput, @NonNull EditText phoneInput, @NonNull EditText addressInput,
      @NonNull TextView footerLabel, @NonNull LinearLayout avatarContainer,
      @NonNull TextView countryLabel) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.formContainer = formContainer;
    this.footer = footer;
    this.avatar = avatar;
    this.emailInput = emailInput;
    this.hintLabel = hintLabel;
    this.zipInput = zipInput;
    this.extraInputTwo = extraInputTwo;
    this.cityInput = cityInput;
    this.extraInputOne = extraInputOne;
    this.noteInput = noteInput;
    this.emailLabel = emailLabel;
    this.stateInput = stateInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.footerLabel = footerLabel;
    this.avatarContainer = avatarContainer;
    this.countryLabel = countryLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the inflated LinearLayout root.
    return rootView;
  }

  /**
  * Inflates fragment_company_info, the company profile form, and looks up its views in the
  * order of their ids; the first one missing throws with its id. The root must be a
  * LinearLayout.
  */
  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent, when one is given, to build the root's
    // layout params. Attaching is done by hand below.
    View rootView = inflater.inflate(R.layout.fragment_company_info, parent, false);
    // attachToParent true with a null parent throws at addView. The root is added before any
    // lookup, so when a view is missing, the exception comes after the root already sits in
    // parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id is set before each lookup, so a break out of the labelled block carries the id that
    // failed, and the code after the block reports it.
    int id;
    missingId: {
      id = R.id.agency_area;
      EditText nameInput = rootView.findViewById(R.id.agency_area);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.agency_area_container;
      LinearLayout formContainer = rootView.findViewById(R.id.agency_area_container);
      if (formContainer == null) {
        break missingId;
      }
      id = R.id.agency_area_divider_line;
      // The LinearLayout with id agency_area_divider_line is kept as avatarContainer.
      LinearLayout avatarContainer = rootView.findViewById(R.id.agency_area_divider_line);
      if (avatarContainer == null) {
        break missingId;
      }
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.business_scope;
      // business_scope is kept as emailInput, and contacts is later kept as addressInput.
      EditText emailInput = rootView.findViewById(R.id.business_scope);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.company_code;
      EditText phoneInput = rootView.findViewById(R.id.company_code);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.company_email;
      // company_email feeds zipInput, company_homepage feeds cityInput and company_name feeds
      // stateInput.
      EditText zipInput = rootView.findViewById(R.id.company_email);
      if (zipInput == null) {
        break missingId;
      }
      id = R.id.company_homepage;
      EditText cityInput = rootView.findViewById(R.id.company_homepage);
      if (cityInput == null) {
        break missingId;
      }
      id = R.id.company_name;
      EditText stateInput = rootView.findViewById(R.id.company_name);
      if (stateInput == null) {
        break missingId;
      }
      id = R.id.company_profile;
      EditText noteInput = rootView.findViewById(R.id.company_profile);
      if (noteInput == null) {
        break missingId;
      }
      id = R.id.company_scale;
      EditText extraInputOne = rootView.findViewById(R.id.company_scale);
      if (extraInputOne == null) {
        break missingId;
      }
      id = R.id.contacts;
      EditText addressInput = rootView.findViewById(R.id.contacts);
      if (addressInput == null) {
        break missingId;
      }
      id = R.id.establish_date;
      EditText extraInputTwo = rootView.findViewById(R.id.establish_date);
      if (extraInputTwo == null) {
        break missingId;
      }
      id = R.id.last_step;
      TextView hintLabel = rootView.findViewById(R.id.last_step);
      if (hintLabel == null) {
        break missingId;
      }
      id = R.id.ll_bottom;
      LinearLayout footer = rootView.findViewById(R.id.ll_bottom);
      if (footer == null) {
        break missingId;
      }
      id = R.id.personal_account;
      TextView emailLabel = rootView.findViewById(R.id.personal_account);
      if (emailLabel == null) {
        break missingId;
      }
      id = R.id.phone_number;
      // phone_number is looked up as a TextView and kept as countryLabel, and save is kept as
      // footerLabel.
      TextView countryLabel = rootView.findViewById(R.id.phone_number);
      if (countryLabel == null) {
        break missingId;
      }
      id = R.id.save;
      TextView footerLabel = rootView.findViewById(R.id.save);
      if (footerLabel == null) {
        break missingId;
      }
      // Reached only when all eighteen lookups found a view.
      return new ProfileEditBinding((LinearLayout) rootView, nameInput, formContainer,
          footer, avatar, emailInput, hintLabel, zipInput, extraInputTwo, cityInput,
          extraInputOne, noteInput, emailLabel, stateInput, phoneInput, addressInput,
          footerLabel, avatarContainer, countryLabel);
    }
    // getResourceName gives the full name in the form package:id/name, for example ending in
    // id/save when the save view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
