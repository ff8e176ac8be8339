/*
 * Holds typed references to the views of the dialog_generate layout, so callers never look views
 * up by ID themselves. Either inflate overload builds the view tree and passes its root to bind.
 * bind can also be called on a tree inflated elsewhere. It finds ten required child views by ID
 * and hands them, with the root cast to ConstraintLayout, to the private constructor. If any
 * required view is absent, no binding is produced and a NullPointerException names the first
 * missing ID.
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

public final class DialogGenerateBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it receives to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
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
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private DialogGenerateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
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
  public static DialogGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root belongs to no view group until
    // the caller places it, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching stays false so that inflate returns the layout's own root rather than the parent,
    // and bind gets the right view.
    View root = inflater.inflate(R.layout.dialog_generate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenerateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If btn_close and tv_content are both absent, id still holds
      // R.id.btn_close when the block is left, so only btn_close is reported.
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

      // This ID is camel-cased as tvPro, unlike the snake_case IDs around it, so the layout must
      // use exactly that spelling.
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

      // Reached only when all ten lookups returned non-null views.
      return new DialogGenerateBinding((ConstraintLayout) rootView, btnClose, btnGenerate, btnPro,
          imgTransaction, llCreate, lnPro, textGenerate, tvContent, tvPro, tvTitle);
    }
    // getResourceName turns the numeric ID into a string of the form package:id/entry, so a
    // missing tv_title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
