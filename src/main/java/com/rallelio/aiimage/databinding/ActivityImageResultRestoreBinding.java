/*
 * Holds typed references to the views of the activity_image_result_restore layout, so callers can
 * use them without repeated id lookups. A caller gets an instance from inflate, which inflates the
 * layout and passes the new root to bind, or calls bind directly on a root inflated elsewhere.
 * bind resolves each child by id and calls the private constructor only after every lookup has
 * succeeded. The fields are final and set once, so a binding stays tied to the view tree it was
 * built from. If any required view is absent, bind throws instead of returning a partly filled
 * binding.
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

public final class ActivityImageResultRestoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and the field main refers to the same object.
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
  public final CardView btnUpload;

  @NonNull
  public final CardView cdScale;

  @NonNull
  public final ConstraintLayout ctlSize;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageComparisonViewCustom imgResult;

  @NonNull
  public final ImageView imgValid;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is identical to rootView.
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

  @NonNull
  public final TextView tvUpload;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor only stores references and checks nothing itself.
   */
  private ActivityImageResultRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLogo, @NonNull ImageView btnBack, @NonNull ImageView btnDownload,
      @NonNull ImageView btnRegenerate, @NonNull ImageView btnReport, @NonNull ImageView btnShare,
      @NonNull CardView btnUpload, @NonNull CardView cdScale, @NonNull ConstraintLayout ctlSize,
      @NonNull ImageView imgLoading, @NonNull ImageView imgLogo,
      @NonNull ImageComparisonViewCustom imgResult, @NonNull ImageView imgValid,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rcvChooseScale,
      @NonNull RelativeLayout rltNative, @NonNull ShimmerFrameLayout sfrLoading,
      @NonNull TextView tvContentStyle, @NonNull TextView tvReport, @NonNull TextView tvScale,
      @NonNull TextView tvSizeOri, @NonNull TextView tvSizeOriTitle, @NonNull TextView tvTitleStyle,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.bgLogo = bgLogo;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnRegenerate = btnRegenerate;
    this.btnReport = btnReport;
    this.btnShare = btnShare;
    this.btnUpload = btnUpload;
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
    this.tvUpload = tvUpload;
  }

  /**
   * The root is typed as ConstraintLayout because bind casts it before construction; a root of any
   * other class never reaches this point.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityImageResultRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageResultRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching. Passing parent still lets the inflater
    // build layout params that suit it, and attaching by hand afterwards keeps the returned view
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_image_result_restore, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the ids below and whose root is a ConstraintLayout, so
   * it can bind a layout inflated elsewhere.
   */
  @NonNull
  public static ActivityImageResultRestoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this labelled block at the first missing view. A full success returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.bg_logo;
      // The generic lookup takes its type from the variable it is assigned to. A view that has
      // this id but a different class fails here with ClassCastException, not with a null.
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

      id = R.id.btn_upload;
      CardView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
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

      id = R.id.img_valid;
      ImageView imgValid = ViewBindings.findChildViewById(rootView, id);
      if (imgValid == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. A root that is not a ConstraintLayout
      // throws ClassCastException before the remaining ids are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Only the first absent view, in the order written, is reported. If both btn_share and
      // tv_upload were missing, the message would name only btn_share.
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

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object as main.
      return new ActivityImageResultRestoreBinding((ConstraintLayout) rootView, bgLogo, btnBack,
          btnDownload, btnRegenerate, btnReport, btnShare, btnUpload, cdScale, ctlSize, imgLoading,
          imgLogo, imgResult, imgValid, main, rcvChooseScale, rltNative, sfrLoading, tvContentStyle,
          tvReport, tvScale, tvSizeOri, tvSizeOriTitle, tvTitleStyle, tvUpload);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into
    // the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message carries the
    // resource name, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
