/*
 * Wraps the single image URL that ClassifyHomeAdapter downloads and shows.
 */
package com.evraria.module_main.fragment.data

data class MainWallpaperEntity(val img: String)
