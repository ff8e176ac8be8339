/*
 * Inflates or binds the item_sample_enhance layout and keeps direct references to its
 * ConstraintLayout root and four required child views. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id in a fixed order and either returns a
 * binding with every field set or throws, naming the first id it could not find. btnStyle and the
 * private root field hold the same view object, so getRoot and btnStyle return the same view.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemSampleEnhanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills this by casting the root itself, so it is identical to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout btnStyle;

  @NonNull
  public final CardView cardStyle;

  @NonNull
  public final RelativeLayout icAds;

  @NonNull
  public final ImageView imgStyle;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ItemSampleEnhanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnStyle, @NonNull CardView cardStyle,
      @NonNull RelativeLayout icAds, @NonNull ImageView imgStyle,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.btnStyle = btnStyle;
    this.cardStyle = cardStyle;
    this.icAds = icAds;
    this.imgStyle = imgStyle;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampleEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view: with no parent the inflater has no parent type to build layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampleEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to the
    // parent while leaving the attach to the check below, so root is always the inflated layout's
    // own top view.
    View root = inflater.inflate(R.layout.item_sample_enhance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSampleEnhanceBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding the id just tried, so the
    // throw below names exactly that view; for example, if card_style is found but ic_ads is not,
    // id equals R.id.ic_ads when the block is left and img_style is never checked.
    missingId: {
      // Throws ClassCastException right here, before any child is checked, if the given root is
      // not a ConstraintLayout.
      ConstraintLayout btnStyle = (ConstraintLayout) rootView;

      id = R.id.card_style;
      CardView cardStyle = ViewBindings.findChildViewById(rootView, id);
      if (cardStyle == null) {
        break missingId;
      }

      id = R.id.ic_ads;
      RelativeLayout icAds = ViewBindings.findChildViewById(rootView, id);
      if (icAds == null) {
        break missingId;
      }

      id = R.id.img_style;
      ImageView imgStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgStyle == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new ItemSampleEnhanceBinding((ConstraintLayout) rootView, btnStyle, cardStyle, icAds,
          imgStyle, shimmerViewContainer);
    }
    // Turns the numeric id into its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
