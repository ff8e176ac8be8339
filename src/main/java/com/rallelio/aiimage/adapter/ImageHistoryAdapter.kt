package com.rallelio.aiimage.adapter

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.rallelio.aiimage.R
import com.rallelio.aiimage.databinding.ItemHistoryBinding
import com.rallelio.aiimage.model.local.ImageUser
import com.rallelio.aiimage.viewmodel.getRemainingDays

/**
 * The history list: each row shows the result image, its prompt (or the option it was made
 * with), its date and the days left before it is purged.
 */
class ImageHistoryAdapter(
    val context: Context,
    private val images: ArrayList<ImageUser>,
    val onClickOpen: (item: ImageUser, position: Int) -> Unit,
    val onClickDelete: (item: ImageUser, position: Int) -> Unit
) : BaseAdapter<ImageUser, ItemHistoryBinding>(context, images, ItemHistoryBinding::inflate) {

    override fun bind(binding: ItemHistoryBinding, item: ImageUser, position: Int) {
        binding.apply {
            Glide.with(context).load(item.imageUrl).placeholder(R.drawable.ic_no_image_drawble).into(imgViewPrompt)
            sfrLoading.visibility = View.GONE
            tvEnterPrompt.text = if (item.type == 1) item.prompt else item.sizeCanvas.substringBefore("|")
            tvDate.text = item.date
            tvNote.text = context.getString(R.string.abc_note_history, getRemainingDays(item.date))
            btnHistory.setOnClickListener { onClickOpen(item, position) }
            rltRemove.setOnClickListener { onClickDelete(item, position) }
        }
    }

    fun submitList(list: List<ImageUser>) {
        images.clear()
        images.addAll(list)
        setData(images)
    }

    /** Drops the row from the list; the caller announces the removal to the list view. */
    fun removeItem(position: Int) {
        images.removeAt(position)
    }

    fun checkEmptyList(): Boolean = images.isEmpty()
}
