package com.jallenia.sign_utils.databinding

import android.view.LayoutInflater
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.jallenia.sign_utils.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityRedPacketBindingTest {

    @Test
    fun inflateBindsTheLayoutViews() {
        val binding = ActivityRedPacketBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        val root = binding.root
        assertSame(root.findViewById(R.id.iv_open), binding.ivOpen)
        assertSame(root.findViewById(R.id.ll_7_day), binding.ll7Day)
        assertSame(root.findViewById(R.id.status_3), binding.status3)
        assertSame(root.findViewById(R.id.bl), binding.bl)
        assertSame(root.findViewById(R.id.iv_back), binding.ivBack)
        assertTrue(binding.ivDeposit is TextView)
        assertSame(root.findViewById(R.id.iv_deposit), binding.ivDeposit)
    }
}
