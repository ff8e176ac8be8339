/*
 * Provides typed access to the views of the dialog_edit_prom layout, including an
 * AppCompatEditText and a nested ConstraintLayout alongside the root one. The inflate overloads
 * create the tree and pass its root to bind. bind resolves the nine children in a set order and
 * calls the private constructor only when every one is present. A missing child stops binding at
 * once with a NullPointerException naming its id, so no partially filled binding can exist.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;

public final class DialogEditPromBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout btnGenerate;

  /**
   * A ConstraintLayout distinct from rootView, found by the csl_prom id beneath the root.
   */
  @NonNull
  public final ConstraintLayout cslProm;

  /**
   * Typed as AppCompatEditText, so the layout's edt_prom element must be that class or a subclass
   * for the assignment in bind to pass.
   */
  @NonNull
  public final AppCompatEditText edtProm;

  @NonNull
  public final ImageView imgTransaction;

  @NonNull
  public final TextView textGenerate;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvPromptTitle;

  private DialogEditPromBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnClose, @NonNull RelativeLayout btnGenerate,
      @NonNull ConstraintLayout cslProm, @NonNull AppCompatEditText edtProm,
      @NonNull ImageView imgTransaction, @NonNull TextView textGenerate,
      @NonNull TextView tvCounter, @NonNull TextView tvPromptTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnGenerate = btnGenerate;
    this.cslProm = cslProm;
    this.edtProm = edtProm;
    this.imgTransaction = imgTransaction;
    this.textGenerate = textGenerate;
    this.tvCounter = tvCounter;
    this.tvPromptTitle = tvPromptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPromBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of the parent. Attaching is
    // done manually below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_prom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPromBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_clear;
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
      RelativeLayout btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.csl_prom;
      ConstraintLayout cslProm = ViewBindings.findChildViewById(rootView, id);
      if (cslProm == null) {
        break missingId;
      }

      // If csl_prom exists but edt_prom does not, the break here leaves id as R.id.edt_prom and
      // the remaining three lookups are skipped.
      id = R.id.edt_prom;
      AppCompatEditText edtProm = ViewBindings.findChildViewById(rootView, id);
      if (edtProm == null) {
        break missingId;
      }

      id = R.id.img_transaction;
      ImageView imgTransaction = ViewBindings.findChildViewById(rootView, id);
      if (imgTransaction == null) {
        break missingId;
      }

      id = R.id.text_generate;
      TextView textGenerate = ViewBindings.findChildViewById(rootView, id);
      if (textGenerate == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_prompt_title;
      TextView tvPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogEditPromBinding((ConstraintLayout) rootView, btnClear, btnClose, btnGenerate,
          cslProm, edtProm, imgTransaction, textGenerate, tvCounter, tvPromptTitle);
    }
    // The message carries the full resource name of the first missing id, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
