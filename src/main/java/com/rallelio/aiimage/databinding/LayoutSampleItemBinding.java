/*
 * Inflates or binds the layout_sample_item layout and keeps references to sixteen required
 * children under a LinearLayout root, arranged as four numbered sets of a ConstraintLayout, a
 * CardView, an ImageComparisonViewCustom and a ShimmerFrameLayout. Both inflate overloads pass the
 * tree to bind. bind looks up all sixteen ids by kind, all four buttons first, then the cards,
 * images and shimmer containers, and returns a binding only when every one is found. Unlike the
 * other bindings here, the root is not also exposed as a public field; getRoot is the only way to
 * reach it.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.rallelio.aiimage.customview.viewpagerdotsindicator.ImageComparisonViewCustom;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutSampleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four button containers, each looked up by id; nothing in this class links btnSample1 to
   * cardStyle1 or the other fields ending in 1 beyond the shared numeric suffix.
   */
  @NonNull
  public final ConstraintLayout btnSample1;

  @NonNull
  public final ConstraintLayout btnSample2;

  @NonNull
  public final ConstraintLayout btnSample3;

  @NonNull
  public final ConstraintLayout btnSample4;

  /**
   * One CardView per numbered set, found under card_style_1 through card_style_4.
   */
  @NonNull
  public final CardView cardStyle1;

  @NonNull
  public final CardView cardStyle2;

  @NonNull
  public final CardView cardStyle3;

  @NonNull
  public final CardView cardStyle4;

  /**
   * Typed as the app's ImageComparisonViewCustom; a view of another type under img_style_1 to
   * img_style_4 would fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ImageComparisonViewCustom imgStyle1;

  @NonNull
  public final ImageComparisonViewCustom imgStyle2;

  @NonNull
  public final ImageComparisonViewCustom imgStyle3;

  @NonNull
  public final ImageComparisonViewCustom imgStyle4;

  /**
   * One shimmer container per numbered set, found under shimmer_view_container_1 through
   * shimmer_view_container_4.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer1;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer2;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer3;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer4;

  /**
   * Private: instances are only built by bind after all sixteen lookups have succeeded.
   */
  private LayoutSampleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnSample1, @NonNull ConstraintLayout btnSample2,
      @NonNull ConstraintLayout btnSample3, @NonNull ConstraintLayout btnSample4,
      @NonNull CardView cardStyle1, @NonNull CardView cardStyle2, @NonNull CardView cardStyle3,
      @NonNull CardView cardStyle4, @NonNull ImageComparisonViewCustom imgStyle1,
      @NonNull ImageComparisonViewCustom imgStyle2, @NonNull ImageComparisonViewCustom imgStyle3,
      @NonNull ImageComparisonViewCustom imgStyle4,
      @NonNull ShimmerFrameLayout shimmerViewContainer1,
      @NonNull ShimmerFrameLayout shimmerViewContainer2,
      @NonNull ShimmerFrameLayout shimmerViewContainer3,
      @NonNull ShimmerFrameLayout shimmerViewContainer4) {
    this.rootView = rootView;
    this.btnSample1 = btnSample1;
    this.btnSample2 = btnSample2;
    this.btnSample3 = btnSample3;
    this.btnSample4 = btnSample4;
    this.cardStyle1 = cardStyle1;
    this.cardStyle2 = cardStyle2;
    this.cardStyle3 = cardStyle3;
    this.cardStyle4 = cardStyle4;
    this.imgStyle1 = imgStyle1;
    this.imgStyle2 = imgStyle2;
    this.imgStyle3 = imgStyle3;
    this.imgStyle4 = imgStyle4;
    this.shimmerViewContainer1 = shimmerViewContainer1;
    this.shimmerViewContainer2 = shimmerViewContainer2;
    this.shimmerViewContainer3 = shimmerViewContainer3;
    this.shimmerViewContainer4 = shimmerViewContainer4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSampleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; no parent is available to build layout params, so the caller must supply
    // them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the layout's own LinearLayout; the optional attach
    // follows as a separate step.
    View root = inflater.inflate(R.layout.layout_sample_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSampleItemBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups run in declaration order, grouped by kind rather than by set, so the
    // first missing id reported depends on that grouping; for example, if btn_sample_3 is missing,
    // the error names it and none of the cards, images or shimmer containers are checked.
    missingId: {
      id = R.id.btn_sample_1;
      // Searches only the children under rootView, which is why every field here needs its own id
      // while the root is never looked up.
      ConstraintLayout btnSample1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSample1 == null) {
        break missingId;
      }

      id = R.id.btn_sample_2;
      ConstraintLayout btnSample2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSample2 == null) {
        break missingId;
      }

      id = R.id.btn_sample_3;
      ConstraintLayout btnSample3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSample3 == null) {
        break missingId;
      }

      id = R.id.btn_sample_4;
      ConstraintLayout btnSample4 = ViewBindings.findChildViewById(rootView, id);
      if (btnSample4 == null) {
        break missingId;
      }

      id = R.id.card_style_1;
      CardView cardStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (cardStyle1 == null) {
        break missingId;
      }

      id = R.id.card_style_2;
      CardView cardStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (cardStyle2 == null) {
        break missingId;
      }

      id = R.id.card_style_3;
      CardView cardStyle3 = ViewBindings.findChildViewById(rootView, id);
      if (cardStyle3 == null) {
        break missingId;
      }

      id = R.id.card_style_4;
      CardView cardStyle4 = ViewBindings.findChildViewById(rootView, id);
      if (cardStyle4 == null) {
        break missingId;
      }

      id = R.id.img_style_1;
      // The generic lookup result is cast to ImageComparisonViewCustom on assignment, so a wrongly
      // typed view under this id throws ClassCastException here rather than reaching the null
      // check.
      ImageComparisonViewCustom imgStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStyle1 == null) {
        break missingId;
      }

      id = R.id.img_style_2;
      ImageComparisonViewCustom imgStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStyle2 == null) {
        break missingId;
      }

      id = R.id.img_style_3;
      ImageComparisonViewCustom imgStyle3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStyle3 == null) {
        break missingId;
      }

      id = R.id.img_style_4;
      ImageComparisonViewCustom imgStyle4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStyle4 == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container_1;
      ShimmerFrameLayout shimmerViewContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer1 == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container_2;
      ShimmerFrameLayout shimmerViewContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer2 == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container_3;
      ShimmerFrameLayout shimmerViewContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer3 == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container_4;
      ShimmerFrameLayout shimmerViewContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer4 == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all sixteen lookups succeed, so a wrong root type
      // is reported only once every child has been found.
      return new LayoutSampleItemBinding((LinearLayout) rootView, btnSample1, btnSample2, btnSample3,
          btnSample4, cardStyle1, cardStyle2, cardStyle3, cardStyle4, imgStyle1, imgStyle2,
          imgStyle3, imgStyle4, shimmerViewContainer1, shimmerViewContainer2, shimmerViewContainer3,
          shimmerViewContainer4);
    }
    // Only reached by a break; id names the first of the sixteen lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
