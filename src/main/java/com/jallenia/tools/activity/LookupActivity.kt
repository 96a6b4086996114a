/*
 * Shared place lookup screen: the caller supplies the layout and the back button visibility as
 * intent extras, and a subclass names the asset file, the not-found text and how a matching row is
 * shown. Each tap on the query button rereads the whole asset and splits every line on '|'.
 */
package com.jallenia.tools.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cssf.prettywallpaper.R

/**
 * 按地名查询 assets 中的数据文件（每行：地名|值…），布局由调用方给出
 */
abstract class LookupActivity : AppCompatActivity() {
    abstract val dataFile: String
    abstract val notFound: String

    abstract fun describe(row: List<String>): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(intent.getIntExtra("layoutId", 0))
        val back = findViewById<View>(R.id.iv_back)
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.setOnClickListener { finish() }
        findViewById<View>(R.id.btn_query).setOnClickListener {
            findViewById<TextView>(R.id.tv_result).text = lookup(findViewById<EditText>(R.id.et_query).text.toString())
        }
    }

    /** 先找同名的地区，再找名称包含输入的地区 */
    fun lookup(place: String): String {
        val name = place.trim()
        val rows = assets.open(dataFile).bufferedReader().readLines().map { it.split("|") }
        // The isNotEmpty check keeps a blank query from matching the first row through contains.
        val row = rows.firstOrNull { it[0] == name } ?: rows.firstOrNull { name.isNotEmpty() && it[0].contains(name) }
        return row?.let(::describe) ?: notFound
    }
}
