/*
 * Zip code lookup on the shared screen, reading zip_code.txt and showing the second field of the
 * matched row; the launcher passes the layout and back button extras.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent

/**
 * 邮编查询：按地名查询
 */
class ZipCodeActivity : LookupActivity() {
    override val dataFile = "zip_code.txt"
    override val notFound = "未找到该地区的邮编"

    override fun describe(row: List<String>) = "${row[0]}的邮编：${row[1]}"

    companion object {
        fun startActivity(context: Context, layoutId: Int, showBack: Boolean) {
            context.startActivity(Intent(context, ZipCodeActivity::class.java)
                .putExtra("layoutId", layoutId).putExtra("showBack", showBack))
        }
    }
}
