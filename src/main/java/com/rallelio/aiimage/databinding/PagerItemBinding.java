/*
 * Inflates or binds the pager_item layout, keeping its RelativeLayout root and one
 * AppCompatImageView. The inflate overloads build the tree and call bind. bind requires offerImage
 * and takes rlImage from the root itself.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;

public final class PagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView offerImage;

  /**
   * The same object as rootView, assigned by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlImage;

  private PagerItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView offerImage,
      @NonNull RelativeLayout rlImage) {
    this.rootView = rootView;
    this.offerImage = offerImage;
    this.rlImage = rlImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets layout params match the parent, and root stays the
    // layout's RelativeLayout.
    View root = inflater.inflate(R.layout.pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // offerImage is the only child id that is checked, so it is the only one the error message
      // can ever name.
      id = R.id.offerImage;
      AppCompatImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; this runs only after
      // offerImage is found.
      RelativeLayout rlImage = (RelativeLayout) rootView;

      return new PagerItemBinding((RelativeLayout) rootView, offerImage, rlImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
