/*
 * Shows a two-column grid of wallpapers for one category, whose name arrives as the "title" extra.
 * The name picks a JSON file under the bizhi assets folder, and Gson parses that file into
 * TwoWallPaperEntity items. The list is shuffled and handed to the lazily built adapter. Tapping a
 * tile opens TwoClassifyDownLoadActivity and passes the tile's imgBig URL under KEY_WALLPAPER_URL.
 */
package com.evraria.module_main.fragment.activity

import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.bindAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.module_main.databinding.ActivityClassifyWallpaperBinding
import com.evraria.module_main.databinding.ItemShowBgBinding
import com.evraria.module_main.fragment.data.TwoWallPaperEntity

class ClassifyWallPaperActivity :
    BaseViewModelActivity<ActivityClassifyWallpaperBinding, BaseViewModel>() {

    override fun createViewBinding(): ActivityClassifyWallpaperBinding {
        return ActivityClassifyWallpaperBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initView() {
        // The title extra is required: it labels the bar and names the asset file, and title!!
        // below throws if the extra is absent.
        val title = getString("title")
        binding.classifyTitle.setTitle("$title" + "壁纸")
        val dataList = getDataList(title!!)
        // This is the first access to classifyRy, so its lazy initializer runs here, after binding
        // has been inflated.
        binding.classifyRy.adapter = classifyRy
        classifyRy.refreshData(dataList)
    }
    // Reads the category's wallpaper list from assets and returns it in random order
    fun getDataList(name: String):List<TwoWallPaperEntity> {
        // Gson is given the element type from getListType because the generic list type is erased;
        // a name of "Cars", for example, reads bizhi/Cars.json.
        val wallpaperList = GsonUtils.getGson().fromJson<List<TwoWallPaperEntity>>(
            ResourceUtils.readAssets2String("bizhi/$name.json"),
            GsonUtils.getListType(TwoWallPaperEntity::class.java)
        )
        // shuffled returns a fresh random order on every call, so each opening of a category shows
        // its wallpapers in a different order.
        return wallpaperList.shuffled().toMutableList()
    }
    /**
     * The adapter starts with an empty list, and initView fills it later through refreshData.
     */
    private val classifyRy: BaseRvAdapter<TwoWallPaperEntity, ItemShowBgBinding> by lazy {
        binding.classifyRy.bindAdapter<TwoWallPaperEntity, ItemShowBgBinding>(this@ClassifyWallPaperActivity, mutableListOf<TwoWallPaperEntity>()
        ) {
            onBindView { itemBinding, itemData, _, _ ->
                ImageGlideUtils.glideLoad(this@ClassifyWallPaperActivity,
                    itemData.imgBig, itemBinding.itemMainHomeRy)
                itemBinding.root.setOnFastClickListener {
                    // The download screen reads this URL back with getString("KEY_WALLPAPER_URL"),
                    // so the key must match in both activities.
                    startActivity(Intent(this@ClassifyWallPaperActivity,
                        TwoClassifyDownLoadActivity::class.java).putExtra("KEY_WALLPAPER_URL",itemData.imgBig))
                    Log.e("sgsr",itemData.imgBig)
                }
            }

            // GridLayoutManager with a span count of 2 lays out two tiles per row.
            layoutManger = GridLayoutManager(this@ClassifyWallPaperActivity, 2)
        }
    }

}
