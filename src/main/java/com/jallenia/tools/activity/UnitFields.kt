/*
 * Links input fields so that typing a number in one rewrites all the others, converting through a
 * shared base unit with each field's to-base and from-base functions.
 */
package com.jallenia.tools.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * 互相换算的输入框：每个单位给出换到基准单位、从基准单位换回的函数。
 * 改动一个框时更新其余各框；空的或不是数字的输入不改动其余各框。
 */
class UnitFields(private val units: List<Triple<EditText, (Double) -> Double, (Double) -> Double>>) {
    private var updating = false

    init {
        for ((field, toBase, _) in units) field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val value = s.toString().toDoubleOrNull()
                // The updating flag stops the setText calls below from re-entering these listeners
                // and converting in a loop.
                if (updating || value == null) return
                updating = true
                for ((other, _, fromBase) in units) {
                    // Identity comparison skips the field being typed in, leaving its text and
                    // cursor alone.
                    if (other !== field) other.setText(format(fromBase(toBase(value))))
                }
                updating = false
            }
        })
    }

    /** 10 位有效数字，去掉末尾的 0，小的值也能看到 */
    private fun format(value: Double) =
        BigDecimal(value).round(MathContext(10, RoundingMode.HALF_UP)).stripTrailingZeros().toPlainString()
}
