/*
 * Shows video wallpaper covers in a RecyclerView, with an ad slot after the first two items and
 * then after every four. Every loaded bean is kept in listData, and each updateList call rebuilds
 * listAdData, the mixed list of beans and AdPlaceholder markers, from it. View types, holders and
 * binding follow the same scheme as VideoAdAdapter, but clicks report the bean's own position.
 */
package com.jallenia.wallpaper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.cssf.prettywallpaper.R
import com.jallenia.wallpaper.bean.VideoItemBean
import unnamed.AdHelper
import unnamed.OnVideoItemClickListener
import unnamed.click

class WallpaperAdAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Bound lazily, on the first bind of an ad row.
     */
    private val adManager by lazy { AdHelper.getInstance().bind(activity) }
    /**
     * All beans loaded so far; listAdData is derived from this list on each update.
     */
    private val listData: ArrayList<VideoItemBean> = arrayListOf()
    private val listAdData = ArrayList<Any>()

    private var onItemClickListener: OnVideoItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnVideoItemClickListener?) {

        this.onItemClickListener = onItemClickListener
    }


    /**
     * isReFresh true drops earlier pages; in both cases the mixed list is rebuilt in full, so
     * placeholders never pile up across pages.
     */
    fun updateList(listData: ArrayList<VideoItemBean>, isReFresh: Boolean) {
        if (isReFresh) {
            this.listData.clear()
        }
        this.listData.addAll(listData)
        listAdData.clear()
        val isShowAd = AdHelper.isAdEnabled()
        var adPosition = 2
        this.listData.forEachIndexed { index, item ->

            if (isShowAd) {
                // A placeholder goes in when the list reaches adPosition entries, and the next
                // target is four entries later. Items 0 and 1 fill indexes 0 and 1, the ad at 2
                // sets the target to 7, items 2 to 5 fill 3 to 6, and the ad at 7 sets 12.
                if (listAdData.size == adPosition) {
                    listAdData.add(AdPlaceholder())
                    adPosition = listAdData.size + 4
                }
            }
            // Index in listData, counting no placeholders; the click handler reports this value.
            item.position = index
            listAdData.add(item)
        }
        // The whole list is refreshed, since any index may have moved.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {

        return listAdData.size
    }

    /**
     * 1 for ad slots and 2 for content, matching onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val data = listAdData[position]
        if (data is AdPlaceholder) {
            return 1
        } else {
            return 2
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wallpaper_ad_layout, parent, false)
            return AdViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wallpaper_video_layout, parent, false)
            return ContentViewHolder(view)
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            val bean = listAdData[position]

            if (bean is VideoItemBean) {


                Glide.with(holder.coverImage)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .centerCrop()
                            .centerInside()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)  // 设置占位图
                    )
                    .load(bean.coverUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.coverImage)

                // bean.position counts only beans, so an ad slot before the item does not shift
                // the reported value.
                holder.itemView.click {
                    onItemClickListener?.onItemClick(holder.itemView, bean, bean.position)
                }
            } else {
                // Non-bean entries show the empty image and lose any earlier click listener.
                holder.coverImage.setImageResource(R.mipmap.ic_null_data)
                holder.itemView.setOnClickListener(null)
            }

        } else if (holder is AdViewHolder) {


            // Called on each bind of an ad row, whatever the container showed before.
            adManager.showFeedAd(holder.adContainer)

        }
    }

    private class AdPlaceholder

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverImage: ImageView = itemView.findViewById(R.id.item_wallpaper_video)
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adContainer: FrameLayout = itemView.findViewById(R.id.item_wallpaper_ad)
    }
}
