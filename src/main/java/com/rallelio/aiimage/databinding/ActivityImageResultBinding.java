/*
 * Wraps an inflated image-result layout so callers reach its buttons, images, text views, the
 * card, the size section and the scale-choice list through typed final fields. Both inflate
 * methods create the view tree and hand its root to bind; a caller holding a root that is already
 * inflated can call bind directly. bind finds each required child in turn and throws on the first
 * one that is absent, so a returned binding never holds a null view. Apart from these references
 * the object keeps no state, and the views belong to whichever screen inflated them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Only bind can create an instance, since the constructor is private; all fields are final, so the
 * views a binding refers to never change after creation.
 */
public final class ActivityImageResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that is exposed publicly as main.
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
  public final TextView btnProm;

  @NonNull
  public final ImageView btnRegenerate;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final CardView cdScale;

  @NonNull
  public final ConstraintLayout ctlSize;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final ImageView imgValid;

  /**
   * Not looked up as a child: bind casts the root to fill it, so main == getRoot() for every
   * binding.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvChooseScale;

  @NonNull
  public final RelativeLayout rltNative;

  @NonNull
  public final ShimmerFrameLayout sfrLoading;

  @NonNull
  public final TextView tvContentStyle;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvSizeOri;

  @NonNull
  public final TextView tvSizeOriTitle;

  @NonNull
  public final TextView tvTitleStyle;

  /**
   * Takes the views exactly as bind found them and only stores them; the argument order must match
   * the order bind passes them in, because several parameters share the same type and a swap would
   * not be caught by the compiler.
   */
  private ActivityImageResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLogo, @NonNull ImageView btnBack, @NonNull ImageView btnDownload,
      @NonNull TextView btnProm, @NonNull ImageView btnRegenerate, @NonNull ImageView btnReport,
      @NonNull ImageView btnShare, @NonNull CardView cdScale, @NonNull ConstraintLayout ctlSize,
      @NonNull ImageView imgLoading, @NonNull ImageView imgLogo, @NonNull ImageView imgResult,
      @NonNull ImageView imgValid, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rcvChooseScale, @NonNull RelativeLayout rltNative,
      @NonNull ShimmerFrameLayout sfrLoading, @NonNull TextView tvContentStyle,
      @NonNull TextView tvReport, @NonNull TextView tvScale, @NonNull TextView tvSizeOri,
      @NonNull TextView tvSizeOriTitle, @NonNull TextView tvTitleStyle) {
    this.rootView = rootView;
    this.bgLogo = bgLogo;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnProm = btnProm;
    this.btnRegenerate = btnRegenerate;
    this.btnReport = btnReport;
    this.btnShare = btnShare;
    this.cdScale = cdScale;
    this.ctlSize = ctlSize;
    this.imgLoading = imgLoading;
    this.imgLogo = imgLogo;
    this.imgResult = imgResult;
    this.imgValid = imgValid;
    this.main = main;
    this.rcvChooseScale = rcvChooseScale;
    this.rltNative = rltNative;
    this.sfrLoading = sfrLoading;
    this.tvContentStyle = tvContentStyle;
    this.tvReport = tvReport;
    this.tvScale = tvScale;
    this.tvSizeOri = tvSizeOri;
    this.tvSizeOriTitle = tvSizeOriTitle;
    this.tvTitleStyle = tvTitleStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout_ attributes into LayoutParams,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent; any
    // given parent still supplies LayoutParams, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_image_result, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same whether or not the root was just added to a parent, because it only
    // searches below the root.
    return bind(root);
  }

  @NonNull
  public static ActivityImageResultBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // Every break exits this block with id still set to the lookup that failed, skips the return
    // and reaches the throw below. For example, if all views through img_valid are found but
    // rcv_choose_scale is absent, id equals R.id.rcv_choose_scale at the break, and the message
    // names that view. If both tv_scale and tvSizeOri were absent, only tv_scale would be
    // reported, because the lookups run in the alphabetical order of the field names and stop at
    // the first failure.
    missingId: {
      id = R.id.bg_logo;
      // ViewBindings.findChildViewById searches below the root, never the root itself, and returns
      // null when no descendant carries the id.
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

      id = R.id.btn_prom;
      TextView btnProm = ViewBindings.findChildViewById(rootView, id);
      if (btnProm == null) {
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

      id = R.id.cd_scale;
      CardView cdScale = ViewBindings.findChildViewById(rootView, id);
      if (cdScale == null) {
        break missingId;
      }

      id = R.id.ctlSize;
      ConstraintLayout ctlSize = ViewBindings.findChildViewById(rootView, id);
      if (ctlSize == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_result;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.img_valid;
      ImageView imgValid = ViewBindings.findChildViewById(rootView, id);
      if (imgValid == null) {
        break missingId;
      }

      // The root fills main directly, which needs no null check; a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than through the missing-view
      // path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcv_choose_scale;
      RecyclerView rcvChooseScale = ViewBindings.findChildViewById(rootView, id);
      if (rcvChooseScale == null) {
        break missingId;
      }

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

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tvSizeOri;
      TextView tvSizeOri = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeOri == null) {
        break missingId;
      }

      id = R.id.tvSizeOriTitle;
      TextView tvSizeOriTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeOriTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_style;
      TextView tvTitleStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStyle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null, as the @NonNull
      // fields require.
      return new ActivityImageResultBinding((ConstraintLayout) rootView, bgLogo, btnBack,
          btnDownload, btnProm, btnRegenerate, btnReport, btnShare, cdScale, ctlSize, imgLoading,
          imgLogo, imgResult, imgValid, main, rcvChooseScale, rltNative, sfrLoading, tvContentStyle,
          tvReport, tvScale, tvSizeOri, tvSizeOriTitle, tvTitleStyle);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.rallelio.aiimage:id/tv_scale", so the message names the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never gets a partly filled binding,
    // and the message points to the single view that the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
