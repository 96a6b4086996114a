/*
 * Temperature converter: three numeric fields for Celsius, Fahrenheit and Kelvin, each under a
 * label, handed to UnitFields with conversions through Celsius. The title comes from the type
 * extra.
 */
package com.jallenia.wallpaper.ui.activity

import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cssf.prettywallpaper.R
import com.jallenia.tools.activity.UnitFields

/**
 * 单位换算，extra type 为换算种类（温度转换：摄氏、华氏、开尔文）
 */
class UnitConvertActivity : AppCompatActivity() {
    lateinit var fields: List<EditText>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fields = listOf("摄氏度 ℃", "华氏度 ℉", "开尔文 K").map {
            EditText(this).apply {
                hint = it
                // Signed decimal input, so values below zero such as -40 can be typed.
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context, null, 0, R.style.TopButton).apply { text = intent.getStringExtra("type") })
            // 每个框上方写明单位，填了数也看得到
            fields.forEach {
                addView(TextView(context).apply { text = it.hint })
                addView(it)
            }
        })
        // Each Triple holds a field, a conversion from its value into Celsius, and one from
        // Celsius back into it: 212 ℉ gives (212 - 32) * 5 / 9 = 100 ℃, and 100 + 273.15 = 373.15
        // K.
        UnitFields(listOf(
            Triple(fields[0], { c: Double -> c }, { c: Double -> c }),
            Triple(fields[1], { f: Double -> (f - 32) * 5 / 9 }, { c: Double -> c * 9 / 5 + 32 }),
            Triple(fields[2], { k: Double -> k - 273.15 }, { c: Double -> c + 273.15 })
        ))
    }
}
