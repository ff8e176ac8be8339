/*
 * Wraps an inflated history-detail layout so callers reach its child views through typed final
 * fields instead of repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up every required child, stops at the first absent one and throws, so a returned binding
 * always has every public view field set. The object holds only view references and keeps no other
 * state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.rallelio.aiimage.customview.viewpagerdotsindicator.ImageComparisonViewCustom;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind because the constructor is private, and every field is final, so a
 * binding never points at a different view after it is created.
 */
public final class ActivityHistoryDetailBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind requires the root to be a ConstraintLayout
   * and casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgLogo;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnRegenerate;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageComparisonViewCustom imagePath;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child, so main and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rltNative;

  @NonNull
  public final ShimmerFrameLayout sfrLoading;

  @NonNull
  public final TextView tvContentStyle;

  @NonNull
  public final TextView tvCreateAt;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTitleStyle;

  /**
   * Only stores the views that bind has already found and checked; it does no lookup or null check
   * of its own.
   */
  private ActivityHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLogo, @NonNull ImageView btnBack, @NonNull ImageView btnDownload,
      @NonNull ImageView btnRegenerate, @NonNull ImageView btnReport, @NonNull ImageView btnShare,
      @NonNull ImageComparisonViewCustom imagePath, @NonNull ShapeableImageView imageView,
      @NonNull ImageView imgLogo, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout rltNative, @NonNull ShimmerFrameLayout sfrLoading,
      @NonNull TextView tvContentStyle, @NonNull TextView tvCreateAt, @NonNull TextView tvPrompt,
      @NonNull TextView tvReport, @NonNull TextView tvTitleStyle) {
    this.rootView = rootView;
    this.bgLogo = bgLogo;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnRegenerate = btnRegenerate;
    this.btnReport = btnReport;
    this.btnShare = btnShare;
    this.imagePath = imagePath;
    this.imageView = imageView;
    this.imgLogo = imgLogo;
    this.main = main;
    this.rltNative = rltNative;
    this.sfrLoading = sfrLoading;
    this.tvContentStyle = tvContentStyle;
    this.tvCreateAt = tvCreateAt;
    this.tvPrompt = tvPrompt;
    this.tvReport = tvReport;
    this.tvTitleStyle = tvTitleStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build LayoutParams for the
    // root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root rather than the
    // parent; a given parent still supplies the LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_history_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryDetailBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // Each break leaves this block with id still holding the failed lookup, skipping the return
    // and landing on the throw below. For example, if bg_logo and btn_back are found but
    // btn_download is not, id equals R.id.btn_download at the break, and the exception names that
    // view. Lookups follow the alphabetical order of the field names, so an earlier missing view
    // hides any later ones.
    missingId: {
      id = R.id.bg_logo;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view carries the id.
      ConstraintLayout bgLogo = ViewBindings.findChildViewById(rootView, id);
      if (bgLogo == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_regenerate;
      ImageView btnRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnRegenerate == null) {
        break missingId;
      }

      id = R.id.btn_report;
      ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.image_path;
      ImageComparisonViewCustom imagePath = ViewBindings.findChildViewById(rootView, id);
      if (imagePath == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // The root itself serves as main, so it needs no lookup or null check; a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rlt_native;
      RelativeLayout rltNative = ViewBindings.findChildViewById(rootView, id);
      if (rltNative == null) {
        break missingId;
      }

      id = R.id.sfr_loading;
      ShimmerFrameLayout sfrLoading = ViewBindings.findChildViewById(rootView, id);
      if (sfrLoading == null) {
        break missingId;
      }

      id = R.id.tv_content_style;
      TextView tvContentStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStyle == null) {
        break missingId;
      }

      id = R.id.tv_create_at;
      TextView tvCreateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAt == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_title_style;
      TextView tvTitleStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStyle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so each argument is non-null, as the @NonNull
      // marks on the fields promise.
      return new ActivityHistoryDetailBinding((ConstraintLayout) rootView, bgLogo, btnBack,
          btnDownload, btnRegenerate, btnReport, btnShare, imagePath, imageView, imgLogo, main,
          rltNative, sfrLoading, tvContentStyle, tvCreateAt, tvPrompt, tvReport, tvTitleStyle);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.rallelio.aiimage:id/tv_prompt", so the message names the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets every caller rely on a non-null binding, and the
    // message names the one view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
