/*
 * Binds the dialog_custom_extender layout to its single required child, the ImageView imgExtend,
 * and fails at bind time if that child is absent. Both inflate overloads end in bind, which also
 * works on a root inflated elsewhere.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;

public final class DialogCustomExtenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgExtend;

  private DialogCustomExtenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgExtend) {
    this.rootView = rootView;
    this.imgExtend = imgExtend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomExtenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomExtenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the layout root rather than the parent. A
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_custom_extender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomExtenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imgExtend;
      ImageView imgExtend = ViewBindings.findChildViewById(rootView, id);
      if (imgExtend == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogCustomExtenderBinding((ConstraintLayout) rootView, imgExtend);
    }
    // Reached only when imgExtend is not found; the resource name of that id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
