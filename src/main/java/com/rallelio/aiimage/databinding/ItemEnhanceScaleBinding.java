/*
 * Holds typed references to the views of the item_enhance_scale layout, whose root is a CardView.
 * It has the same fields and lookup order as ItemEnhanceButtonScaleBinding but inflates a
 * different layout resource. bind returns a new instance on each call and keeps nothing beyond the
 * views it found.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;

public final class ItemEnhanceScaleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout btnScale;

  @NonNull
  public final RelativeLayout icAds;

  @NonNull
  public final TextView tvScale;

  private ItemEnhanceScaleBinding(@NonNull CardView rootView, @NonNull RelativeLayout btnScale,
      @NonNull RelativeLayout icAds, @NonNull TextView tvScale) {
    this.rootView = rootView;
    this.btnScale = btnScale;
    this.icAds = icAds;
    this.tvScale = tvScale;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnhanceScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnhanceScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_enhance_scale, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException. With
    // false, the parent only supplies LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnhanceScaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run btn_scale, then ic_ads, then tv_scale. If both ic_ads and tv_scale are absent,
      // the error names only ic_ads, because the block exits at the first failure.
      id = R.id.btn_scale;
      RelativeLayout btnScale = ViewBindings.findChildViewById(rootView, id);
      if (btnScale == null) {
        break missingId;
      }

      id = R.id.ic_ads;
      RelativeLayout icAds = ViewBindings.findChildViewById(rootView, id);
      if (icAds == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      // The public final fields are set once here. The root cast throws ClassCastException if the
      // layout root is not a CardView.
      return new ItemEnhanceScaleBinding((CardView) rootView, btnScale, icAds, tvScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
