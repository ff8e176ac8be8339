/*
 * Wraps the item_feed_back layout, whose root is itself the single TextView. There is no child
 * lookup, so bind cannot fail for an absent ID.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallelio.aiimage.R;

public final class ItemFeedBackBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvInspirationTitle;

  private ItemFeedBackBinding(@NonNull TextView rootView,
      @NonNull TextView tvInspirationTitle) {
    this.rootView = rootView;
    this.tvInspirationTitle = tvInspirationTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackBinding bind(@NonNull View rootView) {
    // Without this check, a null view would cast without error and yield a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvInspirationTitle and getRoot() are the same TextView. A root of another type throws
    // ClassCastException.
    TextView tvInspirationTitle = (TextView) rootView;

    return new ItemFeedBackBinding((TextView) rootView, tvInspirationTitle);
  }
}
