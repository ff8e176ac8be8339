/*
 * Binds the views of the activity_image_view_detail layout. inflate creates the tree and passes
 * its root to bind, which resolves each required child by id. bind builds the instance only if
 * every child is present; otherwise it throws with the missing id's name.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityImageViewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final PhotoView imgResult;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rltNative;

  @NonNull
  public final RelativeLayout rltNativeParrent;

  /**
   * Only stores references; bind has already confirmed that none of them is null.
   */
  private ActivityImageViewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull PhotoView imgResult, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout rltNative, @NonNull RelativeLayout rltNativeParrent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgResult = imgResult;
    this.main = main;
    this.rltNative = rltNative;
    this.rltNativeParrent = rltNativeParrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent and keeps
    // the returned view the layout root. Attaching happens on the next line, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_image_view_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_result;
      PhotoView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException before rlt_native and
      // rlt_native_parrent are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rlt_native;
      RelativeLayout rltNative = ViewBindings.findChildViewById(rootView, id);
      if (rltNative == null) {
        break missingId;
      }

      // Both native containers are required; whichever is missing first, in this order, is the one
      // reported.
      id = R.id.rlt_native_parrent;
      RelativeLayout rltNativeParrent = ViewBindings.findChildViewById(rootView, id);
      if (rltNativeParrent == null) {
        break missingId;
      }

      return new ActivityImageViewDetailBinding((ConstraintLayout) rootView, btnBack, imgResult,
          main, rltNative, rltNativeParrent);
    }
    // Reached only after a break, with id holding the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
