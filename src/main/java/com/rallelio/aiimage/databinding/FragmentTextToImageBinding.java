/*
 * Gives typed access to the 23 child views of the fragment_text_to_image layout, plus its
 * FrameLayout root. The two inflate overloads inflate the layout and pass the root to bind, the
 * only code that calls the private constructor. bind finds each child by id in declaration order.
 * It builds the instance only if none is missing, and otherwise throws a NullPointerException
 * naming the first absent id. Every field is final and set once, so a binding always points at the
 * views of the one root it was bound to.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;
import com.rallelio.aiimage.customview.viewpagerdotsindicator.HorizontalRecyclerView;

@SuppressWarnings("all")
public final class FragmentTextToImageBinding implements ViewBinding {
	/**
	 * Root of the layout, reached only through getRoot.
	 */
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final TextView btGetInspired;

	@NonNull
	public final ImageView btnClear;

	@NonNull
	public final CardView btnGenerate;

	@NonNull
	public final TextView btnSeeAll;

	@NonNull
	public final ImageView btnSupport;

	@NonNull
	public final ConstraintLayout cslProm;

	@NonNull
	public final AppCompatEditText edtProm;

	@NonNull
	public final ImageView imgRefresh;

	@NonNull
	public final NestedScrollView nsvView;

	/**
	 * Typed as the project's HorizontalRecyclerView. The view with id rcv_choose_canvas must be
	 * that class or a subclass of it.
	 */
	@NonNull
	public final HorizontalRecyclerView rcvChooseCanvas;

	@NonNull
	public final HorizontalRecyclerView rcvChooseStyle;

	/**
	 * The three inspiration lists each have their own id, and each one is looked up and required
	 * on its own.
	 */
	@NonNull
	public final RecyclerView rcvInspirations;

	@NonNull
	public final RecyclerView rcvInspirations2;

	@NonNull
	public final RecyclerView rcvInspirations3;

	@NonNull
	public final RelativeLayout rltNative;

	@NonNull
	public final RelativeLayout rltNativeFirst;

	@NonNull
	public final RelativeLayout rltNativeSecond;

	@NonNull
	public final TextView textGenerate;

	@NonNull
	public final TextView tvChooseCanvas;

	@NonNull
	public final TextView tvChooseStyle;

	@NonNull
	public final TextView tvCounter;

	@NonNull
	public final TextView tvInspirations;

	@NonNull
	public final TextView tvPromptTitle;

	/**
	 * Private; bind passes a non-null view for each parameter, in the same order as the fields.
	 */
	private FragmentTextToImageBinding(@NonNull FrameLayout rootView, @NonNull TextView btGetInspired,
			@NonNull ImageView btnClear, @NonNull CardView btnGenerate, @NonNull TextView btnSeeAll,
			@NonNull ImageView btnSupport, @NonNull ConstraintLayout cslProm,
			@NonNull AppCompatEditText edtProm, @NonNull ImageView imgRefresh,
			@NonNull NestedScrollView nsvView, @NonNull HorizontalRecyclerView rcvChooseCanvas,
			@NonNull HorizontalRecyclerView rcvChooseStyle, @NonNull RecyclerView rcvInspirations,
			@NonNull RecyclerView rcvInspirations2, @NonNull RecyclerView rcvInspirations3,
			@NonNull RelativeLayout rltNative, @NonNull RelativeLayout rltNativeFirst,
			@NonNull RelativeLayout rltNativeSecond, @NonNull TextView textGenerate,
			@NonNull TextView tvChooseCanvas, @NonNull TextView tvChooseStyle,
			@NonNull TextView tvCounter, @NonNull TextView tvInspirations,
			@NonNull TextView tvPromptTitle) {
		this.rootView = rootView;
		this.btGetInspired = btGetInspired;
		this.btnClear = btnClear;
		this.btnGenerate = btnGenerate;
		this.btnSeeAll = btnSeeAll;
		this.btnSupport = btnSupport;
		this.cslProm = cslProm;
		this.edtProm = edtProm;
		this.imgRefresh = imgRefresh;
		this.nsvView = nsvView;
		this.rcvChooseCanvas = rcvChooseCanvas;
		this.rcvChooseStyle = rcvChooseStyle;
		this.rcvInspirations = rcvInspirations;
		this.rcvInspirations2 = rcvInspirations2;
		this.rcvInspirations3 = rcvInspirations3;
		this.rltNative = rltNative;
		this.rltNativeFirst = rltNativeFirst;
		this.rltNativeSecond = rltNativeSecond;
		this.textGenerate = textGenerate;
		this.tvChooseCanvas = tvChooseCanvas;
		this.tvChooseStyle = tvChooseStyle;
		this.tvCounter = tvCounter;
		this.tvInspirations = tvInspirations;
		this.tvPromptTitle = tvPromptTitle;
	}

	@NonNull
	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates without a parent, so the root is detached and has no layout params from a
	 * container.
	 */
	@NonNull
	public static FragmentTextToImageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * A true attachToParent needs a non-null parent, because parent.addView is called directly.
	 */
	@NonNull
	public static FragmentTextToImageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// false is passed here whatever attachToParent says. The parent only supplies layout
		// params, and attaching is done below by addView, which adds root after the parent's
		// existing children.
		View root = inflater.inflate(R.layout.fragment_text_to_image, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// bind runs after any attach, so a missing view throws while root may already be in
		// parent.
		return bind(root);
	}

	/**
	 * Works on any root whose children carry these ids. The root itself must be a FrameLayout, and
	 * that cast is checked only after every lookup has succeeded.
	 */
	@NonNull
	public static FragmentTextToImageBinding bind(@NonNull View rootView) {
		// id holds the last looked-up view id, reported if that view is missing.
		int id;
		// A break from this labeled block skips the return and falls through to the throw below.
		// If both edt_prom and tv_counter are missing, the message names edt_prom, because it is
		// looked up first.
		missingId: {
			id = R.id.bt_get_inspired;
			TextView btGetInspired = ViewBindings.findChildViewById(rootView, id);
			if (btGetInspired == null) {
				break missingId;
			}

			id = R.id.btn_clear;
			ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
			if (btnClear == null) {
				break missingId;
			}

			id = R.id.btn_generate;
			CardView btnGenerate = ViewBindings.findChildViewById(rootView, id);
			if (btnGenerate == null) {
				break missingId;
			}

			id = R.id.btn_see_all;
			TextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
			if (btnSeeAll == null) {
				break missingId;
			}

			id = R.id.btn_support;
			ImageView btnSupport = ViewBindings.findChildViewById(rootView, id);
			if (btnSupport == null) {
				break missingId;
			}

			id = R.id.csl_prom;
			ConstraintLayout cslProm = ViewBindings.findChildViewById(rootView, id);
			if (cslProm == null) {
				break missingId;
			}

			id = R.id.edt_prom;
			// findChildViewById returns its result cast to the declared type. If a view with this
			// id exists but is not an AppCompatEditText, a ClassCastException is thrown here, not
			// the missing-view error.
			AppCompatEditText edtProm = ViewBindings.findChildViewById(rootView, id);
			if (edtProm == null) {
				break missingId;
			}

			id = R.id.img_refresh;
			ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
			if (imgRefresh == null) {
				break missingId;
			}

			id = R.id.nsv_view;
			NestedScrollView nsvView = ViewBindings.findChildViewById(rootView, id);
			if (nsvView == null) {
				break missingId;
			}

			id = R.id.rcv_choose_canvas;
			// Same type rule as the others: the view under rcv_choose_canvas must be a
			// HorizontalRecyclerView, or this assignment throws ClassCastException.
			HorizontalRecyclerView rcvChooseCanvas = ViewBindings.findChildViewById(rootView, id);
			if (rcvChooseCanvas == null) {
				break missingId;
			}

			id = R.id.rcv_choose_style;
			HorizontalRecyclerView rcvChooseStyle = ViewBindings.findChildViewById(rootView, id);
			if (rcvChooseStyle == null) {
				break missingId;
			}

			id = R.id.rcv_inspirations;
			RecyclerView rcvInspirations = ViewBindings.findChildViewById(rootView, id);
			if (rcvInspirations == null) {
				break missingId;
			}

			id = R.id.rcv_inspirations2;
			RecyclerView rcvInspirations2 = ViewBindings.findChildViewById(rootView, id);
			if (rcvInspirations2 == null) {
				break missingId;
			}

			id = R.id.rcv_inspirations3;
			RecyclerView rcvInspirations3 = ViewBindings.findChildViewById(rootView, id);
			if (rcvInspirations3 == null) {
				break missingId;
			}

			id = R.id.rlt_native;
			// rlt_native, rlt_native_first and rlt_native_second are three separate ids, and all
			// three must be present.
			RelativeLayout rltNative = ViewBindings.findChildViewById(rootView, id);
			if (rltNative == null) {
				break missingId;
			}

			id = R.id.rlt_native_first;
			RelativeLayout rltNativeFirst = ViewBindings.findChildViewById(rootView, id);
			if (rltNativeFirst == null) {
				break missingId;
			}

			id = R.id.rlt_native_second;
			RelativeLayout rltNativeSecond = ViewBindings.findChildViewById(rootView, id);
			if (rltNativeSecond == null) {
				break missingId;
			}

			id = R.id.text_generate;
			TextView textGenerate = ViewBindings.findChildViewById(rootView, id);
			if (textGenerate == null) {
				break missingId;
			}

			id = R.id.tv_choose_canvas;
			TextView tvChooseCanvas = ViewBindings.findChildViewById(rootView, id);
			if (tvChooseCanvas == null) {
				break missingId;
			}

			id = R.id.tv_choose_style;
			TextView tvChooseStyle = ViewBindings.findChildViewById(rootView, id);
			if (tvChooseStyle == null) {
				break missingId;
			}

			id = R.id.tv_counter;
			TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
			if (tvCounter == null) {
				break missingId;
			}

			id = R.id.tv_inspirations;
			TextView tvInspirations = ViewBindings.findChildViewById(rootView, id);
			if (tvInspirations == null) {
				break missingId;
			}

			id = R.id.tv_prompt_title;
			TextView tvPromptTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvPromptTitle == null) {
				break missingId;
			}

			// Reached only when all 23 lookups returned a view. The FrameLayout cast on rootView
			// is the last check.
			return new FragmentTextToImageBinding((FrameLayout) rootView, btGetInspired, btnClear,
					btnGenerate, btnSeeAll, btnSupport, cslProm, edtProm, imgRefresh, nsvView,
					rcvChooseCanvas, rcvChooseStyle, rcvInspirations, rcvInspirations2, rcvInspirations3,
					rltNative, rltNativeFirst, rltNativeSecond, textGenerate, tvChooseCanvas, tvChooseStyle,
					tvCounter, tvInspirations, tvPromptTitle);
		}
		// id still holds the id that failed, because each lookup sets id just before it searches.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
