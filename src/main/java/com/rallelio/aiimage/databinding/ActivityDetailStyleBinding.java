/*
 * Holds typed references to the views of activity_detail_style, each looked up once by id. Both
 * inflate overloads inflate the layout and hand its root to bind. bind finds every required child
 * in a fixed order and throws on the first one that is absent, so the private constructor only
 * ever receives non-null views.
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
import androidx.viewpager2.widget.ViewPager2;
import com.rallelio.aiimage.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binds activity_detail_style: the style pages, their dots and the two generate buttons.
 */
public final class ActivityDetailStyleBinding implements ViewBinding {
  /**
   * This is the same object as main, because bind passes the cast rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView btnGenerate;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rltNative;

  @NonNull
  public final RelativeLayout rltTextGenerate2;

  @NonNull
  public final ViewPager2 vvDetail;

  private ActivityDetailStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull CardView btnGenerate, @NonNull DotsIndicator dotsIndicator, @NonNull ConstraintLayout main, @NonNull RelativeLayout rltNative, @NonNull RelativeLayout rltTextGenerate2, @NonNull ViewPager2 vvDetail) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGenerate = btnGenerate;
    this.dotsIndicator = dotsIndicator;
    this.main = main;
    this.rltNative = rltNative;
    this.rltTextGenerate2 = rltTextGenerate2;
    this.vvDetail = vvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent. When
    // attaching is asked for, the addView below does it.
    View root = inflater.inflate(R.layout.activity_detail_style, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailStyleBinding bind(@NonNull View rootView) {
    int id;
    // This is a labelled block: each failed lookup breaks out with id still holding the missing
    // view's id, and the lines after the block report it.
    missingId: {
      id = R.id.btn_close;
      // The generic result is cast on assignment, so a view of another class with this id throws
      // ClassCastException instead of breaking out.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      CardView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // This is the root itself, so no lookup can fail; a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rlt_native;
      RelativeLayout rltNative = ViewBindings.findChildViewById(rootView, id);
      if (rltNative == null) {
        break missingId;
      }

      id = R.id.rlt_text_generate_2;
      RelativeLayout rltTextGenerate2 = ViewBindings.findChildViewById(rootView, id);
      if (rltTextGenerate2 == null) {
        break missingId;
      }

      id = R.id.vv_detail;
      ViewPager2 vvDetail = ViewBindings.findChildViewById(rootView, id);
      if (vvDetail == null) {
        break missingId;
      }

      return new ActivityDetailStyleBinding((ConstraintLayout) rootView, btnClose, btnGenerate, dotsIndicator, main, rltNative, rltTextGenerate2, vvDetail);
    }
    // The message gives the resource's full name, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
