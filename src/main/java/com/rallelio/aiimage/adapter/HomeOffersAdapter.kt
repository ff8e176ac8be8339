/*
 * Shows a row of drawable images, one per entry in listImages. onCreateViewHolder inflates a
 * PagerItemBinding and onBindViewHolder passes the resource id and position to ViewHolder.bind.
 */
package com.rallelio.aiimage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rallelio.aiimage.databinding.PagerItemBinding

class HomeOffersAdapter(
    private val context: Context,
    private val listImages: List<Int>
) : RecyclerView.Adapter<HomeOffersAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: PagerItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(imageResource: Int, position: Int) {
            binding.offerImage.setImageResource(imageResource)

            // The margin is changed only for the row at the final index, for example index 4 when
            // there are 5 images.
            if (position == listImages.size - 1) {
                // Set 0 margin to the end of the last item
                val layoutParams =
                    binding.rlImage.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginEnd = 0
                // Assigning the params back is what makes the view apply the new margin.
                binding.rlImage.layoutParams = layoutParams
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PagerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listImages.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageResource = listImages[position]
        holder.bind(imageResource, position)
    }
}
