/*
 * Gives typed access to the item_aspect_ratio layout, whose root is a CardView. bind finds
 * bg_selected, ic_ads, ivIcon and tv_canvas by id in that order and throws a NullPointerException
 * naming the first one missing. btnSelected is not looked up: it is the root itself. The inflate
 * overloads only build the layout and pass its root to bind.
 */
package com.rallelio.aiimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallelio.aiimage.R;

@SuppressWarnings("all")
public final class ItemAspectRatioBinding implements ViewBinding {
	@NonNull
	private final CardView rootView;

	@NonNull
	public final LinearLayout bgSelected;

	/**
	 * Same object as rootView, so btnSelected and getRoot return one CardView.
	 */
	@NonNull
	public final CardView btnSelected;

	@NonNull
	public final RelativeLayout icAds;

	@NonNull
	public final ImageView ivIcon;

	@NonNull
	public final TextView tvCanvas;

	private ItemAspectRatioBinding(@NonNull CardView rootView, @NonNull LinearLayout bgSelected,
			@NonNull CardView btnSelected, @NonNull RelativeLayout icAds, @NonNull ImageView ivIcon,
			@NonNull TextView tvCanvas) {
		this.rootView = rootView;
		this.bgSelected = bgSelected;
		this.btnSelected = btnSelected;
		this.icAds = icAds;
		this.ivIcon = ivIcon;
		this.tvCanvas = tvCanvas;
	}

	@NonNull
	@Override
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemAspectRatioBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemAspectRatioBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// false keeps the inflater from attaching; addView attaches below only when asked, and
		// parent must then be non-null.
		View root = inflater.inflate(R.layout.item_aspect_ratio, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemAspectRatioBinding bind(@NonNull View rootView) {
		// id holds the last looked-up view id, reported if that view is missing.
		int id;
		missingId: {
			id = R.id.bg_selected;
			LinearLayout bgSelected = ViewBindings.findChildViewById(rootView, id);
			if (bgSelected == null) {
				break missingId;
			}

			// No lookup and no change to id. If the root is not a CardView, this cast throws
			// ClassCastException instead of the missing-view message.
			CardView btnSelected = (CardView) rootView;

			id = R.id.ic_ads;
			RelativeLayout icAds = ViewBindings.findChildViewById(rootView, id);
			if (icAds == null) {
				break missingId;
			}

			id = R.id.ivIcon;
			ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
			if (ivIcon == null) {
				break missingId;
			}

			id = R.id.tv_canvas;
			TextView tvCanvas = ViewBindings.findChildViewById(rootView, id);
			if (tvCanvas == null) {
				break missingId;
			}

			return new ItemAspectRatioBinding((CardView) rootView, bgSelected, btnSelected, icAds,
					ivIcon, tvCanvas);
		}
		// Only reached by a break; id holds the first of the four looked-up ids that had no view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
