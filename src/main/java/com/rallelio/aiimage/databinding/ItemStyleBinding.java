/*
 * Inflates or binds the item_style layout, exposing the same eight fields, with the same types and
 * the same lookup order, as ItemStyleAllBinding, but from a different layout resource. Both
 * inflate overloads produce the tree and hand it to bind. bind checks six child ids one after
 * another, casts the root for btnStyle, and returns a complete binding or throws naming the first
 * id it could not resolve. Because every field is final and checked non-null before construction,
 * a returned binding never holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so this layout may use any view type for bg_style_seleted without changing
   * this class.
   */
  @NonNull
  public final View bgStyleSeleted;

  /**
   * Not a child: this is rootView again, taken by a cast in bind.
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

  @NonNull
  public final TextView tvStyle;

  private ItemStyleBinding(@NonNull ConstraintLayout rootView, @NonNull View bgStyleSeleted,
      @NonNull ConstraintLayout btnStyle, @NonNull CardView cardStyle,
      @NonNull RelativeLayout icAds, @NonNull ImageView imgStyle,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.bgStyleSeleted = bgStyleSeleted;
    this.btnStyle = btnStyle;
    this.cardStyle = cardStyle;
    this.icAds = icAds;
    this.imgStyle = imgStyle;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the value returned is the layout's
    // root rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.item_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each check assigns id before searching, so a break from any point leaves id naming the view
    // that was not found; with tv_style alone absent, every other view resolves first and the
    // message names tv_style.
    missingId: {
      id = R.id.bg_style_seleted;
      View bgStyleSeleted = ViewBindings.findChildViewById(rootView, id);
      if (bgStyleSeleted == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, reached only after
      // bg_style_seleted was found.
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

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      return new ItemStyleBinding((ConstraintLayout) rootView, bgStyleSeleted, btnStyle, cardStyle,
          icAds, imgStyle, shimmerViewContainer, tvStyle);
    }
    // getResourceName gives the full package, type and entry name of the id that failed, which the
    // message quotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
