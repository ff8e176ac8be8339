/*
 * Holds direct references to the views that screen code needs from the
 * activity_image_result_expand layout, so callers reach them as fields instead of searching by id
 * each time. The two inflate overloads inflate that layout and pass it to bind. bind can also take
 * a view that is already inflated. It resolves each required child by id in a fixed sequence and
 * builds the object only after all of them are found. The first absent view ends the process with
 * a NullPointerException that names its resource id. The root must be a ConstraintLayout and is
 * exposed through both getRoot and main.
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
import com.rallelio.aiimage.customview.viewpagerdotsindicator.ImageComparisonViewCustom;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and it calls the
 * constructor only after every lookup succeeded. The final fields keep the views found at bind
 * time for the object's whole life.
 */
public final class ActivityImageResultExpandBinding implements ViewBinding {
  /**
   * Identical to main; kept private and returned through getRoot, the accessor the ViewBinding
   * interface defines.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgLogo;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDownload;

  /**
   * A CardView, not an ImageView, so the element with id btn_generate must be a CardView or a
   * subclass, or bind fails with a ClassCastException at its assignment.
   */
  @NonNull
  public final CardView btnGenerate;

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

  /**
   * Typed as the app's comparison view, so the element with id img_result must be that class or a
   * subclass; any other type causes a ClassCastException in bind rather than the missing-view
   * exception.
   */
  @NonNull
  public final ImageComparisonViewCustom imgResult;

  @NonNull
  public final ImageView imgTransaction;

  @NonNull
  public final ImageView imgValid;

  /**
   * Filled from the root view itself instead of a child lookup, so it cannot be the view reported
   * as missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvChooseScale;

  @NonNull
  public final RelativeLayout rltNative;

  /**
   * The layout element sfr_loading must be a ShimmerFrameLayout from the Facebook shimmer library;
   * bind stores it without starting or stopping any shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout sfrLoading;

  @NonNull
  public final TextView textGenerate;

  @NonNull
  public final TextView tvContentStyle;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvSizeNew;

  @NonNull
  public final TextView tvSizeNewTitle;

  @NonNull
  public final TextView tvSizeOri;

  @NonNull
  public final TextView tvSizeOriTitle;

  @NonNull
  public final TextView tvTitleStyle;

  /**
   * Assigns the references as given and checks none of them; bind has already ensured each
   * argument is non-null.
   */
  private ActivityImageResultExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLogo, @NonNull ImageView btnBack, @NonNull ImageView btnDownload,
      @NonNull CardView btnGenerate, @NonNull ImageView btnRegenerate, @NonNull ImageView btnReport,
      @NonNull ImageView btnShare, @NonNull CardView cdScale, @NonNull ConstraintLayout ctlSize,
      @NonNull ImageView imgLoading, @NonNull ImageView imgLogo,
      @NonNull ImageComparisonViewCustom imgResult, @NonNull ImageView imgTransaction,
      @NonNull ImageView imgValid, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rcvChooseScale, @NonNull RelativeLayout rltNative,
      @NonNull ShimmerFrameLayout sfrLoading, @NonNull TextView textGenerate,
      @NonNull TextView tvContentStyle, @NonNull TextView tvReport, @NonNull TextView tvScale,
      @NonNull TextView tvSizeNew, @NonNull TextView tvSizeNewTitle, @NonNull TextView tvSizeOri,
      @NonNull TextView tvSizeOriTitle, @NonNull TextView tvTitleStyle) {
    this.rootView = rootView;
    this.bgLogo = bgLogo;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnGenerate = btnGenerate;
    this.btnRegenerate = btnRegenerate;
    this.btnReport = btnReport;
    this.btnShare = btnShare;
    this.cdScale = cdScale;
    this.ctlSize = ctlSize;
    this.imgLoading = imgLoading;
    this.imgLogo = imgLogo;
    this.imgResult = imgResult;
    this.imgTransaction = imgTransaction;
    this.imgValid = imgValid;
    this.main = main;
    this.rcvChooseScale = rcvChooseScale;
    this.rltNative = rltNative;
    this.sfrLoading = sfrLoading;
    this.textGenerate = textGenerate;
    this.tvContentStyle = tvContentStyle;
    this.tvReport = tvReport;
    this.tvScale = tvScale;
    this.tvSizeNew = tvSizeNew;
    this.tvSizeNewTitle = tvSizeNewTitle;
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
  public static ActivityImageResultExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is left
    // unattached; the caller attaches getRoot, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageResultExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent. parent, when given, still provides the layout params, and attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_image_result_expand, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach and searches below root, so attaching does not change
    // which views are found.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains every required id. All lookups search the views below
   * rootView.
   */
  @NonNull
  public static ActivityImageResultExpandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before searching, so when a lookup returns null and the break leaves
    // the block, id still names the failing view. The search stops at the first miss. For example,
    // if btn_generate is absent, id ends as R.id.btn_generate, btn_regenerate and the later ids
    // are never searched, and the message names btn_generate.
    missingId: {
      id = R.id.bg_logo;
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

      id = R.id.btn_generate;
      CardView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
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
      ImageComparisonViewCustom imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      // Searched before img_valid, so if both are absent the exception names img_transaction.
      id = R.id.img_transaction;
      ImageView imgTransaction = ViewBindings.findChildViewById(rootView, id);
      if (imgTransaction == null) {
        break missingId;
      }

      id = R.id.img_valid;
      ImageView imgValid = ViewBindings.findChildViewById(rootView, id);
      if (imgValid == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by search. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of reaching the missing-view message.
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

      // Looked up separately from the btn_generate card, so both ids must be present even if this
      // text sits inside that card.
      id = R.id.text_generate;
      TextView textGenerate = ViewBindings.findChildViewById(rootView, id);
      if (textGenerate == null) {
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

      id = R.id.tvSizeNew;
      TextView tvSizeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeNew == null) {
        break missingId;
      }

      id = R.id.tvSizeNewTitle;
      TextView tvSizeNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeNewTitle == null) {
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

      // Runs only when no lookup broke out. The root is cast once more for the private rootView
      // field, giving the same object that main holds.
      return new ActivityImageResultExpandBinding((ConstraintLayout) rootView, bgLogo, btnBack,
          btnDownload, btnGenerate, btnRegenerate, btnReport, btnShare, cdScale, ctlSize,
          imgLoading, imgLogo, imgResult, imgTransaction, imgValid, main, rcvChooseScale, rltNative,
          sfrLoading, textGenerate, tvContentStyle, tvReport, tvScale, tvSizeNew, tvSizeNewTitle,
          tvSizeOri, tvSizeOriTitle, tvTitleStyle);
    }
    // Resolves the numeric id to its full package:type/entry resource name so the message
    // identifies the missing element of the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers get a fully populated binding or nothing at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
