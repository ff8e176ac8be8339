/*
 * Gives typed access to the views of activity_history. Both inflate overloads end in bind, which
 * checks four children by id and uses the root as main. A layout lacking any of them therefore
 * fails when the binding is made, rather than when a field is used.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ads.control.admob.nativeads.AdmobRecycleView;
import com.rallelio.aiimage.R;

/**
 * Binds activity_history: the history list, its loading circle and the empty picture.
 */
public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * getRoot returns this, and main holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * This field is typed as AdmobRecycleView, so the view with this id must be of that class for
   * the cast in bind to pass.
   */
  @NonNull
  public final AdmobRecycleView rcvHistory;

  private ActivityHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView imgEmpty, @NonNull ConstraintLayout main, @NonNull ProgressBar progressCircular, @NonNull AdmobRecycleView rcvHistory) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgEmpty = imgEmpty;
    this.main = main;
    this.progressCircular = progressCircular;
    this.rcvHistory = rcvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root; attaching is done
    // separately, so bind always gets that root.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      // parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id at the view that was missing.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      // main needs no lookup: it is the root itself, cast to ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rcv_history;
      AdmobRecycleView rcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistory == null) {
        break missingId;
      }

      return new ActivityHistoryBinding((ConstraintLayout) rootView, btnBack, imgEmpty, main, progressCircular, rcvHistory);
    }
    // This turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
