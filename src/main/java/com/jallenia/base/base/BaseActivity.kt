/*
 * Base activity that sets its content through data binding, optionally subscribes to the default
 * EventBus, then runs the subclass setup hooks. mDataBinding is assigned before initView and
 * initDataObserver, so both may use it.
 */
package com.jallenia.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mDataBinding: DB

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    /**
     * 是否注册 EventBus
     */
    open fun regEvent(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        if (regEvent()) EventBus.getDefault().register(this)
        initView()
        initDataObserver()
    }

    override fun onDestroy() {
        // regEvent is asked again here, so it must answer as it did in onCreate.
        if (regEvent()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
