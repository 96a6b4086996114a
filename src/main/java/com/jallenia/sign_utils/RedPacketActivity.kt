/*
 * Runs a seven-day red packet check-in. Signed days are stored under sign_days as a
 * comma-separated list of local day numbers, and the first entry starts the round. Each tap on the
 * open button appends today if it is absent, sets isOneSign_KEY and redraws the seven slots. A
 * SignBack event is posted only when the activity is finishing.
 */
package com.jallenia.sign_utils

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.sign_utils.bean.SignBack
import com.jallenia.sign_utils.databinding.ActivityRedPacketBinding
import org.greenrobot.eventbus.EventBus
import unnamed.SpUtil
import unnamed.ToastUtil
import java.util.TimeZone

/**
 * 红包签到：七天一轮，每天打开一次红包签到；关闭时（无论怎样离开）发出 SignBack
 */
class RedPacketActivity : AppCompatActivity() {
    lateinit var binding: ActivityRedPacketBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedPacketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivOpen.setOnClickListener { sign() }
        show()
    }

    /** 本轮已签到的日期；第一天起满七天后开始新的一轮 */
    private fun signedDays(): List<Long> {
        val days = (SpUtil.get("sign_days", "") as String).split(",").filter { it.isNotEmpty() }.map { it.toLong() }
        // Example: stored 100,101,103 with today 107 gives 107 - 100 = 7, so the round has ended
        // and an empty list begins a new one; on day 106 the list is kept.
        return if (days.isNotEmpty() && today() - days[0] >= 7) emptyList() else days
    }

    private fun sign() {
        val days = signedDays()
        if (today() in days) return ToastUtil.show("今天已经签到过了")
        SpUtil.put("sign_days", (days + today()).joinToString(","))
        SpUtil.put("isOneSign_KEY", true)
        show()
    }

    private fun show() {
        val days = signedDays()
        val start = days.firstOrNull() ?: today()
        val packets = binding.run { listOf(packet1, packet2, packet3, packet4, packet5, packet6, packet7) }
        val statuses = binding.run { listOf(status1, status2, status3, status4, status5, status6, status7) }
        for (n in 0 until 7) {
            // Slot n stands for day start + n, so a missed day stays closed while later slots can
            // still open.
            val signed = start + n in days
            packets[n].setImageResource(if (signed) R.mipmap.ic_packet_open else R.mipmap.ic_packet_closed)
            statuses[n].text = if (signed) "已签" else "第${n + 1}天"
        }
        binding.tvTimes.text = "本轮已签到${days.size}天"
    }

    override fun onDestroy() {
        if (isFinishing) EventBus.getDefault().post(SignBack())
        super.onDestroy()
    }

    companion object {
        /** 本地日期的天数 */
        fun today(): Long {
            val now = System.currentTimeMillis()
            // Adding the zone offset before dividing puts day boundaries at local midnight.
            return (now + TimeZone.getDefault().getOffset(now)) / 86_400_000L
        }

        /** isOneSign_KEY 表示今天已签：最后签到的一天不是今天时改回 false */
        fun checkSignedToday() {
            if ((SpUtil.get("sign_days", "") as String).substringAfterLast(",") != today().toString()) {
                SpUtil.put("isOneSign_KEY", false)
            }
        }
    }
}
