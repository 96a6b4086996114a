/*
 * Shows the user center: a header whose avatar, nickname, signature and click targets depend on
 * the login type from UserManager and on AppFlavor, plus a list of entries that open other
 * screens. updateUserInfo rebuilds the header and sets every entry listener; it runs from
 * lazyLoadData and again on each LoginEvent. initView creates mainHandler, whose callback queries
 * the collect, download and history counts into their text views. onResume and onLoginEvent drop
 * any pending message 1 and post a new one after 500 ms, so a burst of resumes or logins leads to
 * one refresh.
 */
package com.jallenia.wallpaper.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cssf.prettywallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.tools.activity.TodayGasPriceLibActivity
import com.jallenia.tools.activity.VolumeConversionActivity
import com.jallenia.tools.activity.ZipCodeActivity
import com.jallenia.wallpaper.databinding.FragmentUserBinding
import com.jallenia.wallpaper.event.LoginEvent
import com.jallenia.wallpaper.ui.activity.EncouragementActivity
import com.jallenia.wallpaper.ui.activity.LoginActivity
import com.jallenia.wallpaper.ui.activity.MyTypeActivity
import com.jallenia.wallpaper.ui.activity.SettingsActivity
import com.jallenia.wallpaper.ui.activity.UnitConvertActivity
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppFlavor
import unnamed.CollectUtils
import unnamed.DateUtils
import unnamed.DownloadUtils
import unnamed.HistoryUtils
import unnamed.UserManager
import unnamed.ViewHelper
import unnamed.click
import unnamed.SpUtil
import org.greenrobot.eventbus.Subscribe

/**
 * 用户中心
 */
class UserFragment : BaseLazyFragment<BaseViewModel<*>, FragmentUserBinding>() {
    /**
     * Null until initView runs, so the ?. calls in onResume and onLoginEvent do nothing before the
     * view is set up.
     */
    private var mainHandler: Handler? = null
    private var hasVisitedVolumeType = false
    private var needsRefresh        = false

    /**
     * 由参数 TYPE_KEY 传入的类型
     */
    private var userType     = -1

    /**
     * Created on first access from the host activity, so it must not be read before the fragment
     * is attached; its first use is in initView, where load is given flContainer.
     */
    private val bannerAd by lazy {
        ViewHelper.getInstance().with(requireActivity())
    }

    /**
     * Every key starts at 0; only the download and history entries are written, from the
     * mainHandler callbacks, and the rest keep 0.
     */
    private val counterMap = hashMapOf(
        "like" to 0,
        "collect" to 0,
        "download" to 0,
        "history" to 0,
        "myVideo" to 0,
        "myImage" to 0,
        "myHead" to 0,
        "myGroupImage" to 0
    )

    companion object Factory {
        // Stores type under TYPE_KEY, the same key initView reads back with -1 as the default when
        // it is absent.
        fun create(type: Int): UserFragment = UserFragment().apply {
            arguments = Bundle().apply {
                putInt("TYPE_KEY", type)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_user

    override fun initView() {
        // The null check guards requireArguments, which throws when no arguments were set, as with
        // an instance built without create.
        if (arguments != null) userType = requireArguments().getInt("TYPE_KEY", -1)

        bannerAd.load(mDataBinding.flContainer)

        // 刷新收藏、下载和历史数量
        mainHandler = Handler(requireContext().mainLooper) { _ ->
            CollectUtils.getCollectCount { bean ->
                mDataBinding.tvCollectCount.text = (bean?.collectNum ?: 0).toString()
            }
            // Unlike the collect count above, which shows 0 when the bean or its collectNum is
            // null and is not stored, the download and history counts are also written into
            // counterMap.
            DownloadUtils.queryCount { downloadNum ->
                counterMap["download"] = downloadNum
                mDataBinding.tvDownloadCount.text = downloadNum.toString()
            }
            HistoryUtils.queryCount { viewNum ->
                counterMap["history"] = viewNum
                mDataBinding.tvHistoryCount.text = viewNum.toString()
            }
            // Returning false means the message is not marked handled, so Handler.handleMessage
            // also runs; the callback ignores the message's what, so any message triggers a full
            // refresh.
            false
        }
    }

    override fun lazyLoadData() {
        // onLoginEvent makes the same call, so the header is rebuilt both here and whenever the
        // login state changes.
        updateUserInfo()
    }

    /**
     * 更新用户信息
     */
    @SuppressLint("SetTextI18n")
    private fun updateUserInfo() {
        // Only login types 0, 1 and 2 change the header; any other value leaves it as it was, but
        // the entry listeners below are still set.
        when (UserManager.getInstance().getLoginType()) {
            0 -> {
                // 未登录
                mDataBinding.ivAvatar.setImageResource(R.mipmap.ic_user_not_login)
                mDataBinding.tvSignature.text = "写一个性签名来代表你吧…"
                mDataBinding.tvNickname.text = "点击登录"

                // The primary and secondary flavors open login from the avatar only, and every
                // other flavor opens it from the whole user layout.
                if (AppFlavor.isPrimary()) {
                    mDataBinding.ivAvatar.setOnClickListener { navigateToLoginFromAvatar(it) }
                } else if (AppFlavor.isSecondary()) {
                    mDataBinding.ivAvatar.setOnClickListener { navigateToLoginFromName(it) }
                } else {
                    mDataBinding.layoutUser.setOnClickListener { navigateToLoginFromHead(it) }

                }
            }

            1 -> {
                // 游客
                val userInfo = UserManager.getInstance().getUserInfo()
                // -1L marks that no first-use date is stored; the stored value must be a Long for
                // this cast to succeed.
                val useDate  = SpUtil.get("USER_DATE_KEY", -1L) as Long

                if (AppFlavor.isPrimary()) {
                    mDataBinding.ivAvatar.setOnClickListener { navigateToLoginFromPhoto(it) }
                } else if (AppFlavor.isSecondary()) {
                    mDataBinding.ivAvatar.setOnClickListener { navigateToLoginFromBox(it) }
                } else {
                    mDataBinding.layoutUser.setOnClickListener { navigateToLoginFromSlot(it) }
                }

                // On a failed load the avatar shows ic_user_not_login; circleCrop makes it round,
                // and DiskCacheStrategy.ALL caches both the source and the transformed image on
                // disk.
                Glide.with(mDataBinding.ivAvatar)
                    .applyDefaultRequestOptions(RequestOptions().error(R.mipmap.ic_user_not_login).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop())
                    .load(userInfo?.headimgurl)
                    .into(mDataBinding.ivAvatar)

                // The day count is 1 + daysBetween(now, useDate), or 1 when no date is stored; for
                // example, a daysBetween result of 0 shows 1 day and a result of 6 shows 7.
                mDataBinding.tvSignature.text = "${getString(com.qq.e.R.string.app_name)}已陪伴您${if (useDate != -1L) 1 + DateUtils.daysBetween(System.currentTimeMillis(), useDate) else 1}天"
                mDataBinding.tvNickname.text = "游客"
            }

            2 -> {
                // 已登录
                val userInfo = UserManager.getInstance().getUserInfo()
                // When userInfo is null, the signature and nickname keep whatever text they
                // already had, while the avatar load below still runs with a null URL.
                if (userInfo != null) {
                    // A blank descr falls back to the same days-accompanied text that the guest
                    // case uses.
                    if (!TextUtils.isEmpty(userInfo.descr)) {
                        mDataBinding.tvSignature.text = userInfo.descr.trim()
                    } else {
                        val useDate = SpUtil.get("USER_DATE_KEY", -1L) as Long

                        mDataBinding.tvSignature.text = "${getString(com.qq.e.R.string.app_name)}已陪伴您${if (useDate != -1L) 1 + DateUtils.daysBetween(System.currentTimeMillis(), useDate) else 1}天"
                    }

                    if (!TextUtils.isEmpty(userInfo.nickname)) {
                        mDataBinding.tvNickname.text = userInfo.nickname.trim()
                    } else {
                        mDataBinding.tvNickname.text = "微信用户-_-"
                    }
                }

                // Replacing the listeners with no-ops stops an avatar or user-area login handler set
                // while logged out or as a guest from still firing.
                mDataBinding.ivAvatar.setOnClickListener { doNothing(it) }
                mDataBinding.layoutUser.setOnClickListener { doNothing(it) }

                Glide.with(mDataBinding.ivAvatar)
                    .applyDefaultRequestOptions(RequestOptions().error(R.mipmap.ic_user_not_login).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop())
                    .load(userInfo?.headimgurl)
                    .into(mDataBinding.ivAvatar)
            }
        }

        // setOnClickListener replaces any earlier listener, so running updateUserInfo again on
        // each login event rebinds these entries without stacking handlers.
        mDataBinding.itemMyImage.setOnClickListener { openMyImages(it) }
        mDataBinding.itemMyHead.setOnClickListener { openMyHeads(it) }
        mDataBinding.itemMyHeadImage.setOnClickListener { openMyHeadImages(it) }
        mDataBinding.itemMyGroupImage.setOnClickListener { openMyGroupImages(it) }
        // Each MyTypeActivity entry passes its own code: collect 1, download 2, history 3, video
        // 4, images 5, heads 6, head images 7 and group images 8.
        mDataBinding.itemCollect.setOnClickListener { openCollect(it) }
        mDataBinding.itemDownload.setOnClickListener { openDownload(it) }
        mDataBinding.itemHistory.setOnClickListener { openHistory(it) }
        mDataBinding.itemMyVideo.setOnClickListener { openMyVideos(it) }
        mDataBinding.itemSettings.setOnClickListener { openSettings(it) }
        mDataBinding.itemGasPrice.setOnClickListener { openTodayGasPrice(it) }
        mDataBinding.itemZipCode.setOnClickListener { openZipCode(it) }
        // These three entries are looked up by id from the root view instead of through the
        // binding, and they use the click extension rather than setOnClickListener.
        mDataBinding.root.findViewById<View>(R.id.tv_user_volume).click {
            VolumeConversionActivity.startActivity(requireContext(), R.layout.activity_volume_conversion)
        }
        mDataBinding.root.findViewById<View>(R.id.tv_user_temperature).click {
            requireActivity().startActivity(Intent(context, UnitConvertActivity::class.java).apply {
                // UnitConvertActivity is started with the "type" extra set to the
                // temperature-conversion label.
                putExtra("type", "温度转换")
            })
        }
        mDataBinding.root.findViewById<View>(R.id.tv_user_encouragement).click {
            EncouragementActivity.start(requireContext())
        }
    }

    // --- 点击跳转逻辑部分 ---

    private fun navigateToLoginFromName(view: View) {
        // Every navigateToLogin method starts LoginActivity in the same way; they differ only in
        // which flavor and login type attach them.
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    private fun doNothing(view: View) {
        // 已登录时点击头像不做处理
    }

    private fun navigateToLoginFromHead(view: View) {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    private fun navigateToLoginFromPhoto(view: View) {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    private fun navigateToLoginFromBox(view: View) {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    private fun navigateToLoginFromSlot(view: View) {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    private fun navigateToLoginFromAvatar(view: View) {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    private fun openMyImages(view: View) {
        hasVisitedVolumeType = true
        // The cast requires the host activity to be an AppCompatActivity, or a ClassCastException
        // is thrown.
        MyTypeActivity.start(requireActivity() as AppCompatActivity, 5)
    }

    private fun openMyHeads(view: View) {
        needsRefresh = true
        MyTypeActivity.start(requireActivity() as AppCompatActivity, 6)
    }

    private fun openMyHeadImages(view: View) {
        needsRefresh = true
        MyTypeActivity.start(requireActivity() as AppCompatActivity, 7)
    }

    private fun openMyGroupImages(view: View) {
        needsRefresh = true
        MyTypeActivity.start(requireActivity() as AppCompatActivity, 8)
    }

    private fun openCollect(view: View) {
        MyTypeActivity.start(requireActivity() as AppCompatActivity, 1)
    }

    private fun openDownload(view: View) {
        MyTypeActivity.start(requireActivity() as AppCompatActivity, 2)
    }

    private fun openHistory(view: View) {
        MyTypeActivity.start(requireActivity() as AppCompatActivity, 3)
    }

    private fun openMyVideos(view: View) {
        MyTypeActivity.start(requireActivity() as AppCompatActivity, 4)
    }

    private fun openSettings(view: View) {
        startActivity(Intent(requireContext(), SettingsActivity::class.java))
    }

    private fun openTodayGasPrice(view: View) {
        TodayGasPriceLibActivity.startActivity(requireContext(), false, true, R.layout.activity_today_gas_price_themewallpaper)
    }

    private fun openZipCode(view: View) {
        ZipCodeActivity.startActivity(requireContext(), R.layout.activity_zip_code_themewallpaper, true)
    }

    // --- 生命周期 ---

    override fun onResume() {
        super.onResume()
        // Removing message 1 before posting it keeps at most one refresh pending; without it, each
        // resume would queue another round of count queries.
        mainHandler?.removeMessages(1)
        mainHandler?.sendEmptyMessageDelayed(1, 500L)
    }

    override fun initDataObserver() {}

    override fun regEvent(): Boolean = true

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which updateUserInfo needs because it
     * writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        updateUserInfo()
        // The header is rebound at once, while the counts follow through mainHandler after the
        // same 500 ms delay used in onResume.
        mainHandler?.removeMessages(1)
        mainHandler?.sendEmptyMessageDelayed(1, 500L)
    }
}
