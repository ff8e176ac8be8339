/*
 * Holds typed references to the views of the item_canvas layout. Both inflate overloads build the
 * view tree and pass it to bind, which finds each required child by ID and throws if one is
 * absent. bind also accepts a tree inflated elsewhere. btnCanvas is the CardView root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;

public final class ItemCanvasBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bgCanvas;

  @NonNull
  public final CardView btnCanvas;

  @NonNull
  public final ImageView icAds;

  @NonNull
  public final ImageView imgCanvas;

  @NonNull
  public final TextView tvCanvas;

  private ItemCanvasBinding(@NonNull CardView rootView, @NonNull LinearLayout bgCanvas,
      @NonNull CardView btnCanvas, @NonNull ImageView icAds, @NonNull ImageView imgCanvas,
      @NonNull TextView tvCanvas) {
    this.rootView = rootView;
    this.bgCanvas = bgCanvas;
    this.btnCanvas = btnCanvas;
    this.icAds = icAds;
    this.imgCanvas = imgCanvas;
    this.tvCanvas = tvCanvas;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no LayoutParams, so the caller
    // must set them when adding the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the view by hand, so the result is the inflated
    // root rather than the parent. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCanvasBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out of this labeled block leaves the failing
    // ID for the message below. Only the first absent view, in lookup order, is reported.
    missingId: {
      id = R.id.bg_canvas;
      LinearLayout bgCanvas = ViewBindings.findChildViewById(rootView, id);
      if (bgCanvas == null) {
        break missingId;
      }

      // The root doubles as btnCanvas. A root that is not a CardView throws ClassCastException
      // here, after bg_canvas has already been found.
      CardView btnCanvas = (CardView) rootView;

      id = R.id.ic_ads;
      ImageView icAds = ViewBindings.findChildViewById(rootView, id);
      if (icAds == null) {
        break missingId;
      }

      id = R.id.img_canvas;
      ImageView imgCanvas = ViewBindings.findChildViewById(rootView, id);
      if (imgCanvas == null) {
        break missingId;
      }

      id = R.id.tv_canvas;
      TextView tvCanvas = ViewBindings.findChildViewById(rootView, id);
      if (tvCanvas == null) {
        break missingId;
      }

      return new ItemCanvasBinding((CardView) rootView, bgCanvas, btnCanvas, icAds, imgCanvas,
          tvCanvas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
