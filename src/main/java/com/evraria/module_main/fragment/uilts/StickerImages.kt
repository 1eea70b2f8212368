package com.evraria.module_main.fragment.uilts

import androidx.fragment.app.Fragment

/**
 * The asset paths "folder/<file>" of the files in assets/folder, in name order.
 */
fun addStickerImages(fragment: Fragment, folder: String): MutableList<String> =
    fragment.requireContext().assets.list(folder).orEmpty().sorted().map { "$folder/$it" }.toMutableList()
