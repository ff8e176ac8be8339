/*
 * Holds typed references to the views of the activity_see_all layout. inflate inflates the layout
 * and hands the root to bind, which resolves every required child by id and passes them to the
 * private constructor; bind can also be called on a view that is already inflated. The fields are
 * set once in the constructor, and main and getRoot() return the same ConstraintLayout.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySeeAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Not found by id: bind stores the root view itself here.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TabLayout rcvTab;

  @NonNull
  public final RecyclerView rcvView;

  @NonNull
  public final RelativeLayout rltNative;

  @NonNull
  public final RelativeLayout rltNativeParrent;

  private ActivitySeeAllBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout main, @NonNull TabLayout rcvTab, @NonNull RecyclerView rcvView,
      @NonNull RelativeLayout rltNative, @NonNull RelativeLayout rltNativeParrent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.main = main;
    this.rcvTab = rcvTab;
    this.rcvView = rcvView;
    this.rltNative = rltNative;
    this.rltNativeParrent = rltNativeParrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false leaves any
    // attachment to the addView below.
    View root = inflater.inflate(R.layout.activity_see_all, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeAllBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view that was not
    // found.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcv_tab;
      TabLayout rcvTab = ViewBindings.findChildViewById(rootView, id);
      if (rcvTab == null) {
        break missingId;
      }

      id = R.id.rcv_view;
      RecyclerView rcvView = ViewBindings.findChildViewById(rootView, id);
      if (rcvView == null) {
        break missingId;
      }

      id = R.id.rlt_native;
      RelativeLayout rltNative = ViewBindings.findChildViewById(rootView, id);
      if (rltNative == null) {
        break missingId;
      }

      id = R.id.rlt_native_parrent;
      RelativeLayout rltNativeParrent = ViewBindings.findChildViewById(rootView, id);
      if (rltNativeParrent == null) {
        break missingId;
      }

      return new ActivitySeeAllBinding((ConstraintLayout) rootView, btnBack, main, rcvTab, rcvView,
          rltNative, rltNativeParrent);
    }
    // For example, if btn_back is found but rcv_tab is not, id holds R.id.rcv_tab and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
