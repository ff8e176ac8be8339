/*
 * Gives typed access to the views of the activity_main layout. These include five groups of tab
 * fields, one LinearLayout, one AppCompatImageView and one TextView for each suffix: Enhance,
 * Expand, Image, Restore and Text. inflate creates the tree and passes its root to bind, which
 * resolves every child by id and hands them all to the private constructor at once. If any lookup
 * fails, bind throws and no binding is created. The fields are final, so each instance stays tied
 * to one view tree.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ads.control.customview.ScrollTextView;
import com.rallelio.aiimage.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * rootView and main are the same ConstraintLayout object; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomTab;

  /**
   * The bt_tab, img_tab and tv_tab fields for each tab are independent references with nothing
   * here linking them. A caller that changes one tab's look must update the matching three fields
   * itself.
   */
  @NonNull
  public final LinearLayout btTabEnhance;

  @NonNull
  public final LinearLayout btTabExpand;

  @NonNull
  public final LinearLayout btTabImage;

  @NonNull
  public final LinearLayout btTabRestore;

  @NonNull
  public final LinearLayout btTabText;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView icPremium;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final AppCompatImageView imgTabEnhance;

  @NonNull
  public final AppCompatImageView imgTabExpand;

  @NonNull
  public final AppCompatImageView imgTabImage;

  @NonNull
  public final AppCompatImageView imgTabRestore;

  @NonNull
  public final AppCompatImageView imgTabText;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlBottomBar;

  /**
   * Typed as ScrollTextView, so bind throws ClassCastException if the view with id textView2 has
   * another class.
   */
  @NonNull
  public final ScrollTextView textView2;

  @NonNull
  public final TextView tvTabEnhance;

  @NonNull
  public final TextView tvTabExpand;

  @NonNull
  public final TextView tvTabImage;

  @NonNull
  public final TextView tvTabRestore;

  @NonNull
  public final TextView tvTabText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; nothing is
   * re-checked here.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomTab, @NonNull LinearLayout btTabEnhance,
      @NonNull LinearLayout btTabExpand, @NonNull LinearLayout btTabImage,
      @NonNull LinearLayout btTabRestore, @NonNull LinearLayout btTabText,
      @NonNull ImageView btnHistory, @NonNull ImageView btnSetting,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView icPremium,
      @NonNull ImageView imgLogo, @NonNull AppCompatImageView imgTabEnhance,
      @NonNull AppCompatImageView imgTabExpand, @NonNull AppCompatImageView imgTabImage,
      @NonNull AppCompatImageView imgTabRestore, @NonNull AppCompatImageView imgTabText,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout rlBottomBar,
      @NonNull ScrollTextView textView2, @NonNull TextView tvTabEnhance,
      @NonNull TextView tvTabExpand, @NonNull TextView tvTabImage, @NonNull TextView tvTabRestore,
      @NonNull TextView tvTabText) {
    this.rootView = rootView;
    this.bottomTab = bottomTab;
    this.btTabEnhance = btTabEnhance;
    this.btTabExpand = btTabExpand;
    this.btTabImage = btTabImage;
    this.btTabRestore = btTabRestore;
    this.btTabText = btTabText;
    this.btnHistory = btnHistory;
    this.btnSetting = btnSetting;
    this.fragmentContainer = fragmentContainer;
    this.icPremium = icPremium;
    this.imgLogo = imgLogo;
    this.imgTabEnhance = imgTabEnhance;
    this.imgTabExpand = imgTabExpand;
    this.imgTabImage = imgTabImage;
    this.imgTabRestore = imgTabRestore;
    this.imgTabText = imgTabText;
    this.main = main;
    this.rlBottomBar = rlBottomBar;
    this.textView2 = textView2;
    this.tvTabEnhance = tvTabEnhance;
    this.tvTabExpand = tvTabExpand;
    this.tvTabImage = tvTabImage;
    this.tvTabRestore = tvTabRestore;
    this.tvTabText = tvTabText;
  }

  /**
   * Returns the same object as main, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent and nothing attached. Layout params are left
   * to whoever adds the view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Attaching is done
    // separately below, so the method still returns the layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if a view or
   * the root has an unexpected class. It returns only a fully populated binding.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so reaching the code after it means a lookup
    // failed.
    missingId: {
      id = R.id.bottom_tab;
      LinearLayout bottomTab = ViewBindings.findChildViewById(rootView, id);
      if (bottomTab == null) {
        break missingId;
      }

      id = R.id.bt_tab_enhance;
      LinearLayout btTabEnhance = ViewBindings.findChildViewById(rootView, id);
      if (btTabEnhance == null) {
        break missingId;
      }

      id = R.id.bt_tab_expand;
      LinearLayout btTabExpand = ViewBindings.findChildViewById(rootView, id);
      if (btTabExpand == null) {
        break missingId;
      }

      id = R.id.bt_tab_image;
      LinearLayout btTabImage = ViewBindings.findChildViewById(rootView, id);
      if (btTabImage == null) {
        break missingId;
      }

      id = R.id.bt_tab_restore;
      LinearLayout btTabRestore = ViewBindings.findChildViewById(rootView, id);
      if (btTabRestore == null) {
        break missingId;
      }

      id = R.id.bt_tab_text;
      LinearLayout btTabText = ViewBindings.findChildViewById(rootView, id);
      if (btTabText == null) {
        break missingId;
      }

      id = R.id.btn_history;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      // Ids keep their exact names from the layout: camel case here and for textView2, snake case
      // elsewhere. Renaming one in the layout changes the R.id constant this line needs.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ic_premium;
      ImageView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_tab_enhance;
      AppCompatImageView imgTabEnhance = ViewBindings.findChildViewById(rootView, id);
      if (imgTabEnhance == null) {
        break missingId;
      }

      id = R.id.img_tab_expand;
      AppCompatImageView imgTabExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgTabExpand == null) {
        break missingId;
      }

      id = R.id.img_tab_image;
      AppCompatImageView imgTabImage = ViewBindings.findChildViewById(rootView, id);
      if (imgTabImage == null) {
        break missingId;
      }

      id = R.id.img_tab_restore;
      AppCompatImageView imgTabRestore = ViewBindings.findChildViewById(rootView, id);
      if (imgTabRestore == null) {
        break missingId;
      }

      id = R.id.img_tab_text;
      AppCompatImageView imgTabText = ViewBindings.findChildViewById(rootView, id);
      if (imgTabText == null) {
        break missingId;
      }

      // The root is cast here, between img_tab_text and rl_bottom_bar. If it is not a
      // ConstraintLayout, the ClassCastException comes before the remaining lookups.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_bottom_bar;
      RelativeLayout rlBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBar == null) {
        break missingId;
      }

      // The first failure stops the search. With both rl_bottom_bar and tv_tab_text absent, bind
      // stops at rl_bottom_bar and the message names only that id.
      id = R.id.textView2;
      ScrollTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_tab_enhance;
      TextView tvTabEnhance = ViewBindings.findChildViewById(rootView, id);
      if (tvTabEnhance == null) {
        break missingId;
      }

      id = R.id.tv_tab_expand;
      TextView tvTabExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvTabExpand == null) {
        break missingId;
      }

      id = R.id.tv_tab_image;
      TextView tvTabImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTabImage == null) {
        break missingId;
      }

      id = R.id.tv_tab_restore;
      TextView tvTabRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRestore == null) {
        break missingId;
      }

      id = R.id.tv_tab_text;
      TextView tvTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; main, from above, is the same object.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomTab, btTabEnhance,
          btTabExpand, btTabImage, btTabRestore, btTabText, btnHistory, btnSetting, fragmentContainer,
          icPremium, imgLogo, imgTabEnhance, imgTabExpand, imgTabImage, imgTabRestore, imgTabText,
          main, rlBottomBar, textView2, tvTabEnhance, tvTabExpand, tvTabImage, tvTabRestore,
          tvTabText);
    }
    // id holds the last id assigned, the one whose lookup returned null. getResourceName gives it
    // in package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
