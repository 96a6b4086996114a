/*
 * Shows one group's image URLs as thumbnails: each row loads its URL with Glide, center-cropped
 * and then rounded by 10 dp, and shows the headView only in the first row and only when AppConfig
 * enables head views.
 */
package com.jallenia.wallpaper.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.prettywallpaper.R
import unnamed.AppConfig
import unnamed.DensityUtil

class WallpaperGroupHorizontalAdapter(listDbData: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_wallpaper_group_image_layout, listDbData) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Every branch sets the headView state on each bind, so a recycled holder never keeps the
        // head that was visible at position 0.
        if (AppConfig.isHeadViewEnabled()) {
            if (holder.layoutPosition == 0) {
                holder.setVisible(R.id.headView, true)
            } else {
                holder.setGone(R.id.headView, true)
            }
        } else {
            holder.setGone(R.id.headView, true)
        }
        val imageView = holder.getView<ImageView>(R.id.item_wallpaper_group_type)
        Glide.with(imageView)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(DensityUtil.dp2px(10, imageView.context)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .load(item)
            .into(imageView)

    }


}
