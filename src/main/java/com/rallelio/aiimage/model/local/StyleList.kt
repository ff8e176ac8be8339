/*
 * Holds a fixed, in-memory catalogue of StyleJsonItem entries, grouped in list order by the
 * category string passed twice in each entry, from Photograph through Sticker. Callers read the
 * one shared styles list and nothing here changes it. Lookups should go by the leading integer,
 * because display names repeat across groups. The No Style entry, id 1, is filed under Photograph,
 * so it comes first in that group.
 */
package com.rallelio.aiimage.model.local

/**
 * As a Kotlin object, the list is built once, when the object is first used, and every caller
 * shares it. listOf gives a read-only List, so adding or changing a style means editing this
 * source.
 */
object StyleList {
    /**
     * The leading integers do not match list positions. Within Art, ids 6 to 13 are followed by 50
     * to 56 and then 61 to 66, and ids such as 46 and 48 do not appear. As a result, id 50 sits at
     * index 13, not 49. Names also collide between groups: 3D is 27 under Logo and 35 under Icon,
     * Graffiti is 57 and 37, Sketch is 15 and 41, Cartoon is 29 and 43, and Kawaii is 17 and 44.
     */
    val styles = listOf(
        // No Style
        StyleJsonItem(1, "No Style", "", "Photograph", "Photograph", ""),

        // Photograph
        StyleJsonItem(2, "Bokeh", "", "Photograph", "Photograph", ""),
        StyleJsonItem(3, "Food", "", "Photograph", "Photograph", "."),
        StyleJsonItem(4, "iPhone", "", "Photograph", "Photograph", ""),
        StyleJsonItem(5, "Film Noir", "", "Photograph", "Photograph", "."),

        // Art
        StyleJsonItem(6, "Cubist", "", "Art", "Art", ""),
        StyleJsonItem(7, "Pixel", "", "Art", "Art", ""),
        StyleJsonItem(8, "Dark Fantasy", "", "Art", "Art", ""),
        StyleJsonItem(9, "Van Gogh", "", "Art", "Art", ""),
        StyleJsonItem(10, "Caricature", "", "Art", "Art", ""),
        StyleJsonItem(11, "Statue", "", "Art", "Art", ""),
        StyleJsonItem(12, "Watercolor", "", "Art", "Art", ""),
        StyleJsonItem(13, "Oil Painting", "", "Art", "Art", ""),

        StyleJsonItem(50, "Pattern", "", "Art", "Art", ""),
        StyleJsonItem(51, "Painting", "", "Art", "Art", ""),
        StyleJsonItem(52, "Lego character", "", "Art", "Art", ""),
        StyleJsonItem(53, "Lego blocks", "", "Art", "Art", ""),
        StyleJsonItem(54, "Doodle", "", "Art", "Art", ""),
        StyleJsonItem(55, "Fantasy", "", "Art", "Art", ""),
        StyleJsonItem(56, "Concept", "", "Art", "Art", ""),
        StyleJsonItem(61, "Barbie world", "", "Art", "Art", ""),
        StyleJsonItem(62, "Cyberpunk", "", "Art", "Art", ""),
        StyleJsonItem(64, "Pop", "", "Art", "Art", ""),
        StyleJsonItem(65, "Steampunk", "", "Art", "Art", ""),
        StyleJsonItem(66, "Cubism", "", "Art", "Art", ""),

        // Cartoon
        StyleJsonItem(14, "Manga", "", "Cartoon", "Cartoon", ""),
        StyleJsonItem(15, "Sketch", "", "Cartoon", "Cartoon", ""),
        StyleJsonItem(16, "Comic", "", "Cartoon", "Cartoon", ""),
        StyleJsonItem(17, "Kawaii", "", "Cartoon", "Cartoon", ""),
        StyleJsonItem(18, "Chibi", "", "Cartoon", "Cartoon", ""),
        StyleJsonItem(19, "Disney", "", "Cartoon", "Cartoon", ""),
        StyleJsonItem(20, "Pixar", "", "Cartoon", "Cartoon", ""),
        StyleJsonItem(21, "Funko Pop", "", "Cartoon", "Cartoon", ""),

        StyleJsonItem(49, "Furry Art", "", "Cartoon", "Cartoon", ""),
        StyleJsonItem(58, "Shrek", "", "Cartoon", "Cartoon", ""),
        StyleJsonItem(60, "Barbie doll", "", "Cartoon", "Cartoon", ""),
        StyleJsonItem(63, "Bratz Doll", "", "Cartoon", "Cartoon", ""),

        // Game
        StyleJsonItem(22, "Bubble Bobble", "", "Game", "Game", "A"),
        StyleJsonItem(23, "Retro Arcade", "", "Game", "Game", ""),
        StyleJsonItem(24, "Minecraft", "", "Game", "Game", ""),
        StyleJsonItem(25, "GTA", "", "Game", "Game", ""),
        StyleJsonItem(26, "Pokemon", "", "Game", "Game", ""),

        StyleJsonItem(47, "DND", "", "Game", "Game", ""),
        StyleJsonItem(59, "Fortnite", "", "Game", "Game", ""),


        // Logo
        StyleJsonItem(27, "3D", "", "Logo", "Logo", ""),
        StyleJsonItem(28, "Minimalist", "", "Logo", "Logo", ""),
        StyleJsonItem(29, "Cartoon", "", "Logo", "Logo", ""),
        StyleJsonItem(30, "Energetic", "", "Logo", "Logo", ""),
        StyleJsonItem(31, "Cute", "", "Logo", "Logo", ""),

        StyleJsonItem(57, "Graffiti", "", "Logo", "Logo", ""),

        // Tattoo
        StyleJsonItem(32, "Default", "", "Tattoo", "Tattoo", ""),
        StyleJsonItem(33, "Line Art", "", "Tattoo", "Tattoo", ""),

        StyleJsonItem(67, "Mandala", "", "Tattoo", "Tattoo", ""),


        // Icon
        StyleJsonItem(34, "2D", "", "Icon", "Icon", ""),
        StyleJsonItem(35, "3D", "", "Icon", "Icon", ""),

        // Text
        StyleJsonItem(36, "Plush", "", "Text", "Text", ""),
        StyleJsonItem(37, "Graffiti", "", "Text", "Text", ""),
        StyleJsonItem(38, "Hand-drawn", "", "Text", "Text", ""),
        StyleJsonItem(39, "Balloon", "", "Text", "Text", ""),

        // Sticker
        StyleJsonItem(40, "Illustration", "", "Sticker", "Sticker", ""),
        StyleJsonItem(41, "Sketch", "", "Sticker", "Sticker", ""),
        StyleJsonItem(42, "Colorful", "", "Sticker", "Sticker", ""),
        StyleJsonItem(43, "Cartoon", "", "Sticker", "Sticker", ""),
        StyleJsonItem(44, "Kawaii", "", "Sticker", "Sticker", ""),
        StyleJsonItem(45, "Q-version", "", "Sticker", "Sticker", "")
    )

}
