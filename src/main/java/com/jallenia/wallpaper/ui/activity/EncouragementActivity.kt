/*
 * Shows one sentence from the encouragements string array and a button that advances to the next,
 * wrapping back to the first.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cssf.prettywallpaper.R

/**
 * 每日鼓励：一句鼓励的话，可换下一句
 */
class EncouragementActivity : AppCompatActivity() {
    /**
     * Position in the array; it starts at 0, so the first sentence shows on open.
     */
    private var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sentences = resources.getStringArray(R.array.encouragements)
        val sentence = TextView(this).apply {
            textSize = 20f
            setPadding(48, 200, 48, 48)
            text = sentences[index]
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(sentence)
            addView(Button(context).apply {
                text = "换一句"
                setOnClickListener {
                    // Modulo wraps the index: with 5 sentences, index 4 goes to 0.
                    index = (index + 1) % sentences.size
                    sentence.text = sentences[index]
                }
            })
        })
    }

    companion object {
        /**
         * Opens the screen from any Context with no extras.
         */
        fun start(context: Context) = context.startActivity(Intent(context, EncouragementActivity::class.java))
    }
}
