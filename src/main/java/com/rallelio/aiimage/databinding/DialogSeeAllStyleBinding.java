/*
 * Binds the dialog_see_all_style layout. Its ConstraintLayout root must contain a close ImageView,
 * a RecyclerView and a title TextView. inflate creates the tree and calls bind. bind finds the
 * three children by ID and throws a NullPointerException naming the first one that is absent.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;

public final class DialogSeeAllStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView rcvChooseStyle;

  @NonNull
  public final TextView tvPromptTitle;

  /**
   * Private; only bind calls it, once all three views are non-null.
   */
  private DialogSeeAllStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull RecyclerView rcvChooseStyle,
      @NonNull TextView tvPromptTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rcvChooseStyle = rcvChooseStyle;
    this.tvPromptTitle = tvPromptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeeAllStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeeAllStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the result is the layout root that bind expects. The
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_see_all_style, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeeAllStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Assigned as a RecyclerView, so another view type under rcv_choose_style raises a
      // ClassCastException rather than a missing-view error.
      id = R.id.rcv_choose_style;
      RecyclerView rcvChooseStyle = ViewBindings.findChildViewById(rootView, id);
      if (rcvChooseStyle == null) {
        break missingId;
      }

      // tv_prompt_title is also looked up in FragmentDetailStyleBinding. Each search is limited to
      // the rootView passed in, so the two layouts do not collide.
      id = R.id.tv_prompt_title;
      TextView tvPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptTitle == null) {
        break missingId;
      }

      return new DialogSeeAllStyleBinding((ConstraintLayout) rootView, btnClose, rcvChooseStyle,
          tvPromptTitle);
    }
    // Reports the package:id/entry name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
