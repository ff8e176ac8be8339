/*
 * Binds the item_inspiration_child layout, a FrameLayout root holding a HorizontalRecyclerView.
 * bind looks up rcv_inspiration_child and throws, naming that ID, if it is absent. Otherwise it
 * exposes the root a second time as tvInspirationTitle.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.rallelio.aiimage.customview.viewpagerdotsindicator.HorizontalRecyclerView;

public final class ItemInspirationChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalRecyclerView rcvInspirationChild;

  @NonNull
  public final FrameLayout tvInspirationTitle;

  private ItemInspirationChildBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalRecyclerView rcvInspirationChild,
      @NonNull FrameLayout tvInspirationTitle) {
    this.rootView = rootView;
    this.rcvInspirationChild = rcvInspirationChild;
    this.tvInspirationTitle = tvInspirationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inspiration_child, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcv_inspiration_child;
      // The recycler is the only lookup, so it is the only ID the error path below can report.
      HorizontalRecyclerView rcvInspirationChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvInspirationChild == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a FrameLayout fails
      // with ClassCastException rather than the missing-view message. The field holds the same
      // object as getRoot().
      FrameLayout tvInspirationTitle = (FrameLayout) rootView;

      return new ItemInspirationChildBinding((FrameLayout) rootView, rcvInspirationChild,
          tvInspirationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
