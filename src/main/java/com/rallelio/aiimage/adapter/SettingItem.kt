/*
 * Holds one settings row: a drawable resource id for its icon and its title text.
 */
package com.rallelio.aiimage.adapter

data class SettingItem(val imageResId: Int, val title: String)
