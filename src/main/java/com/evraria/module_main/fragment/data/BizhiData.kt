/*
 * Supplies the fixed category entries, each an image URL and a label, that MainActivity shows
 * twice. In the four-column grid the label also becomes the title extra on tap, and the home list
 * gets the entries mapped to image-only entities. The twelve entries sit in one module-level
 * mutable list, built once when the file's class first loads.
 */
package com.evraria.module_main.fragment.data

/**
 * Fixed category list in which each entry pairs a remote preview image URL with its label. Callers
 * receive the entries in this order.
 */
private val bizhiList = mutableListOf<Classify>(
    Classify(
        img = "https://c-ssl.dtstatic.com/uploads/blog/202107/03/20210703073725_ce4e2.thumb.400_0.png",
        text = "动漫"
    ),
    Classify(
        img = "https://img-baofun.zhhainiao.com/pcwallpaper_ugc/static/02ed51985170a4b9db3f8e70cadb9396.jpg?x-oss-process=image%2fresize%2cm_lfit%2cw_1920%2ch_1080",
        text = "小清新"
    ),
    Classify(
        img = "https://tse1-mm.cn.bing.net/th/id/OIP-C.sZIWuonRhLvZO4hRkiYYWgAAAA?rs=1&pid=ImgDetMain",
        text = "宠物"
    ), Classify(
        img = "https://img.keaitupian.cn/newupload/02/1644807630222709.jpg",
        text = "生活"
    ), Classify(
        img = "https://img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/preview_jpg/ee46b7ba44bf2a9b0aba2f7190b50ac0.jpg",
        text = "风景"
    ), Classify(
        img = "https://img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/a0483c6142e991aa7f1af9acc1cf99af_preview.jpg",
        text = "科技"
    ), Classify(
        img = "https://img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/4766fd5ce7c04dde5101ff3fa4b3facb_preview.jpg",
        text = "游戏"
    ), Classify(
        img = "https://c-ssl.dtstatic.com/uploads/blog/202302/02/20230202113003_c7a00.thumb.400_0.jpg",
        text = "明星"
    ), Classify(
        img = "https://img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/d2c82a21af292cf23b3adb0dafe60135_preview.jpg",
        text = "蜡笔小新"
    ), Classify(
        img = "https://c-ssl.dtstatic.com/uploads/blog/202404/05/OoS9P1qZI63M5L2.thumb.400_0.png",
        text = "海贼王"
    ), Classify(
        img = "https://c-ssl.dtstatic.com/uploads/blog/202312/28/3BS7EY9ZHzVwZpv.thumb.400_0.png",
        text = "海绵宝宝"
    ), Classify(
        img = "https://d-ssl.dtstatic.com/uploads/blog/202310/19/oVSyZ0Btg4Ywp9.thumb.400_0.jpeg_webp",
        text = "猫和老鼠"
    )
)

/**
 * Returns this shared list itself, not a copy. Any change made by one caller is seen by every
 * later caller.
 */
fun getBizhiList(): MutableList<Classify> {
    // Nothing here guards concurrent changes. Adapters copy the entries in refreshData, so an
    // entry added later reaches a list already on screen only after refreshData runs again.
    return bizhiList
}
