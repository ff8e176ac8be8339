/*
 * Holds typed references to the three views of the item_enhance_button_scale layout, under a
 * CardView root. inflate builds the tree and passes it to bind. bind finds btn_scale, ic_ads and
 * tv_scale among the root's descendants and throws, naming the first one not found.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;

public final class ItemEnhanceButtonScaleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout btnScale;

  @NonNull
  public final RelativeLayout icAds;

  @NonNull
  public final TextView tvScale;

  private ItemEnhanceButtonScaleBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout btnScale, @NonNull RelativeLayout icAds, @NonNull TextView tvScale) {
    this.rootView = rootView;
    this.btnScale = btnScale;
    this.icAds = icAds;
    this.tvScale = tvScale;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnhanceButtonScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). No parent is given, so no LayoutParams are
    // built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnhanceButtonScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_enhance_button_scale, parent, false);
    // Attaching here rather than through the inflater means the method still returns the inflated
    // root. A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnhanceButtonScaleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup exit to one shared error path, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.btn_scale;
      RelativeLayout btnScale = ViewBindings.findChildViewById(rootView, id);
      if (btnScale == null) {
        break missingId;
      }

      id = R.id.ic_ads;
      RelativeLayout icAds = ViewBindings.findChildViewById(rootView, id);
      if (icAds == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a CardView but
      // has all three children throws ClassCastException.
      return new ItemEnhanceButtonScaleBinding((CardView) rootView, btnScale, icAds, tvScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
