/*
 * Gas price lookup on the shared screen, reading gas_price.txt. startActivity packs the three
 * extras the screen reads, and the dark font flag is applied to the status bar after the base
 * setup.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar

/**
 * 今日油价：按省份查询
 */
class TodayGasPriceLibActivity : LookupActivity() {
    override val dataFile = "gas_price.txt"
    override val notFound = "暂无该地区油价"

    /**
     * A matching row needs at least five fields: the name, then four prices.
     */
    override fun describe(row: List<String>) =
        "${row[0]}今日油价（元/升）\n92#汽油 ${row[1]}\n95#汽油 ${row[2]}\n98#汽油 ${row[3]}\n0#柴油 ${row[4]}"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(intent.getBooleanExtra("darkFont", false)).init()
    }

    companion object {
        fun startActivity(context: Context, darkFont: Boolean, showBack: Boolean, layoutId: Int) {
            context.startActivity(Intent(context, TodayGasPriceLibActivity::class.java)
                .putExtra("darkFont", darkFont).putExtra("showBack", showBack).putExtra("layoutId", layoutId))
        }
    }
}
