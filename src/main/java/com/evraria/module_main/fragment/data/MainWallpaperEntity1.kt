/*
 * Serializable item; ClassifyThreeAdapter shows its pictureUrl and title, other fields pass
 * through.
 */
package com.evraria.module_main.fragment.data

import java.io.Serializable

data class MainWallpaperEntity1(
    val pictureUrl: String,
    val pagebehaviour: String,
    val title: String,
    val videoUrl: String,
) : Serializable
