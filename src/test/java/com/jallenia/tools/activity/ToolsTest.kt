/*
 * Drives the tool screens under Robolectric and checks the text each screen shows after input. It
 * covers temperature conversion across Celsius, Fahrenheit and Kelvin fields and volume conversion
 * from liters and milliliters. It also covers the gas price and zip code lookups, including places
 * that are not found.
 */
package com.jallenia.tools.activity

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.cssf.prettywallpaper.R
import com.jallenia.wallpaper.ui.activity.UnitConvertActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    @Test
    fun temperatureConvertsAndLeavesEmptyInputAlone() {
        val fields = Robolectric.buildActivity(UnitConvertActivity::class.java,
            Intent().putExtra("type", "温度转换")).setup().get().fields
        // Typing 100 in the Celsius field fills the others: 100×9/5+32 = 212 and 100+273.15 =
        // 373.15.
        fields[0].setText("100")
        assertEquals("212", fields[1].text.toString())
        assertEquals("373.15", fields[2].text.toString())
        // Typing 0 in the Kelvin field gives 0−273.15 = −273.15 Celsius and −273.15×9/5+32 =
        // −459.67 Fahrenheit.
        fields[2].setText("0")
        assertEquals("-273.15", fields[0].text.toString())
        assertEquals("-459.67", fields[1].text.toString())
        // Clearing a field leaves the other fields unchanged.
        fields[1].setText("")
        assertEquals("-273.15", fields[0].text.toString())
    }

    @Test
    fun volumeConverts() {
        val activity = Robolectric.buildActivity(VolumeConversionActivity::class.java,
            Intent().putExtra("layoutId", R.layout.activity_volume_conversion)).setup().get()
        // 2 liters becomes 2×1000 = 2000 ml and 2÷1000 = 0.002 m³. It is also about 0.5283
        // gallons, at roughly 3.785 liters per gallon.
        activity.findViewById<EditText>(R.id.et_liter).setText("2")
        assertEquals("2000", activity.findViewById<EditText>(R.id.et_milliliter).text.toString())
        assertEquals("0.002", activity.findViewById<EditText>(R.id.et_cubic_meter).text.toString())
        assertEquals("0.5283441047", activity.findViewById<EditText>(R.id.et_gallon).text.toString())
        // Editing milliliters updates the rest: 1 ml is 0.000001 m³.
        activity.findViewById<EditText>(R.id.et_milliliter).setText("1")
        assertEquals("0.000001", activity.findViewById<EditText>(R.id.et_cubic_meter).text.toString())
    }

    /**
     * Opens a lookup screen with the given layout, types the place, presses the query button and
     * returns the result text.
     */
    private fun lookup(activity: Class<out LookupActivity>, layoutId: Int, place: String): String {
        val screen = Robolectric.buildActivity(activity, Intent().putExtra("layoutId", layoutId)).setup().get()
        screen.findViewById<EditText>(R.id.et_query).setText(place)
        screen.findViewById<TextView>(R.id.btn_query).performClick()
        return screen.findViewById<TextView>(R.id.tv_result).text.toString()
    }

    @Test
    fun gasPriceAndZipCodeLookUps() {
        val gas = R.layout.activity_today_gas_price_themewallpaper
        val gasPrice = lookup(TodayGasPriceLibActivity::class.java, gas, "北京")
        assertEquals("北京今日油价（元/升）\n92#汽油 7.68\n95#汽油 8.18\n98#汽油 9.68\n0#柴油 7.37", gasPrice)
        // An unknown place produces a not-found message instead of prices.
        assertEquals("暂无该地区油价", lookup(TodayGasPriceLibActivity::class.java, gas, "火星"))
        val zip = R.layout.activity_zip_code_themewallpaper
        // A name with spaces around it still matches, so the input is trimmed before the lookup.
        assertEquals("杭州的邮编：310000", lookup(ZipCodeActivity::class.java, zip, " 杭州 "))
        assertEquals("未找到该地区的邮编", lookup(ZipCodeActivity::class.java, zip, "火星"))
    }
}
