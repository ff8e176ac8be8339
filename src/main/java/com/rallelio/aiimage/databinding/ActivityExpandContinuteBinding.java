/*
 * Holds typed references to the views of activity_expand_continute, including two
 * HorizontalRecyclerView lists and two edit fields. The inflate overloads inflate the layout and
 * call bind. bind looks up ten children by id in order and throws on the first missing one, so
 * every public field is non-null once the object exists.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.rallelio.aiimage.R;
import com.rallelio.aiimage.customview.viewpagerdotsindicator.HorizontalRecyclerView;

/**
 * Binds activity_expand_continute: the expand frame, the size fields and both ratio lists.
 */
public final class ActivityExpandContinuteBinding implements ViewBinding {
  /**
   * rootView and main refer to the same ConstraintLayout, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView btnGenerate;

  @NonNull
  public final AppCompatEditText etHeight;

  @NonNull
  public final AppCompatEditText etWidth;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ConstraintLayout main;

  /**
   * This field is declared as the custom HorizontalRecyclerView, so the layout must use that class
   * under this id.
   */
  @NonNull
  public final HorizontalRecyclerView rcvChooseCommon;

  @NonNull
  public final HorizontalRecyclerView rcvChooseSocial;

  @NonNull
  public final ShimmerFrameLayout sfrLoading;

  @NonNull
  public final TextView textGenerate;

  @NonNull
  public final TextView tvSizeOriTitle;

  /**
   * The constructor is private: instances come only from bind, after every view was found.
   */
  private ActivityExpandContinuteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull CardView btnGenerate, @NonNull AppCompatEditText etHeight, @NonNull AppCompatEditText etWidth, @NonNull ImageView imgSelected, @NonNull ConstraintLayout main, @NonNull HorizontalRecyclerView rcvChooseCommon, @NonNull HorizontalRecyclerView rcvChooseSocial, @NonNull ShimmerFrameLayout sfrLoading, @NonNull TextView textGenerate, @NonNull TextView tvSizeOriTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGenerate = btnGenerate;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.imgSelected = imgSelected;
    this.main = main;
    this.rcvChooseCommon = rcvChooseCommon;
    this.rcvChooseSocial = rcvChooseSocial;
    this.sfrLoading = sfrLoading;
    this.textGenerate = textGenerate;
    this.tvSizeOriTitle = tvSizeOriTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpandContinuteBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpandContinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root, not parent. The optional
    // attach happens through addView.
    View root = inflater.inflate(R.layout.activity_expand_continute, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpandContinuteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found. The code
    // after the block turns it into the exception message.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      CardView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.etHeight;
      AppCompatEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etWidth;
      AppCompatEditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // The root is used as main without a lookup, and this cast fails if the layout's root is not
      // a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcv_choose_common;
      // A view with this id but of another class fails the generic cast on assignment with
      // ClassCastException, rather than breaking out.
      HorizontalRecyclerView rcvChooseCommon = ViewBindings.findChildViewById(rootView, id);
      if (rcvChooseCommon == null) {
        break missingId;
      }

      id = R.id.rcv_choose_social;
      HorizontalRecyclerView rcvChooseSocial = ViewBindings.findChildViewById(rootView, id);
      if (rcvChooseSocial == null) {
        break missingId;
      }

      id = R.id.sfr_loading;
      ShimmerFrameLayout sfrLoading = ViewBindings.findChildViewById(rootView, id);
      if (sfrLoading == null) {
        break missingId;
      }

      id = R.id.text_generate;
      TextView textGenerate = ViewBindings.findChildViewById(rootView, id);
      if (textGenerate == null) {
        break missingId;
      }

      id = R.id.tvSizeOriTitle;
      TextView tvSizeOriTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeOriTitle == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded.
      return new ActivityExpandContinuteBinding((ConstraintLayout) rootView, btnBack, btnGenerate, etHeight, etWidth, imgSelected, main, rcvChooseCommon, rcvChooseSocial, sfrLoading, textGenerate, tvSizeOriTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failure is reported as a NullPointerException that carries the full resource name in the
    // package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
