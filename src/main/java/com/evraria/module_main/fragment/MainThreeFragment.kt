/*
 * Reads the JSON array stored in assets at dongtai/<name>.json into a list of
 * MainWallpaperEntity1.
 */
package com.evraria.module_main.fragment

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.evraria.module_main.fragment.data.MainWallpaperEntity1

fun getDataList(name: String): List<MainWallpaperEntity1> {
    return GsonUtils.getGson().fromJson<List<MainWallpaperEntity1>>(
        ResourceUtils.readAssets2String("dongtai/$name.json"),
        GsonUtils.getListType(MainWallpaperEntity1::class.java)
    ).toMutableList()
}
