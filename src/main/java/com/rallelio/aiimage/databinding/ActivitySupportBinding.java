/*
 * Binds the activity_support layout, whose root is a ConstraintLayout, to typed fields. bind
 * resolves thirteen children by id in alphabetical order of their ids, with main taken from the
 * root at its alphabetical place. It calls the private constructor only after every lookup
 * succeeds, and inflate wraps LayoutInflater and delegates to bind. The fields are final, so the
 * references never change after binding, although the views they point to can still be modified.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it refers to the same ConstraintLayout as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout cslProm;

  /**
   * Found by R.id.csl_prom_2, whose id has an underscore before the digit, unlike the field name.
   */
  @NonNull
  public final ConstraintLayout cslProm2;

  /**
   * imgViewPrompt1 and imgViewPrompt2 are Material ShapeableImageViews, so their shape APIs are
   * available without casting.
   */
  @NonNull
  public final ShapeableImageView imgViewPrompt1;

  @NonNull
  public final ShapeableImageView imgViewPrompt2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rltNative;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final TextView tvEnterPrompt1;

  @NonNull
  public final TextView tvEnterPrompt2;

  @NonNull
  public final TextView tvPromptTitle1;

  @NonNull
  public final TextView tvPromptTitle2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleChild;

  private ActivitySupportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout cslProm, @NonNull ConstraintLayout cslProm2,
      @NonNull ShapeableImageView imgViewPrompt1, @NonNull ShapeableImageView imgViewPrompt2,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout rltNative,
      @NonNull ConstraintLayout topbar, @NonNull TextView tvEnterPrompt1,
      @NonNull TextView tvEnterPrompt2, @NonNull TextView tvPromptTitle1,
      @NonNull TextView tvPromptTitle2, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleChild) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cslProm = cslProm;
    this.cslProm2 = cslProm2;
    this.imgViewPrompt1 = imgViewPrompt1;
    this.imgViewPrompt2 = imgViewPrompt2;
    this.main = main;
    this.rltNative = rltNative;
    this.topbar = topbar;
    this.tvEnterPrompt1 = tvEnterPrompt1;
    this.tvEnterPrompt2 = tvEnterPrompt2;
    this.tvPromptTitle1 = tvPromptTitle1;
    this.tvPromptTitle2 = tvPromptTitle2;
    this.tvTitle = tvTitle;
    this.tvTitleChild = tvTitleChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; the parent, when given, only shapes the root's
    // layout params, and attachment happens separately through addView.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The labeled block lets every failed lookup jump straight to the error handling below without
    // nested ifs, while successful ones fall through to the return.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.csl_prom;
      ConstraintLayout cslProm = ViewBindings.findChildViewById(rootView, id);
      if (cslProm == null) {
        break missingId;
      }

      id = R.id.csl_prom_2;
      ConstraintLayout cslProm2 = ViewBindings.findChildViewById(rootView, id);
      if (cslProm2 == null) {
        break missingId;
      }

      id = R.id.img_view_prompt_1;
      ShapeableImageView imgViewPrompt1 = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPrompt1 == null) {
        break missingId;
      }

      id = R.id.img_view_prompt_2;
      ShapeableImageView imgViewPrompt2 = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPrompt2 == null) {
        break missingId;
      }

      // No lookup here; casting the root throws ClassCastException if it is not a
      // ConstraintLayout, but only after the five earlier lookups succeed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rlt_native;
      RelativeLayout rltNative = ViewBindings.findChildViewById(rootView, id);
      if (rltNative == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_enter_prompt_1;
      TextView tvEnterPrompt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPrompt1 == null) {
        break missingId;
      }

      id = R.id.tv_enter_prompt_2;
      TextView tvEnterPrompt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPrompt2 == null) {
        break missingId;
      }

      id = R.id.tv_prompt_title_1;
      TextView tvPromptTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_prompt_title_2;
      TextView tvPromptTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_title_child is checked last, so a layout missing both it and an earlier view reports
      // the earlier one.
      id = R.id.tv_title_child;
      TextView tvTitleChild = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChild == null) {
        break missingId;
      }

      return new ActivitySupportBinding((ConstraintLayout) rootView, btnClose, cslProm, cslProm2,
          imgViewPrompt1, imgViewPrompt2, main, rltNative, topbar, tvEnterPrompt1, tvEnterPrompt2,
          tvPromptTitle1, tvPromptTitle2, tvTitle, tvTitleChild);
    }
    // For instance, if topbar is absent, the six lookups before it succeed, id holds R.id.topbar,
    // and the NullPointerException message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
