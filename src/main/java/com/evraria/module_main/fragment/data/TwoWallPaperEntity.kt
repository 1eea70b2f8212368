/*
 * Data class of four strings, compared and copied field by field.
 */
package com.evraria.module_main.fragment.data

data class TwoWallPaperEntity(
    val img: String,
    val type: String,
    val titleurl: String,
    val imgBig: String,
)
