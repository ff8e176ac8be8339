/*
 * Wraps the dialog_download layout and exposes five of its child views, including a ProgressBar,
 * as typed fields. Inflation goes through bind, which fetches the children by id. bind either
 * returns a complete binding or throws NullPointerException naming the first id it could not find.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgReport;

  /**
   * The layout's pr_loading element must be a ProgressBar or subclass, since bind assigns the
   * lookup result to this type.
   */
  @NonNull
  public final ProgressBar prLoading;

  @NonNull
  public final TextView tvTitle;

  private DialogDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView btnClose, @NonNull ImageView imgReport, @NonNull ProgressBar prLoading,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.imgReport = imgReport;
    this.prLoading = prLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root, not the parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_report;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      // Example: if btn_cancel, btn_close and img_report are all found but pr_loading is not, the
      // break leaves id as R.id.pr_loading and tv_title is never looked up.
      id = R.id.pr_loading;
      ProgressBar prLoading = ViewBindings.findChildViewById(rootView, id);
      if (prLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDownloadBinding((ConstraintLayout) rootView, btnCancel, btnClose, imgReport,
          prLoading, tvTitle);
    }
    // Reached only through one of the breaks above; getResourceName turns the stored id back into
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
