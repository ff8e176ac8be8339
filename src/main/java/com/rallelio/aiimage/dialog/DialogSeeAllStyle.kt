/*
 * Shows every style in a three-column grid in a dialog anchored to the bottom of the screen.
 * Tapping a style updates the adapter's selection. The dialog then reports the style's id and grid
 * position to onClickStyle and closes.
 */
package com.rallelio.aiimage.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window

import androidx.recyclerview.widget.GridLayoutManager

import com.ads.control.R
import com.rallelio.aiimage.adapter.ChooseStyleAdapter
import com.rallelio.aiimage.databinding.DialogSeeAllStyleBinding
import com.rallelio.aiimage.model.local.StyleJsonItem
import com.rallelio.aiimage.model.local.StyleSeeAll

class DialogSeeAllStyle(private val mContext: Context, private val onClickStyle: (id: Int, positionItem: Int) -> Unit) :
    Dialog(mContext) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.transparent)
        binding = DialogSeeAllStyleBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)

        // The height is a fixed dimension, so the grid scrolls inside it instead of growing with
        // the number of styles.
        val heightDialog = context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._340sdp)
            window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
                heightDialog
        )

        binding.btnClose.setOnClickListener { dismiss() }

        // Only BodyItem entries are kept. Positions given to the callback therefore index this
        // filtered list, not the full getStyleSeeAll result.
        val listStyle = StyleJsonItem.getStyleSeeAll(mContext).filterIsInstance<StyleSeeAll.BodyItem>()

        adapterChooseStyle = ChooseStyleAdapter(mContext, listStyle as MutableList<StyleSeeAll.BodyItem>,  { position, item ->
            adapterChooseStyle?.updateItem(position)
            onClickStyle.invoke(item.styleJsonItem.id, position)
            dismiss()
        })
        binding.rcvChooseStyle.layoutManager = GridLayoutManager(mContext, 3)
        binding.rcvChooseStyle.adapter = adapterChooseStyle


    }

    /**
     * The field is nullable because the adapter's click lambda refers to it while the adapter is
     * still being constructed.
     */
    private var adapterChooseStyle: ChooseStyleAdapter? = null

    private lateinit var binding: DialogSeeAllStyleBinding
}
