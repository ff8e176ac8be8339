/*
 * Inflates or binds the item_setting layout and keeps references to its LinearLayout root, one
 * image and one text view. The inflate overloads create the tree and hand it to bind. bind checks
 * img_setting, then tv_setting, and throws naming the first one missing; btnSetting is the root
 * itself, not a separate child.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout btnSetting;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final TextView tvSetting;

  private ItemSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnSetting,
      @NonNull ImageView imgSetting, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.imgSetting = imgSetting;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done in the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is a cast, not a lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view error.
      LinearLayout btnSetting = (LinearLayout) rootView;

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      // Checked only after img_setting is found, so when both are absent the error names
      // img_setting.
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      return new ItemSettingBinding((LinearLayout) rootView, btnSetting, imgSetting, tvSetting);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
