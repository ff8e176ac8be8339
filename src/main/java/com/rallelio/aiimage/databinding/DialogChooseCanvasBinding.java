/*
 * Holds typed references for the dialog_choose_canvas layout: a ConstraintLayout root with two
 * ImageViews, two CardViews, two LinearLayouts and four TextViews. inflate turns the layout into
 * views and calls bind, which resolves the ten children in a fixed sequence and returns a binding
 * only when all are present. There is no main field, so the root is reached only through
 * getRoot().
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

public final class DialogChooseCanvasBinding implements ViewBinding {
  /**
   * The only reference to the root, since no other field aliases it; getRoot returns it.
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
   * Private: instances come only from bind, which supplies the root and all ten children in the
   * order the fields are declared.
   */
  private DialogChooseCanvasBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull CardView btnGenerate, @NonNull CardView btnPro, @NonNull ImageView imgTransaction,
      @NonNull LinearLayout llCreate, @NonNull LinearLayout lnPro,
      @NonNull TextView textGenerate, @NonNull TextView tvContent, @NonNull TextView tvPro,
      @NonNull TextView tvTitle) {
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
  public static DialogChooseCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no parent layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent; attachment happens in the next step
    // when requested.
    View root = inflater.inflate(R.layout.dialog_choose_canvas, parent, false);
    // parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseCanvasBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Every lookup below follows one pattern: set id, search, and break on null.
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

      // This id is camelCase, R.id.tvPro, unlike the snake_case ids around it, so the layout must
      // keep that exact spelling for the lookup to succeed.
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

      // Reached only when all ten lookups returned views; the root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogChooseCanvasBinding((ConstraintLayout) rootView, btnClose, btnGenerate,
          btnPro, imgTransaction, llCreate, lnPro, textGenerate, tvContent, tvPro, tvTitle);
    }
    // For example, if ll_create is missing, the four lookups before it succeed, id holds
    // R.id.ll_create, and the NullPointerException message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
