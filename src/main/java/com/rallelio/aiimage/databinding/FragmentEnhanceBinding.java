/*
 * Gives typed access to the views of the fragment_enhance layout through final public fields. Both
 * inflate overloads build the view tree from that layout resource and hand its root to bind. bind
 * looks up each required child by resource ID and wraps the rcv_sample child in its own nested
 * binding. It builds an instance only when every lookup succeeds and throws otherwise. After
 * construction nothing is reassigned, and getRoot returns the same FrameLayout that bind received.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The private constructor means instances come only from bind, directly or through inflate. Every
 * field is final and set once, so a binding refers to the same views for its whole life.
 */
public final class FragmentEnhanceBinding implements ViewBinding {
  /**
   * This is the view passed to bind, exposed only through getRoot. bind casts it to FrameLayout,
   * so the layout's root element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView btnGenerate;

  @NonNull
  public final CardView btnUpload;

  @NonNull
  public final CardView cdScale;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgTransaction;

  @NonNull
  public final RecyclerView rcvChooseScale;

  /**
   * Holds a nested binding built from the rcv_sample view, not the view itself.
   */
  @NonNull
  public final LayoutSampleItemBinding rcvSample;

  @NonNull
  public final RecyclerView rcvSelected;

  @NonNull
  public final RelativeLayout rltNative;

  @NonNull
  public final ShimmerFrameLayout sfrLoading;

  @NonNull
  public final TextView textGenerate;

  @NonNull
  public final TextView tvSample;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvSelectEnhance;

  @NonNull
  public final TextView tvUpload;

  private FragmentEnhanceBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull CardView btnGenerate, @NonNull CardView btnUpload, @NonNull CardView cdScale,
      @NonNull ImageView imgLoading, @NonNull ImageView imgSelected,
      @NonNull ImageView imgTransaction, @NonNull RecyclerView rcvChooseScale,
      @NonNull LayoutSampleItemBinding rcvSample, @NonNull RecyclerView rcvSelected,
      @NonNull RelativeLayout rltNative, @NonNull ShimmerFrameLayout sfrLoading,
      @NonNull TextView textGenerate, @NonNull TextView tvSample, @NonNull TextView tvScale,
      @NonNull TextView tvSelectEnhance, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGenerate = btnGenerate;
    this.btnUpload = btnUpload;
    this.cdScale = cdScale;
    this.imgLoading = imgLoading;
    this.imgSelected = imgSelected;
    this.imgTransaction = imgTransaction;
    this.rcvChooseScale = rcvChooseScale;
    this.rcvSample = rcvSample;
    this.rcvSelected = rcvSelected;
    this.rltNative = rltNative;
    this.sfrLoading = sfrLoading;
    this.textGenerate = textGenerate;
    this.tvSample = tvSample;
    this.tvScale = tvScale;
    this.tvSelectEnhance = tvSelectEnhance;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater creates no LayoutParams for the root, so its
    // layout_* attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can build matching LayoutParams, and attachToRoot
    // is always false. Attaching happens through addView below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_enhance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if it throws, the already added view stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEnhanceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the constructor call entirely, so a partly filled
    // binding is never created.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById is generic, so this assignment casts its result. A view that has this ID
      // but is not an ImageView throws ClassCastException here instead of being reported as
      // missing.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      CardView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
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

      id = R.id.img_loading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.img_transaction;
      ImageView imgTransaction = ViewBindings.findChildViewById(rootView, id);
      if (imgTransaction == null) {
        break missingId;
      }

      id = R.id.rcv_choose_scale;
      RecyclerView rcvChooseScale = ViewBindings.findChildViewById(rootView, id);
      if (rcvChooseScale == null) {
        break missingId;
      }

      id = R.id.rcv_sample;
      // Looked up as a plain View because the whole view is handed to
      // LayoutSampleItemBinding.bind, whose result is what the rcvSample field stores.
      View rcvSample = ViewBindings.findChildViewById(rootView, id);
      if (rcvSample == null) {
        break missingId;
      }
      LayoutSampleItemBinding binding_rcvSample = LayoutSampleItemBinding.bind(rcvSample);

      id = R.id.rcv_selected;
      RecyclerView rcvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rcvSelected == null) {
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

      id = R.id.text_generate;
      TextView textGenerate = ViewBindings.findChildViewById(rootView, id);
      if (textGenerate == null) {
        break missingId;
      }

      id = R.id.tv_sample;
      TextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_select_enhance;
      TextView tvSelectEnhance = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEnhance == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The FrameLayout cast throws
      // ClassCastException if the layout's root is another type.
      return new FragmentEnhanceBinding((FrameLayout) rootView, btnClose, btnGenerate, btnUpload,
          cdScale, imgLoading, imgSelected, imgTransaction, rcvChooseScale, binding_rcvSample,
          rcvSelected, rltNative, sfrLoading, textGenerate, tvSample, tvScale, tvSelectEnhance,
          tvUpload);
    }
    // id still holds the ID whose lookup failed, so the message gives its full resource name, e.g.
    // com.rallelio.aiimage:id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout missing both btn_close and tv_upload fails naming btn_close alone,
    // because that ID is checked first and the break stops further lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
