/*
 * Binds the item_inspiration_title layout, a RelativeLayout root with two TextViews. inflate
 * builds the tree and passes it to bind. bind finds tv_inspiration_title, then tv_see_all, and
 * constructs the instance only if both are present.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;

public final class ItemInspirationTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvInspirationTitle;

  @NonNull
  public final TextView tvSeeAll;

  private ItemInspirationTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvInspirationTitle, @NonNull TextView tvSeeAll) {
    this.rootView = rootView;
    this.tvInspirationTitle = tvInspirationTitle;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() and supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inspiration_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationTitleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that ID, so if both TextViews are absent,
    // only tv_inspiration_title is reported.
    missingId: {
      id = R.id.tv_inspiration_title;
      TextView tvInspirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInspirationTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RelativeLayout but has both children throws
      // ClassCastException here.
      return new ItemInspirationTitleBinding((RelativeLayout) rootView, tvInspirationTitle,
          tvSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
