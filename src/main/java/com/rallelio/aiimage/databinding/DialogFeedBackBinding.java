/*
 * Binds fourteen required child views of the dialog_feed_back layout to final public fields, among
 * them five numbered TextViews, a submit container and an edit field. Both inflate overloads
 * inflate the layout detached and pass its root to bind, which looks up children by id in a fixed
 * order. The private constructor is called only when every lookup succeeds, so each field of a
 * returned binding refers to a view in that tree. Otherwise a NullPointerException names the first
 * absent id.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;

public final class DialogFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn1 to btn5 are TextViews bound to the ids btn_1 through btn_5; the layout must declare each
   * as a TextView or subclass.
   */
  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  @NonNull
  public final RelativeLayout btnSubmit;

  /**
   * A nested ConstraintLayout found by csl_prom, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout cslProm;

  @NonNull
  public final AppCompatEditText edtProm;

  @NonNull
  public final ImageView imgTransaction;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final TextView textGenerate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePlease;

  @NonNull
  public final TextView tvTitleSelect;

  /**
   * Private and reached only from bind, which passes arguments already checked for null in the
   * same order as these parameters.
   */
  private DialogFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull TextView btn3, @NonNull TextView btn4, @NonNull TextView btn5,
      @NonNull RelativeLayout btnSubmit, @NonNull ConstraintLayout cslProm,
      @NonNull AppCompatEditText edtProm, @NonNull ImageView imgTransaction,
      @NonNull LinearLayout llSelected, @NonNull TextView textGenerate, @NonNull TextView tvTitle,
      @NonNull TextView tvTitlePlease, @NonNull TextView tvTitleSelect) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btnSubmit = btnSubmit;
    this.cslProm = cslProm;
    this.edtProm = edtProm;
    this.imgTransaction = imgTransaction;
    this.llSelected = llSelected;
    this.textGenerate = textGenerate;
    this.tvTitle = tvTitle;
    this.tvTitlePlease = tvTitlePlease;
    this.tvTitleSelect = tvTitleSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so that the layout root comes back rather than the parent.
    // When attachToParent is true, the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The five numbered lookups run first. If btn_3 and tv_title were both missing, the
      // exception would name btn_3 and the later lookups would not run.
      id = R.id.btn_1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      TextView btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      TextView btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      // btn_submit is looked up as a RelativeLayout, so the submit control in the layout must be
      // of that type or a subclass.
      id = R.id.btn_submit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.img_transaction;
      ImageView imgTransaction = ViewBindings.findChildViewById(rootView, id);
      if (imgTransaction == null) {
        break missingId;
      }

      id = R.id.ll_selected;
      LinearLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.text_generate;
      TextView textGenerate = ViewBindings.findChildViewById(rootView, id);
      if (textGenerate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_please;
      TextView tvTitlePlease = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlease == null) {
        break missingId;
      }

      id = R.id.tv_title_select;
      TextView tvTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSelect == null) {
        break missingId;
      }

      // All fourteen children exist at this point; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogFeedBackBinding((ConstraintLayout) rootView, btn1, btn2, btn3, btn4, btn5,
          btnSubmit, cslProm, edtProm, imgTransaction, llSelected, textGenerate, tvTitle,
          tvTitlePlease, tvTitleSelect);
    }
    // id holds the value from the lookup that broke out, and getResourceName turns it into the
    // full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
