/*
 * Binds the dialog_qwen_loading layout. It requires a cancel ImageView, two separate
 * LottieAnimationViews, a RelativeLayout and a title TextView under a ConstraintLayout root.
 * inflate creates the tree and passes its root to bind. bind resolves the five IDs one after
 * another and constructs the binding only when all exist. The first absent ID ends the search and
 * is reported through a NullPointerException.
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

import com.airbnb.lottie.LottieAnimationView;
import com.rallelio.aiimage.R;

public final class DialogQwenLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final LottieAnimationView lavAnimation;

  /**
   * A second LottieAnimationView, separate from lavAnimation. The two are found under the distinct
   * IDs lt_loading and lav_animation.
   */
  @NonNull
  public final LottieAnimationView ltLoading;

  @NonNull
  public final RelativeLayout rltNative;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, after every argument has been checked for null.
   */
  private DialogQwenLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancel, @NonNull LottieAnimationView lavAnimation,
      @NonNull LottieAnimationView ltLoading, @NonNull RelativeLayout rltNative,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.lavAnimation = lavAnimation;
    this.ltLoading = ltLoading;
    this.rltNative = rltNative;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQwenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQwenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind needs. A
    // given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_qwen_loading, parent, false);
    // Requires a non-null parent in this branch, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQwenLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.lav_animation;
      LottieAnimationView lavAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavAnimation == null) {
        break missingId;
      }

      // Checked after lav_animation. If both Lottie views are missing, the error names
      // lav_animation, not lt_loading.
      id = R.id.lt_loading;
      LottieAnimationView ltLoading = ViewBindings.findChildViewById(rootView, id);
      if (ltLoading == null) {
        break missingId;
      }

      id = R.id.rlt_native;
      RelativeLayout rltNative = ViewBindings.findChildViewById(rootView, id);
      if (rltNative == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogQwenLoadingBinding((ConstraintLayout) rootView, btnCancel, lavAnimation,
          ltLoading, rltNative, tvTitle);
    }
    // Turns the int ID into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
