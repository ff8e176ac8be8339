/*
 * Binds the dialog_loading layout. Its ConstraintLayout root must hold a close ImageView, a
 * LottieAnimationView, a ProgressBar, a RelativeLayout and a title TextView. inflate forwards the
 * new root to bind, which checks the five IDs in a fixed order and builds the binding only when
 * every one is found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing ID.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rallelio.aiimage.R;

public final class DialogLoadingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LottieAnimationView lavAnimation;

  @NonNull
  public final ProgressBar prLoading;

  @NonNull
  public final RelativeLayout rltNative;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, reached only from bind after all five lookups succeed.
   */
  private DialogLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull LottieAnimationView lavAnimation, @NonNull ProgressBar prLoading,
      @NonNull RelativeLayout rltNative, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.lavAnimation = lavAnimation;
    this.prLoading = prLoading;
    this.rltNative = rltNative;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects. The
    // parent, if any, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The lookup result is assigned to a LottieAnimationView variable. A view of another type
      // under lav_animation therefore fails with a ClassCastException instead of being reported as
      // missing.
      id = R.id.lav_animation;
      LottieAnimationView lavAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavAnimation == null) {
        break missingId;
      }

      id = R.id.pr_loading;
      ProgressBar prLoading = ViewBindings.findChildViewById(rootView, id);
      if (prLoading == null) {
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

      // Built only when none of the five lookups returned null.
      return new DialogLoadingBinding((ConstraintLayout) rootView, btnClose, lavAnimation,
          prLoading, rltNative, tvTitle);
    }
    // The message holds the package:id/entry name of the first ID that failed, for example one
    // ending in id/pr_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
