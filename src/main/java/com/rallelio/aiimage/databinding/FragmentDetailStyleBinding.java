/*
 * Binds the fragment_detail_style layout. Unlike the dialog bindings, its root is a ScrollView,
 * and getRoot returns that type. inflate builds the tree and passes the root to bind. bind needs
 * seven children: a ShapeableImageView, a ShimmerFrameLayout and five TextViews. It constructs the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentDetailStyleBinding implements ViewBinding {
  /**
   * The root view. bind casts to ScrollView, so a layout with any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ShimmerFrameLayout sfrLoading;

  @NonNull
  public final TextView tvContentStyle;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvPromptExample;

  @NonNull
  public final TextView tvPromptTitle;

  @NonNull
  public final TextView tvTitleStyle;

  /**
   * Private; bind is the only caller, after each of the seven views has been checked.
   */
  private FragmentDetailStyleBinding(@NonNull ScrollView rootView,
      @NonNull ShapeableImageView imageView, @NonNull ShimmerFrameLayout sfrLoading,
      @NonNull TextView tvContentStyle, @NonNull TextView tvPrompt,
      @NonNull TextView tvPromptExample, @NonNull TextView tvPromptTitle,
      @NonNull TextView tvTitleStyle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.sfrLoading = sfrLoading;
    this.tvContentStyle = tvContentStyle;
    this.tvPrompt = tvPrompt;
    this.tvPromptExample = tvPromptExample;
    this.tvPromptTitle = tvPromptTitle;
    this.tvTitleStyle = tvTitleStyle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the caller to place the root, for example by
    // returning it from a fragment's view-creation callback.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root and not the parent. A
    // given parent still determines the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_detail_style, parent, false);
    // Requires a non-null parent in this branch, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The first of seven lookups. If image_view and tv_prompt are both missing, the error names
      // image_view, since the search stops at the first failure.
      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sfr_loading;
      // The result is assigned as a ShimmerFrameLayout, so a view of another type under
      // sfr_loading throws a ClassCastException instead of being reported as missing.
      ShimmerFrameLayout sfrLoading = ViewBindings.findChildViewById(rootView, id);
      if (sfrLoading == null) {
        break missingId;
      }

      id = R.id.tv_content_style;
      TextView tvContentStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStyle == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_prompt_example;
      TextView tvPromptExample = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptExample == null) {
        break missingId;
      }

      id = R.id.tv_prompt_title;
      TextView tvPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_style;
      TextView tvTitleStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStyle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new FragmentDetailStyleBinding((ScrollView) rootView, imageView, sfrLoading,
          tvContentStyle, tvPrompt, tvPromptExample, tvPromptTitle, tvTitleStyle);
    }
    // Converts the int ID to its package:id/entry name, for example ending in id/tv_title_style
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
