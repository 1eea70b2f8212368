/*
 * initView wires each section in turn: a two-drawable banner, a four-column category grid built
 * through bindAdapter, home and live lists through their own adapters, and the avatar fragment
 * placed into main_avatar. Each list row starts its detail screen and passes the tapped row's data
 * as an intent extra.
 */
package com.evraria.module_main

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.bindAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.databinding.ActivityMainBinding
import com.evraria.module_main.databinding.ItemTwoRyBinding
import com.evraria.module_main.fragment.AvatarRVListFragment
import com.evraria.module_main.fragment.activity.ClassifyDownLoadActivity
import com.evraria.module_main.fragment.activity.ClassifyDownLoadActivity1
import com.evraria.module_main.fragment.activity.ClassifyWallPaperActivity
import com.evraria.module_main.fragment.adapter.ClassifyHomeAdapter
import com.evraria.module_main.fragment.adapter.ClassifyThreeAdapter
import com.evraria.module_main.fragment.adapter.TwoBannerAdapter
import com.evraria.module_main.fragment.data.Classify
import com.evraria.module_main.fragment.data.MainWallpaperEntity
import com.evraria.module_main.fragment.data.getBizhiList
import com.evraria.module_main.fragment.getDataList

/**
 * The launcher: one scrolling screen with the banner, the category grid, the home list, the
 * live-wallpaper list and the avatar grid.
 */
class MainActivity : BaseViewModelActivity<ActivityMainBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.mainBanner.setAdapter(TwoBannerAdapter())
            .setDatas(listOf(R.drawable.banner_one, R.drawable.banner_two))
        // The type arguments are spelled out because bindAdapter uses the reified VB to find the
        // inflate method of ItemTwoRyBinding.
        binding.mainCategory.bindAdapter<Classify, ItemTwoRyBinding>(this, getBizhiList()) {
            // Twelve categories at four per row give three rows.
            layoutManger = GridLayoutManager(this@MainActivity, 4)
            onBindView { itemBinding, data, _, _ ->
                itemBinding.twoSi.glide(data.img)
                itemBinding.twoTx.text = data.text
                // A listener is set on each bind and captures that row's data; taps within 500 ms
                // of the last accepted one are dropped.
                itemBinding.root.setOnFastClickListener {
                    startActivity(Intent(this@MainActivity, ClassifyWallPaperActivity::class.java)
                        .putExtra("title", data.text))
                }
            }
        }
        binding.mainHome.adapter = ClassifyHomeAdapter(this).apply {
            // Reads the same shared list as the grid; map makes new entities that carry only each
            // image URL.
            refreshData(getBizhiList().map { MainWallpaperEntity(it.img) })
            // The apply block finishes before the adapter is attached, so the listener is set
            // before any row can be bound.
            mItemClickListener = BaseRvAdapter.OnItemClickListener { _, _, data ->
                startActivity(Intent(this@MainActivity, ClassifyDownLoadActivity::class.java)
                    .putExtra("KEY_WALLPAPER_URL", data.img))
            }
        }
        binding.mainLive.adapter = ClassifyThreeAdapter(this).apply {
            refreshData(getDataList("a"))
            mItemClickListener = BaseRvAdapter.OnItemClickListener { _, _, data ->
                startActivity(Intent(this@MainActivity, ClassifyDownLoadActivity1::class.java)
                    .putExtra("KEY_WALLPAPER_URL", data))
            }
        }
        // commit runs the transaction later on the main thread; AvatarTest finds the fragment by
        // this container id.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_avatar, AvatarRVListFragment.newInstance("avatar"))
            .commit()
    }
}
