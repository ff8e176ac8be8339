/*
 * Gives typed access to ten child views of the dialog_choose_style layout plus its
 * ConstraintLayout root. Either inflate overload builds the view tree and hands its root to bind,
 * which finds each child by id in a fixed order and passes them all to the private constructor.
 * bind can also be called on a root inflated elsewhere. A binding is therefore only created when
 * every view is present, and each final field keeps the same view for the binding's lifetime.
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

public final class DialogChooseStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Declared as CardView, so the layout's btn_generate element must be a CardView or subclass;
   * otherwise assigning the lookup result in bind fails with ClassCastException.
   */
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
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogChooseStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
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
  public static DialogChooseStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because LayoutInflater then
    // returns the layout's own root rather than the parent, and bind needs that root. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_choose_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogChooseStyleBinding((ConstraintLayout) rootView, btnClose, btnGenerate, btnPro,
          imgTransaction, llCreate, lnPro, textGenerate, tvContent, tvPro, tvTitle);
    }
    // Example: if btn_close is found but btn_generate is not, id still holds R.id.btn_generate, so
    // the message names that entry in the form package:id/btn_generate. Only the first missing
    // view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
