/*
 * Gives typed access to the activity_splash layout, whose root is a RelativeLayout. bind looks up
 * app_name, icon_app, img_splash and parent_layout, and the constructor just stores them; inflate
 * only inflates the layout, optionally attaches it, and delegates to bind.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rallelio.aiimage.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LottieAnimationView iconApp;

  @NonNull
  public final AppCompatImageView imgSplash;

  /**
   * The root view itself, identical to what getRoot() returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CardView parentLayout;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull LottieAnimationView iconApp, @NonNull AppCompatImageView imgSplash,
      @NonNull RelativeLayout main, @NonNull CardView parentLayout) {
    this.rootView = rootView;
    this.appName = appName;
    this.iconApp = iconApp;
    this.imgSplash = imgSplash;
    this.main = main;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; a non-null parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss, leaving that view's id in id.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.icon_app;
      LottieAnimationView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.img_splash;
      AppCompatImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout causes ClassCastException here, but only if the three
      // earlier lookups succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.parent_layout;
      CardView parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, appName, iconApp, imgSplash, main,
          parentLayout);
    }
    // For example, with icon_app missing, the message ends with the resource name for
    // R.id.icon_app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
