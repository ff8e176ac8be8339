/*
 * Gives typed access to the views of the fragment_image_to_image layout through final public
 * fields. These include a scroll container, a prompt input with its counter and clear button, and
 * two HorizontalRecyclerView lists. inflate builds the view tree from that layout resource and
 * passes its root to bind. bind resolves each required child by ID, stopping at the first one not
 * found and throwing for it, and otherwise builds the binding. Nothing is reassigned after
 * construction.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.rallelio.aiimage.customview.viewpagerdotsindicator.HorizontalRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The constructor is private, so instances come only from bind. Every field is final and set
 * exactly once.
 */
public final class FragmentImageToImageBinding implements ViewBinding {
  /**
   * This is the view given to bind, returned by getRoot. bind casts it to FrameLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView btnGenerate;

  /**
   * Declared as a TextView, so the view at btn_see_all must be a TextView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView btnSeeAll;

  @NonNull
  public final CardView btnUpload;

  @NonNull
  public final ConstraintLayout cslProm;

  /**
   * Typed as AppCompatEditText, so a plain EditText at edt_prom would fail the cast in bind.
   */
  @NonNull
  public final AppCompatEditText edtProm;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgTransaction;

  /**
   * Typed as NestedScrollView, so the view at nsv_view must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final HorizontalRecyclerView rcvChooseCanvas;

  @NonNull
  public final HorizontalRecyclerView rcvChooseStyle;

  @NonNull
  public final RelativeLayout rltNative;

  @NonNull
  public final ShimmerFrameLayout sfrLoading;

  @NonNull
  public final TextView textGenerate;

  @NonNull
  public final TextView tvChooseCanvas;

  @NonNull
  public final TextView tvChooseStyle;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvUpload;

  private FragmentImageToImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnClose, @NonNull CardView btnGenerate, @NonNull TextView btnSeeAll,
      @NonNull CardView btnUpload, @NonNull ConstraintLayout cslProm,
      @NonNull AppCompatEditText edtProm, @NonNull ImageView imgLoading,
      @NonNull ImageView imgSelected, @NonNull ImageView imgTransaction,
      @NonNull NestedScrollView nsvView, @NonNull HorizontalRecyclerView rcvChooseCanvas,
      @NonNull HorizontalRecyclerView rcvChooseStyle, @NonNull RelativeLayout rltNative,
      @NonNull ShimmerFrameLayout sfrLoading, @NonNull TextView textGenerate,
      @NonNull TextView tvChooseCanvas, @NonNull TextView tvChooseStyle,
      @NonNull TextView tvCounter, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnGenerate = btnGenerate;
    this.btnSeeAll = btnSeeAll;
    this.btnUpload = btnUpload;
    this.cslProm = cslProm;
    this.edtProm = edtProm;
    this.imgLoading = imgLoading;
    this.imgSelected = imgSelected;
    this.imgTransaction = imgTransaction;
    this.nsvView = nsvView;
    this.rcvChooseCanvas = rcvChooseCanvas;
    this.rcvChooseStyle = rcvChooseStyle;
    this.rltNative = rltNative;
    this.sfrLoading = sfrLoading;
    this.textGenerate = textGenerate;
    this.tvChooseCanvas = tvChooseCanvas;
    this.tvChooseStyle = tvChooseStyle;
    this.tvCounter = tvCounter;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageToImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater gets a null parent here, so the root has no LayoutParams from it until the
    // caller places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate LayoutParams, and attachToRoot stays false. Attaching, if
    // wanted, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_image_to_image, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. It calls parent directly, so that flag needs a
      // non-null parent.
      parent.addView(root);
    }
    // bind runs after the view may already be in parent. If bind throws, the view stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentImageToImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the constructor, so a binding is never built with
    // some views unresolved.
    missingId: {
      id = R.id.btn_clear;
      // The generic lookup's result is cast on assignment. A view with this ID but of a class
      // other than ImageView throws ClassCastException here rather than being reported as missing.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      CardView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btn_see_all;
      TextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      CardView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.csl_prom;
      ConstraintLayout cslProm = ViewBindings.findChildViewById(rootView, id);
      if (cslProm == null) {
        break missingId;
      }

      id = R.id.edt_prom;
      AppCompatEditText edtProm = ViewBindings.findChildViewById(rootView, id);
      if (edtProm == null) {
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

      id = R.id.nsv_view;
      NestedScrollView nsvView = ViewBindings.findChildViewById(rootView, id);
      if (nsvView == null) {
        break missingId;
      }

      id = R.id.rcv_choose_canvas;
      // The lookup requires HorizontalRecyclerView at rcv_choose_canvas. A plain RecyclerView
      // there would throw ClassCastException, and the same applies to rcv_choose_style below.
      HorizontalRecyclerView rcvChooseCanvas = ViewBindings.findChildViewById(rootView, id);
      if (rcvChooseCanvas == null) {
        break missingId;
      }

      id = R.id.rcv_choose_style;
      HorizontalRecyclerView rcvChooseStyle = ViewBindings.findChildViewById(rootView, id);
      if (rcvChooseStyle == null) {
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

      id = R.id.tv_choose_canvas;
      TextView tvChooseCanvas = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCanvas == null) {
        break missingId;
      }

      id = R.id.tv_choose_style;
      TextView tvChooseStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseStyle == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found their views. The FrameLayout cast throws
      // ClassCastException if the layout's root has another type.
      return new FragmentImageToImageBinding((FrameLayout) rootView, btnClear, btnClose, btnGenerate,
          btnSeeAll, btnUpload, cslProm, edtProm, imgLoading, imgSelected, imgTransaction, nsvView,
          rcvChooseCanvas, rcvChooseStyle, rltNative, sfrLoading, textGenerate, tvChooseCanvas,
          tvChooseStyle, tvCounter, tvUpload);
    }
    // id holds the ID of the lookup that broke out of the block. The exception text names that
    // resource, e.g. com.rallelio.aiimage:id/btn_clear.
    String missingId = rootView.getResources().getResourceName(id);
    // Because both inflate overloads end by calling bind, they throw this exception too, and no
    // binding is returned whenever any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
