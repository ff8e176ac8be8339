/*
 * StyleJsonItem holds one image style entry and can be sent through a Parcel, while its companion
 * turns the shared StyleList.styles into localized lists for display. Every builder looks up each
 * category key in getListResource, reads three string arrays for that category, and replaces
 * style, style_cls, prompt and example_prompt by the item's position within its category, keeping
 * id and avatar. getStyleJson yields a header plus one grouped body per category,
 * getListStyleFilter yields the items of a single category, and getStyleSeeAll yields a flat list
 * of a header followed by one entry per style.
 */
package com.rallelio.aiimage.model.local

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.rallelio.aiimage.R

data class StyleJsonItem(
    val id: Int,
    val style: String,
    val avatar: String,
    val style_cls: String,
    val style_lang_default: String,
    val prompt: String,
    val example_prompt: String = "",
) : Parcelable {

    /**
     * Writes id and then six strings in a fixed order that createFromParcel reads back in the same
     * order, so reordering either side shifts every field by one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(style)
        dest.writeString(avatar)
        dest.writeString(style_cls)
        dest.writeString(style_lang_default)
        dest.writeString(prompt)
        dest.writeString(example_prompt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StyleJsonItem> {
        /**
         * Each !! assumes the string was written non-null, which the non-nullable String fields
         * ensure on the writing side.
         */
        override fun createFromParcel(parcel: Parcel): StyleJsonItem {
            return StyleJsonItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StyleJsonItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Builds a new map on every call, so each builder reads the localized titles for the
         * current Context. Keys must match style_lang_default exactly. Each of the three arrays
         * must have at least as many entries as that category has items, since they are indexed by
         * position.
         */
        private fun getListResource(
            context: Context
        ): Map<String, Quadruple<String, Int, Int, Int>> {
            return mapOf(
                "Photograph" to Quadruple(
                    context.getString(R.string.style_photo),
                    R.array.style_item_photograph_name,
                    R.array.style_item_photograph_prompt,
                    R.array.list_prompt_example_1
                ),
                "Art" to Quadruple(
                    context.getString(R.string.style_art),
                    R.array.style_item_art_name,
                    R.array.style_item_art_prompt,
                    R.array.list_prompt_example_2
                ),
                "Cartoon" to Quadruple(
                    context.getString(R.string.style_cartoon),
                    R.array.style_item_cartoon_name,
                    R.array.style_item_cartoon_prompt,
                    R.array.list_prompt_example_3
                ),
                "Game" to Quadruple(
                    context.getString(R.string.style_game),
                    R.array.style_item_game_name,
                    R.array.style_item_game_prompt,
                    R.array.list_prompt_example_4
                ),
                "Logo" to Quadruple(
                    context.getString(R.string.style_logo),
                    R.array.style_item_logo_name,
                    R.array.style_item_logo_prompt,
                    R.array.list_prompt_example_5
                ),
                "Tattoo" to Quadruple(
                    context.getString(R.string.style_tattoo),
                    R.array.style_item_tattoo_name,
                    R.array.style_item_tattoo_prompt,
                    R.array.list_prompt_example_6
                ),
                "Icon" to Quadruple(
                    context.getString(R.string.style_icon),
                    R.array.style_item_icon_name,
                    R.array.style_item_icon_prompt,
                    R.array.list_prompt_example_7
                ),
                "Text" to Quadruple(
                    context.getString(R.string.style_text),
                    R.array.style_item_text_name,
                    R.array.style_item_text_prompt,
                    R.array.list_prompt_example_8
                ),
                "Sticker" to Quadruple(
                    context.getString(R.string.style_sticker),
                    R.array.style_item_sticker_name,
                    R.array.style_item_sticker_prompt,
                    R.array.list_prompt_example_9
                ),
            )
        }

        // Sử dụng local
        fun getStyleJson(context: Context): List<StyleInspiration> {
            val listStyle = mutableListOf<StyleInspiration>()
            val stylesAll = StyleList.styles
            if (stylesAll.isNotEmpty()) {
                // groupBy keeps categories in order of first appearance and items in their
                // original order, so the output order follows StyleList.styles. A category with no
                // entry in the resource map is skipped without a header.
                stylesAll.groupBy { styleJson -> styleJson.style_lang_default }.forEach { item ->
                    getListResource(context)[item.key]?.let { (clsName, list, prompt, example) ->
                        val styles = context.resources.getStringArray(list)
                        val stylePrompt = context.resources.getStringArray(prompt)
                        val styleExample = context.resources.getStringArray(example)
                        listStyle.add(StyleInspiration.HeaderItem(title = clsName))
                        // For example, the third "Art" item in StyleList.styles gets index 2 and
                        // takes entry 2 from each of the art name, prompt and example arrays.
                        listStyle.add(StyleInspiration.BodyItem(item.value.mapIndexed { index, styleBodyItem ->
                            styleBodyItem.copy(
                                style = styles[index],
                                style_cls = clsName,
                                prompt = stylePrompt[index],
                                example_prompt = styleExample[index]
                            )
                        }))
                    }
                }
            }
            return listStyle
        }

        fun getListStyleFilter(context: Context, style: String?): List<StyleJsonItem> {
            val stylesAll = StyleList.styles
            // A null style or one with no resource entry returns an empty list here, before the
            // branch below runs.
            val (clsName, list, prompt, example) = getListResource(context)[style] ?: return emptyList()
            return if (style == null) {
                emptyList()
            } else {
                // The index counts positions within the filtered list, matching the per-category
                // arrays just as the grouped builders do. The three string arrays are read again
                // for each item.
                stylesAll.filter { styleJson -> styleJson.style_lang_default == style }.mapIndexed { index, styleBodyItem ->
                    styleBodyItem.copy(
                        style = context.resources.getStringArray(list)[index],
                        style_cls = clsName,
                        prompt = context.resources.getStringArray(prompt)[index],
                        example_prompt = context.resources.getStringArray(example)[index]
                    )
                }
            }
        }

        /**
         * Unlike getStyleJson, each style becomes its own BodyItem directly after its category
         * header, rather than one body holding the whole group.
         */
        fun getStyleSeeAll(context: Context): List<StyleSeeAll> {
            val listStyle = mutableListOf<StyleSeeAll>()
            val stylesAll = StyleList.styles
            if (stylesAll.isNotEmpty()) {
                stylesAll.groupBy { styleJson -> styleJson.style_lang_default }.forEach { item ->
                    val listBodyItem = mutableListOf<StyleSeeAll>()
                    getListResource(context)[item.key]?.let { (clsName, list, prompt, example) ->
                        val styles = context.resources.getStringArray(list)
                        val stylePrompt = context.resources.getStringArray(prompt)
                        val styleExample = context.resources.getStringArray(example)
                        listStyle.add(StyleSeeAll.HeaderItem(title = clsName))
                        listBodyItem.addAll(item.value.mapIndexed { index, styleBodyItem ->
                            StyleSeeAll.BodyItem(
                                styleBodyItem.copy(
                                    style = styles[index],
                                    style_cls = clsName,
                                    prompt = stylePrompt[index],
                                    example_prompt = styleExample[index]
                                )
                            )
                        })
                        listStyle.addAll(listBodyItem)
                    }
                }
            }
            return listStyle
        }

        @JvmField
        val CREATOR: Parcelable.Creator<StyleJsonItem> = Creator()
    }
}
