/*
 * Holds typed references to the views of the item_inspiration_card layout, under a CardView root.
 * inflate builds the tree and passes it to bind. bind finds btn_selected, img_inspiration,
 * shimmer_view_container and tv_style among the root's descendants and builds the instance only
 * when all four exist. Unlike several other bindings here, no field aliases the root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemInspirationCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout btnSelected;

  @NonNull
  public final ImageView imgInspiration;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvStyle;

  private ItemInspirationCardBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout btnSelected, @NonNull ImageView imgInspiration,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.imgInspiration = imgInspiration;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached, with no parent; the caller must add getRoot() and supply its
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inspiration_card, parent, false);
    // Attaching manually after a detached inflate keeps the return value as the inflated root.
    // With attachToParent true, the parent must be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_selected;
      RelativeLayout btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      id = R.id.img_inspiration;
      ImageView imgInspiration = ViewBindings.findChildViewById(rootView, id);
      if (imgInspiration == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // findChildViewById searches only below rootView, so the root's own ID never matches. The
      // ShimmerFrameLayout type is enforced by the cast on assignment.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      return new ItemInspirationCardBinding((CardView) rootView, btnSelected, imgInspiration,
          shimmerViewContainer, tvStyle);
    }
    // The message carries the full resource name of the first ID not found, for example one ending
    // in id/tv_style when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
