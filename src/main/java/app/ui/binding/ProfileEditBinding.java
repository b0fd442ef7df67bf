package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a profile form with an avatar, ten EditText inputs and four labels; every constructor
 * argument is kept.
 */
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

  public ProfileEditBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput,
      @NonNull LinearLayout formContainer, @NonNull LinearLayout footer,
      @NonNull CircleImageView avatar, @NonNull EditText emailInput, @NonNull TextView hintLabel,
      @NonNull EditText zipInput, @NonNull EditText extraInputTwo, @NonNull EditText cityInput,
      @NonNull EditText extraInputOne, @NonNull EditText noteInput, @NonNull TextView emailLabel,
      @NonNull EditText stateInput, @NonNull EditText phoneInput, @NonNull EditText addressInput,
      @NonNull TextView footerLabel, @NonNull LinearLayout avatarContainer,
      @NonNull TextView countryLabel) {
    // Parameter order differs from field declaration order, and ten parameters share the EditText
    // type, so two inputs passed in swapped positions compile and bind each field to the wrong
    // view. Follow the parameter list: zipInput is the eighth argument.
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

  /**
   * Returns the root LinearLayout that holds the whole form.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
