/*
 * Gives typed access to the views of the fragment_restore layout, so callers avoid repeated id
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind looks up
 * each required child by id in a fixed order, and only when all of them are found does it build
 * the instance through the private constructor. The first id with no matching view stops the
 * lookups and is reported by name in a NullPointerException. The view under rcv_sample is wrapped
 * in its own LayoutSampleItemBinding rather than kept as a plain view.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.facebook.shimmer.ShimmerFrameLayout;

@SuppressWarnings("all")
public final class FragmentRestoreBinding implements ViewBinding {
	/**
	 * Root of the layout; it is private and reached only through getRoot.
	 */
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final ImageView btnClose;

	@NonNull
	public final RelativeLayout btnGenerate;

	@NonNull
	public final ImageView btnSelectedColor;

	@NonNull
	public final ImageView btnSelectedEnhance;

	@NonNull
	public final CardView btnUpload;

	@NonNull
	public final RelativeLayout icAds;

	@NonNull
	public final ImageView imgLoading;

	@NonNull
	public final ImageView imgSelected;

	/**
	 * This is a nested binding, not a view. Its root is the view with id rcv_sample, and the
	 * children inside it are reached through this object.
	 */
	@NonNull
	public final LayoutSampleItemBinding rcvSample;

	@NonNull
	public final RelativeLayout rlSelectedColor;

	@NonNull
	public final RelativeLayout rlSelectedEnhance;

	@NonNull
	public final RelativeLayout rltNative;

	@NonNull
	public final ShimmerFrameLayout sfrLoading;

	@NonNull
	public final TextView textGenerate;

	@NonNull
	public final TextView tvPhotoTitle;

	@NonNull
	public final TextView tvSample;

	@NonNull
	public final TextView tvUpload;

	/**
	 * The constructor is private, so bind is the only way to get an instance, and bind passes a
	 * non-null view for every field.
	 */
	private FragmentRestoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
			@NonNull RelativeLayout btnGenerate, @NonNull ImageView btnSelectedColor,
			@NonNull ImageView btnSelectedEnhance, @NonNull CardView btnUpload,
			@NonNull RelativeLayout icAds, @NonNull ImageView imgLoading,
			@NonNull ImageView imgSelected, @NonNull LayoutSampleItemBinding rcvSample,
			@NonNull RelativeLayout rlSelectedColor, @NonNull RelativeLayout rlSelectedEnhance,
			@NonNull RelativeLayout rltNative, @NonNull ShimmerFrameLayout sfrLoading,
			@NonNull TextView textGenerate, @NonNull TextView tvPhotoTitle,
			@NonNull TextView tvSample, @NonNull TextView tvUpload) {
		this.rootView = rootView;
		this.btnClose = btnClose;
		this.btnGenerate = btnGenerate;
		this.btnSelectedColor = btnSelectedColor;
		this.btnSelectedEnhance = btnSelectedEnhance;
		this.btnUpload = btnUpload;
		this.icAds = icAds;
		this.imgLoading = imgLoading;
		this.imgSelected = imgSelected;
		this.rcvSample = rcvSample;
		this.rlSelectedColor = rlSelectedColor;
		this.rlSelectedEnhance = rlSelectedEnhance;
		this.rltNative = rltNative;
		this.sfrLoading = sfrLoading;
		this.textGenerate = textGenerate;
		this.tvPhotoTitle = tvPhotoTitle;
		this.tvSample = tvSample;
		this.tvUpload = tvUpload;
	}

	@NonNull
	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent, so the root gets no layout params from a container and is not
	 * attached anywhere.
	 */
	@NonNull
	public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * When attachToParent is true, parent must be non-null, because parent.addView is called
	 * directly.
	 */
	@NonNull
	public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Always passes false, so the inflater uses parent only to build layout params. Attaching
		// is done separately by addView, which appends root as the last child.
		View root = inflater.inflate(R.layout.fragment_restore, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding runs after attaching, so a missing id still throws even though root may already
		// be inside parent.
		return bind(root);
	}

	/**
	 * Accepts any root that holds these ids below it, not only one from inflate. rootView must
	 * itself be a FrameLayout; otherwise the cast at the end throws ClassCastException, but only
	 * after every lookup has passed.
	 */
	@NonNull
	public static FragmentRestoreBinding bind(@NonNull View rootView) {
		// id holds the last looked-up view id, reported if that view is missing.
		int id;
		// Each failed lookup breaks out of this labeled block and skips the return. Lookups run in
		// field order, so if btn_close and tv_upload are both absent, the error names btn_close.
		missingId: {
			id = R.id.btn_close;
			ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
			if (btnClose == null) {
				break missingId;
			}

			id = R.id.btn_generate;
			RelativeLayout btnGenerate = ViewBindings.findChildViewById(rootView, id);
			if (btnGenerate == null) {
				break missingId;
			}

			id = R.id.btn_selected_color;
			ImageView btnSelectedColor = ViewBindings.findChildViewById(rootView, id);
			if (btnSelectedColor == null) {
				break missingId;
			}

			id = R.id.btn_selected_enhance;
			ImageView btnSelectedEnhance = ViewBindings.findChildViewById(rootView, id);
			if (btnSelectedEnhance == null) {
				break missingId;
			}

			id = R.id.btn_upload;
			CardView btnUpload = ViewBindings.findChildViewById(rootView, id);
			if (btnUpload == null) {
				break missingId;
			}

			id = R.id.ic_ads;
			RelativeLayout icAds = ViewBindings.findChildViewById(rootView, id);
			if (icAds == null) {
				break missingId;
			}

			id = R.id.img_loading;
			ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
			if (imgLoading == null) {
				break missingId;
			}

			id = R.id.img_selected;
			ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
			if (imgSelected == null) {
				break missingId;
			}

			id = R.id.rcv_sample;
			// Kept as a plain View, because only LayoutSampleItemBinding.bind needs to know its
			// type.
			View rcvSample = ViewBindings.findChildViewById(rootView, id);
			if (rcvSample == null) {
				break missingId;
			}
			// Children inside the included layout are checked by LayoutSampleItemBinding.bind, not
			// by this block.
			LayoutSampleItemBinding binding_rcvSample = LayoutSampleItemBinding.bind(rcvSample);

			id = R.id.rl_selected_color;
			RelativeLayout rlSelectedColor = ViewBindings.findChildViewById(rootView, id);
			if (rlSelectedColor == null) {
				break missingId;
			}

			id = R.id.rl_selected_enhance;
			RelativeLayout rlSelectedEnhance = ViewBindings.findChildViewById(rootView, id);
			if (rlSelectedEnhance == null) {
				break missingId;
			}

			id = R.id.rlt_native;
			RelativeLayout rltNative = ViewBindings.findChildViewById(rootView, id);
			if (rltNative == null) {
				break missingId;
			}

			id = R.id.sfr_loading;
			ShimmerFrameLayout sfrLoading = ViewBindings.findChildViewById(rootView, id);
			if (sfrLoading == null) {
				break missingId;
			}

			id = R.id.text_generate;
			TextView textGenerate = ViewBindings.findChildViewById(rootView, id);
			if (textGenerate == null) {
				break missingId;
			}

			id = R.id.tv_photo_title;
			TextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvPhotoTitle == null) {
				break missingId;
			}

			id = R.id.tv_sample;
			TextView tvSample = ViewBindings.findChildViewById(rootView, id);
			if (tvSample == null) {
				break missingId;
			}

			id = R.id.tv_upload;
			TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
			if (tvUpload == null) {
				break missingId;
			}

			return new FragmentRestoreBinding((FrameLayout) rootView, btnClose, btnGenerate,
					btnSelectedColor, btnSelectedEnhance, btnUpload, icAds, imgLoading, imgSelected,
					binding_rcvSample, rlSelectedColor, rlSelectedEnhance, rltNative, sfrLoading,
					textGenerate, tvPhotoTitle, tvSample, tvUpload);
		}
		// Reached only through a break. At that point id still holds the id that was not found,
		// and getResourceName turns it into a readable name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
