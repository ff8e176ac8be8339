/*
 * Holds typed references to the views of the item_history layout. inflate builds the tree and
 * hands it to bind. bind casts the root to RelativeLayout as btnHistory, then looks up seven
 * descendants in order, constructing the instance only if every one is found. The first absent ID
 * is named in a NullPointerException.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnHistory;

  @NonNull
  public final ConstraintLayout cslProm;

  @NonNull
  public final ShapeableImageView imgViewPrompt;

  @NonNull
  public final RelativeLayout rltRemove;

  @NonNull
  public final ShimmerFrameLayout sfrLoading;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEnterPrompt;

  @NonNull
  public final TextView tvNote;

  private ItemHistoryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnHistory,
      @NonNull ConstraintLayout cslProm, @NonNull ShapeableImageView imgViewPrompt,
      @NonNull RelativeLayout rltRemove, @NonNull ShimmerFrameLayout sfrLoading,
      @NonNull TextView tvDate, @NonNull TextView tvEnterPrompt, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.cslProm = cslProm;
    this.imgViewPrompt = imgViewPrompt;
    this.rltRemove = rltRemove;
    this.sfrLoading = sfrLoading;
    this.tvDate = tvDate;
    this.tvEnterPrompt = tvEnterPrompt;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_* attributes until a container
    // assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build the root's
    // LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnHistory is the root itself. A root that is not a RelativeLayout throws
      // ClassCastException before any lookup runs.
      RelativeLayout btnHistory = (RelativeLayout) rootView;

      id = R.id.csl_prom;
      ConstraintLayout cslProm = ViewBindings.findChildViewById(rootView, id);
      if (cslProm == null) {
        break missingId;
      }

      id = R.id.img_view_prompt;
      ShapeableImageView imgViewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPrompt == null) {
        break missingId;
      }

      id = R.id.rltRemove;
      // R.id constants are shared across layouts, so an ID can compile yet be absent from this
      // tree; the null check catches that at runtime.
      RelativeLayout rltRemove = ViewBindings.findChildViewById(rootView, id);
      if (rltRemove == null) {
        break missingId;
      }

      id = R.id.sfr_loading;
      ShimmerFrameLayout sfrLoading = ViewBindings.findChildViewById(rootView, id);
      if (sfrLoading == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_enter_prompt;
      TextView tvEnterPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPrompt == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      return new ItemHistoryBinding((RelativeLayout) rootView, btnHistory, cslProm, imgViewPrompt,
          rltRemove, sfrLoading, tvDate, tvEnterPrompt, tvNote);
    }
    // Reached only by a break. id then holds the last ID tried, for example tv_date if the four
    // lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
