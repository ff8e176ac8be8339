/*
 * Binds the activity_setting layout to typed fields: inflate creates the view tree and calls bind,
 * which checks btn_back, rcv_setting, rlt_native and rlt_native_parrent in that order before
 * building the object. main is the root itself rather than a looked-up child, and any absent child
 * ends in a NullPointerException naming its id.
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

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvSetting;

  @NonNull
  public final RelativeLayout rltNative;

  @NonNull
  public final RelativeLayout rltNativeParrent;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rcvSetting,
      @NonNull RelativeLayout rltNative, @NonNull RelativeLayout rltNativeParrent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.main = main;
    this.rcvSetting = rcvSetting;
    this.rltNative = rltNative;
    this.rltNativeParrent = rltNativeParrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater cannot apply a parent's layout params to the root, and the
    // result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Assigned from the root without a lookup; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcv_setting;
      RecyclerView rcvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rcvSetting == null) {
        break missingId;
      }

      id = R.id.rlt_native;
      RelativeLayout rltNative = ViewBindings.findChildViewById(rootView, id);
      if (rltNative == null) {
        break missingId;
      }

      // This is the last check, and the binding is constructed only if all four lookups succeed.
      id = R.id.rlt_native_parrent;
      RelativeLayout rltNativeParrent = ViewBindings.findChildViewById(rootView, id);
      if (rltNativeParrent == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, btnBack, main, rcvSetting,
          rltNative, rltNativeParrent);
    }
    // If rcv_setting were absent, id would still hold R.id.rcv_setting here, because the later
    // lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
