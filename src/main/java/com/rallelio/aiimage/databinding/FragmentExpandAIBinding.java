/*
 * Gives typed access to the views of the fragment_expand_a_i layout, including two text inputs and
 * two HorizontalRecyclerView lists, through final public fields. inflate builds the tree from that
 * layout resource and passes its root to bind. bind resolves each required child by ID in a fixed
 * order and constructs the binding only once all of them are found. If any child is missing it
 * throws. The root and every field stay fixed after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.rallelio.aiimage.customview.viewpagerdotsindicator.HorizontalRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Only bind creates instances, since the constructor is private. Each field is assigned once there
 * and never changes.
 */
public final class FragmentExpandAIBinding implements ViewBinding {
  /**
   * This is the view handed to bind. getRoot returns it, and bind's cast requires it to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView btnGenerate;

  @NonNull
  public final CardView btnUpload;

  /**
   * Bound through the camelCase resource IDs R.id.etHeight and R.id.etWidth, as are tvSizeOri,
   * tvSizeOriTitle and tvX. Renaming any of these in the layout removes the R field that bind
   * refers to, so this class would no longer compile.
   */
  @NonNull
  public final AppCompatEditText etHeight;

  @NonNull
  public final AppCompatEditText etWidth;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgTransaction;

  /**
   * Typed as the app's HorizontalRecyclerView, so the view at rcv_choose_common must be that class
   * or a subclass. The same holds for rcvChooseSocial.
   */
  @NonNull
  public final HorizontalRecyclerView rcvChooseCommon;

  @NonNull
  public final HorizontalRecyclerView rcvChooseSocial;

  @NonNull
  public final RelativeLayout rltNative;

  @NonNull
  public final ShimmerFrameLayout sfrLoading;

  @NonNull
  public final TextView textGenerate;

  @NonNull
  public final TextView tvChooseCommon;

  @NonNull
  public final TextView tvChooseSocial;

  @NonNull
  public final TextView tvSample;

  @NonNull
  public final TextView tvSizeOri;

  @NonNull
  public final TextView tvSizeOriTitle;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvX;

  private FragmentExpandAIBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull CardView btnGenerate, @NonNull CardView btnUpload,
      @NonNull AppCompatEditText etHeight, @NonNull AppCompatEditText etWidth,
      @NonNull ImageView imgLoading, @NonNull ImageView imgSelected,
      @NonNull ImageView imgTransaction, @NonNull HorizontalRecyclerView rcvChooseCommon,
      @NonNull HorizontalRecyclerView rcvChooseSocial, @NonNull RelativeLayout rltNative,
      @NonNull ShimmerFrameLayout sfrLoading, @NonNull TextView textGenerate,
      @NonNull TextView tvChooseCommon, @NonNull TextView tvChooseSocial,
      @NonNull TextView tvSample, @NonNull TextView tvSizeOri, @NonNull TextView tvSizeOriTitle,
      @NonNull TextView tvUpload, @NonNull TextView tvX) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGenerate = btnGenerate;
    this.btnUpload = btnUpload;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.imgLoading = imgLoading;
    this.imgSelected = imgSelected;
    this.imgTransaction = imgTransaction;
    this.rcvChooseCommon = rcvChooseCommon;
    this.rcvChooseSocial = rcvChooseSocial;
    this.rltNative = rltNative;
    this.sfrLoading = sfrLoading;
    this.textGenerate = textGenerate;
    this.tvChooseCommon = tvChooseCommon;
    this.tvChooseSocial = tvChooseSocial;
    this.tvSample = tvSample;
    this.tvSizeOri = tvSizeOri;
    this.tvSizeOriTitle = tvSizeOriTitle;
    this.tvUpload = tvUpload;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpandAIBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from the inflater, and the layout_*
    // attributes on the XML root apply only after the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpandAIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to generate LayoutParams and never attaches. The addView
    // below does the attaching, so a true attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.fragment_expand_a_i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a view already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentExpandAIBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this labeled block and skips the constructor call, so no instance exists
    // with some fields unset.
    missingId: {
      id = R.id.btn_close;
      // The generic lookup casts to the declared type. A view that carries this ID but has a
      // different class throws ClassCastException instead of being reported as missing.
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

      id = R.id.rcv_choose_common;
      // The cast here requires HorizontalRecyclerView. A plain RecyclerView under
      // rcv_choose_common would throw ClassCastException.
      HorizontalRecyclerView rcvChooseCommon = ViewBindings.findChildViewById(rootView, id);
      if (rcvChooseCommon == null) {
        break missingId;
      }

      id = R.id.rcv_choose_social;
      HorizontalRecyclerView rcvChooseSocial = ViewBindings.findChildViewById(rootView, id);
      if (rcvChooseSocial == null) {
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

      id = R.id.tv_choose_common;
      TextView tvChooseCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCommon == null) {
        break missingId;
      }

      id = R.id.tv_choose_social;
      TextView tvChooseSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSocial == null) {
        break missingId;
      }

      id = R.id.tv_sample;
      TextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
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

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvX;
      TextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeeded. The FrameLayout cast throws
      // ClassCastException if the layout's root element is of another type.
      return new FragmentExpandAIBinding((FrameLayout) rootView, btnClose, btnGenerate, btnUpload,
          etHeight, etWidth, imgLoading, imgSelected, imgTransaction, rcvChooseCommon,
          rcvChooseSocial, rltNative, sfrLoading, textGenerate, tvChooseCommon, tvChooseSocial,
          tvSample, tvSizeOri, tvSizeOriTitle, tvUpload, tvX);
    }
    // id was overwritten before each lookup, so it holds the ID that broke out of the block. For a
    // layout lacking tvX and etWidth, etWidth is looked up earlier and is the only one named, as
    // com.rallelio.aiimage:id/etWidth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
