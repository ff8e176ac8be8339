/*
 * Holds typed references to the views of the dialog_remove_logo layout. Its fields, view types and
 * IDs match DialogGenerateBinding one for one; only the inflated layout differs. inflate builds
 * the tree and hands the root to bind. bind finds ten required children by ID, in field order,
 * before calling the private constructor. The first child that cannot be found stops the process
 * with a NullPointerException naming its resource.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;

public final class DialogRemoveLogoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so the layout's root
   * tag must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView btnGenerate;

  @NonNull
  public final CardView btnPro;

  @NonNull
  public final ImageView imgTransaction;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout lnPro;

  @NonNull
  public final TextView textGenerate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances exist only after bind has checked all ten views for null.
   */
  private DialogRemoveLogoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull CardView btnGenerate, @NonNull CardView btnPro, @NonNull ImageView imgTransaction,
      @NonNull LinearLayout llCreate, @NonNull LinearLayout lnPro, @NonNull TextView textGenerate,
      @NonNull TextView tvContent, @NonNull TextView tvPro, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGenerate = btnGenerate;
    this.btnPro = btnPro;
    this.imgTransaction = imgTransaction;
    this.llCreate = llCreate;
    this.lnPro = lnPro;
    this.textGenerate = textGenerate;
    this.tvContent = tvContent;
    this.tvPro = tvPro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent. Any parent
    // given only provides layout parameters before the manual attach below.
    View root = inflater.inflate(R.layout.dialog_remove_logo, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveLogoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The first lookup. Its ID stays in id if it fails, so a layout missing every view reports
      // btn_close.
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

      id = R.id.btn_pro;
      CardView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.img_transaction;
      ImageView imgTransaction = ViewBindings.findChildViewById(rootView, id);
      if (imgTransaction == null) {
        break missingId;
      }

      id = R.id.ll_create;
      LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.ln_pro;
      LinearLayout lnPro = ViewBindings.findChildViewById(rootView, id);
      if (lnPro == null) {
        break missingId;
      }

      id = R.id.text_generate;
      TextView textGenerate = ViewBindings.findChildViewById(rootView, id);
      if (textGenerate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This ID is spelled tvPro in camelCase, unlike its snake_case neighbours, and the layout
      // must match it exactly.
      id = R.id.tvPro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new DialogRemoveLogoBinding((ConstraintLayout) rootView, btnClose, btnGenerate, btnPro,
          imgTransaction, llCreate, lnPro, textGenerate, tvContent, tvPro, tvTitle);
    }
    // Produces a name of the form package:id/entry, for example ending in id/ln_pro when that view
    // is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
