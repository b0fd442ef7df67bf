/*
 * Holds the views of a LinearLayout-rooted list screen: an icon, label and value text, a container
 * and a RecyclerView. The icon is also exposed as ivCheckAll.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView valueText;

  /** The select-all mark under the name the trial page's listener reads. */
  public final ImageView ivCheckAll;

  /**
   * Argument order differs from field order: labelText comes after list.
   */
  public RecyclerListBinding3(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull RecyclerView list, @NonNull TextView labelText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.list = list;
    this.labelText = labelText;
    this.valueText = valueText;
    // ivCheckAll and icon are the same ImageView, so an image or listener set through one name
    // shows on the other.
    this.ivCheckAll = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
