package com.rallelio.aiimage.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.rallelio.aiimage.R
import com.rallelio.aiimage.model.local.StyleJsonItem

/** Shows a style's picture: its avatar when it has one, else the plain no-image picture. */
internal fun loadStyleImage(context: Context, imageView: ImageView, item: StyleJsonItem) {
    if (item.avatar.isBlank()) {
        imageView.setImageResource(R.drawable.ic_no_image_drawble)
    } else {
        Glide.with(context).load(item.avatar).placeholder(R.drawable.ic_no_image_drawble).into(imageView)
    }
}
