/*
 * Holds typed references to the views of the item_enhance layout. inflate builds the tree and
 * hands it to bind. bind looks up six descendants by ID in order and constructs the instance only
 * once all are found. Otherwise it throws with the name of the first absent ID. btnEnhance and
 * getRoot return the same RelativeLayout.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemEnhanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnEnhance;

  @NonNull
  public final ConstraintLayout cslProm;

  @NonNull
  public final RelativeLayout icAds;

  @NonNull
  public final ShapeableImageView imgViewPrompt;

  @NonNull
  public final ShimmerFrameLayout sfrLoading;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvPrompt;

  private ItemEnhanceBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnEnhance,
      @NonNull ConstraintLayout cslProm, @NonNull RelativeLayout icAds,
      @NonNull ShapeableImageView imgViewPrompt, @NonNull ShimmerFrameLayout sfrLoading,
      @NonNull TextView tvCategory, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btnEnhance = btnEnhance;
    this.cslProm = cslProm;
    this.icAds = icAds;
    this.imgViewPrompt = imgViewPrompt;
    this.sfrLoading = sfrLoading;
    this.tvCategory = tvCategory;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attach false, lets the inflater build LayoutParams for the
    // root from its layout_* attributes.
    View root = inflater.inflate(R.layout.item_enhance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnhanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any ID is checked.
      RelativeLayout btnEnhance = (RelativeLayout) rootView;

      id = R.id.csl_prom;
      ConstraintLayout cslProm = ViewBindings.findChildViewById(rootView, id);
      if (cslProm == null) {
        break missingId;
      }

      id = R.id.ic_ads;
      // ic_ads must be a RelativeLayout in this layout. The generic findChildViewById result is
      // cast on assignment, so a view of another type under this ID throws ClassCastException
      // instead of reaching the null check.
      RelativeLayout icAds = ViewBindings.findChildViewById(rootView, id);
      if (icAds == null) {
        break missingId;
      }

      id = R.id.img_view_prompt;
      ShapeableImageView imgViewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPrompt == null) {
        break missingId;
      }

      id = R.id.sfr_loading;
      ShimmerFrameLayout sfrLoading = ViewBindings.findChildViewById(rootView, id);
      if (sfrLoading == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      return new ItemEnhanceBinding((RelativeLayout) rootView, btnEnhance, cslProm, icAds,
          imgViewPrompt, sfrLoading, tvCategory, tvPrompt);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the exception names
    // the view. This path is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
