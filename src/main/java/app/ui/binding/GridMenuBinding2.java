/*
 * Holds the views of a LinearLayout-rooted menu of five RelativeLayout items with icons and text.
 * The constructor receives every view of the layout but keeps only the root, two icons, the five
 * items and three text views. Callers reach the items and the text through these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class GridMenuBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemOne;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final RelativeLayout itemFour;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout itemTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout itemFive;

  @NonNull
  public final RelativeLayout itemThree;

  // Only some of the passed views are kept as fields.
  public GridMenuBinding2(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull CardView cardView, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView secondaryIcon, @NonNull ImageView iconThree,
      @NonNull ImageView iconFour, @NonNull ImageView iconFive, @NonNull ImageView iconSix,
      @NonNull RelativeLayout itemOne, @NonNull RelativeLayout itemTwo,
      @NonNull RelativeLayout itemThree, @NonNull RelativeLayout itemFour,
      @NonNull RelativeLayout itemFive, @NonNull TextView labelOne, @NonNull TextView valueText,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView subtitleText,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
      @NonNull TextView titleText) {
    // All 24 arguments are positional, and most share the ImageView, RelativeLayout or TextView
    // type. Swapping two of them still compiles and binds the wrong view. secondaryIcon is the
    // sixth argument, itemOne to itemFive are the eleventh to fifteenth, and valueText is the
    // seventeenth.
    this.rootView = rootView;
    this.icon = icon;
    this.secondaryIcon = secondaryIcon;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout given as the first argument.
    return rootView;
  }
}
