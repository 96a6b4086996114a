/*
 * Feeds a RecyclerView with video wallpaper covers mixed with feed-ad slots. updateList builds
 * listAdData, one list of VideoItemBean entries and AdPlaceholder markers, either from scratch or
 * by appending a page. getItemViewType maps each entry to type 1 (ad) or 2 (content), and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then either loads a cover with
 * Glide or passes the ad container to the ad helper. Ad spacing depends on the column count from
 * AppConfig and on whether ads are enabled at the moment updateList runs.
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
import unnamed.AppConfig
import unnamed.OnVideoItemClickListener
import unnamed.click

class VideoAdAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Bound to the activity on first use, which is the first time an ad row is bound.
     */
    private val adManager by lazy { AdHelper.getInstance().bind(activity) }
    /**
     * Entries in display order, beans and placeholders together; adapter positions index straight
     * into this list.
     */
    private val listAdData = ArrayList<Any>()

    private var onItemClickListener: OnVideoItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnVideoItemClickListener?) {

        this.onItemClickListener = onItemClickListener
    }


    /**
     * With isLoadMore false the list is rebuilt from this page alone; with true the page is
     * appended and the ad cycle carries on from the entries after the last placeholder.
     */
    fun updateList(listData: ArrayList<VideoItemBean>, isLoadMore: Boolean) {
        // Spacing unit: one ad after the first count items, then one every count * 2 items.
        val count: Int = if (AppConfig.isThreeColumn()) {
            3
        } else {
            2
        }
        if (!isLoadMore) {
            listAdData.clear()
            val isShowAd = AdHelper.isAdEnabled()
            var adPosition = count
            listData.forEachIndexed { index, item ->

                if (isShowAd) {
                    // adPosition starts at count. With two columns a placeholder goes in at 4 and
                    // 8, giving items 0 and 1, ad, items 2 to 5, ad. With three columns it goes in
                    // at 6 and 12, giving items 0 to 2, ad, items 3 to 8, ad.
                    if (adPosition % (count * 2) == 0) {
                        listAdData.add(AdPlaceholder())
                    }
                    adPosition++
                }
                // position here is the index within this page, not counting placeholders.
                item.position = index
                listAdData.add(item)
            }

        } else {

            // An empty page leaves the list as it is and skips the notify call below.
            if (listData.size == 0) {
                return
            }

            val isShowAd = AdHelper.isAdEnabled()
            if (isShowAd) {
                // Stays 0 when no placeholder exists, so adPosition then starts from size - 1.
                var last_ad = 0
                listAdData.forEachIndexed { index, item ->
                    if (item is AdPlaceholder) {
                        last_ad = index
                    }
                }
                // This counts the entries after the last placeholder, e.g. size 10 with the last one
                // at 3 gives 6, so the cycle of the first page goes on in every column count.
                var adPosition = listAdData.size - (last_ad + 1)
                listData.forEachIndexed { index, item ->
                    if (adPosition % (count * 2) == 0) {
                        listAdData.add(AdPlaceholder())
                    }
                    adPosition++
                    item.position = index
                    // Each bean's position in this branch is its index within the new page alone.
                    listAdData.add(item)
                }
            } else {

                // Positions continue from the current size, read before addAll, so with no
                // placeholders they equal the adapter positions.
                listData.forEachIndexed { index, item ->
                    item.position = listAdData.size + index
                }

                listAdData.addAll(listData)

            }

        }

        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it are not shown until a
     * notify call.
     */
    fun getListAdData(): ArrayList<Any> {

        return listAdData

    }


    override fun getItemCount(): Int {

        return listAdData.size
    }

    fun getItem(position: Int): Any {

        return listAdData[position]
    }


    /**
     * 1 marks an ad slot and 2 a content item; onCreateViewHolder relies on exactly these two
     * values.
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


                // The options are set as defaults on the request manager for this view; the cover
                // URL then loads with the loading image as placeholder and on error, fading in.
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

                // The click reports the adapter position from bind time, which counts
                // placeholders.
                holder.itemView.click {
                    onItemClickListener?.onItemClick(holder.itemView, bean, position)
                }
            } else {
                // A non-bean entry in a content row shows the empty image and drops any listener
                // left from a recycled row.
                holder.coverImage.setImageResource(R.mipmap.ic_null_data)
                holder.itemView.setOnClickListener(null)
            }

        } else if (holder is AdViewHolder) {


            // The container is handed over on every bind of this row, including rebinds of
            // recycled holders.
            adManager.showFeedAd(holder.adContainer)

        }
    }

    /**
     * Marker with no data; only its type is checked.
     */
    private class AdPlaceholder

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverImage: ImageView = itemView.findViewById(R.id.item_wallpaper_video)
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adContainer: FrameLayout = itemView.findViewById(R.id.item_wallpaper_ad)
    }
}
