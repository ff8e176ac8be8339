/*
 * Shows a list of languages as selectable rows, marking the row whose id equals langSelect with a
 * selected radio image and background. Taps on a row or its radio pass the language and position
 * to an ItemClickListener. The caller then calls setSelectLang, and previousSelect lets both the
 * old and new rows be redrawn. Each row is laid out right-to-left or left-to-right according to
 * Language.isRight().
 */
package com.ads.control.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ads.control.R
import com.ads.control.model.Language
import com.rey.material.widget.LinearLayout
import com.rey.material.widget.TextView

class SelectLanguageAdapterDisplay(
    private var mContext: Context,
    private var arrayList: ArrayList<Language>,
    private var langSelect: Int,
) : RecyclerView.Adapter<SelectLanguageAdapterDisplay.ViewHolder>() {
    private var mClickListener: ItemClickListener? = null
    /**
     * Position of the row last drawn as selected. It is set when such a row is bound and in
     * setSelectLang, and stays 0 until then.
     */
    private var previousSelect: Int = 0


    override fun getItemCount(): Int {
        return arrayList.size
    }


    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }


    /**
     * Rebinds the new row and the old one, then remembers the new one. For example, with row 2
     * selected and a tap on row 5, rows 5 and 2 are redrawn and previousSelect becomes 5. The old
     * value must be read before it is overwritten.
     */
    fun setSelectLang(langSelect: Int, posSelect: Int) {
        this.langSelect = langSelect
        notifyItemChanged(posSelect)
        notifyItemChanged(previousSelect)
            previousSelect = posSelect
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language: Language = arrayList[position]
        holder.tvLangRecentNative.text = language.lang_name
        holder.tvLangRecent.text = language.lang_name_native

        // Both branches set both drawables because a recycled holder keeps the images of the row
        // it showed before.
        if (language.id == langSelect) {
            holder.img_select.setImageResource(R.drawable.ads_radio_select)
            holder.lnView.setBackgroundResource(R.drawable.ads_background_row_item_lang_select)
            previousSelect = position
        } else {
            holder.img_select.setImageResource(R.drawable.ads_radio_unselect)
            holder.lnView.setBackgroundResource(R.drawable.ads_background_row_item_lang)

        }
        // The row and the radio report the same language and position. Nothing happens while no
        // listener is set.
        holder.lnView.setOnClickListener {
                mClickListener?.onItemClick(language, position)

        }
        holder.img_select.setOnClickListener {
                mClickListener?.onItemClick(language, position)

        }
        holder.bind(language)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Replaces the constructor's context with the parent's before inflating.
        mContext = parent.context
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.ads_item_language_start, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(val v: View) : RecyclerView.ViewHolder(v) {

        val lnView: LinearLayout = v.findViewById(R.id.ln_view)
        val tvLangRecent: TextView = v.findViewById(R.id.tv_lang_recent)
        val img_select: ImageView = v.findViewById(R.id.img_select)
        val tvLangRecentNative: TextView = v.findViewById(R.id.tv_lang_recent_native)
         /**
          * Direction and gravity are set in both cases because recycled views keep the previous
          * row's settings.
          */
         fun bind(language: Language){
             if (language.isRight()) {
                 v.layoutDirection = View.LAYOUT_DIRECTION_RTL
                 tvLangRecent.gravity = android.view.Gravity.RIGHT
                 tvLangRecentNative.gravity = android.view.Gravity.RIGHT
             } else {
                 v.layoutDirection = View.LAYOUT_DIRECTION_LTR
                 tvLangRecent.gravity = android.view.Gravity.LEFT
                 tvLangRecentNative.gravity = android.view.Gravity.LEFT
             }
        }

    }

    interface ItemClickListener {
        fun onItemClick(language: Language, position: Int)
        fun onDownloadItemClick(language: Language, position: Int)

    }
}
