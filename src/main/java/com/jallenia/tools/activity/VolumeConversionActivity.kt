/*
 * Volume converter that wires four fields to UnitFields with liters as the base unit; the layout
 * id comes from the intent, with a default layout as fallback.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cssf.prettywallpaper.R

/**
 * 体积换算：升、毫升、立方米、美制加仑
 */
class VolumeConversionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(intent.getIntExtra("layoutId", R.layout.activity_volume_conversion))
        // Example: 2 gallons gives 7.570823568 liters, shown as 7570.823568 milliliters and
        // 0.007570823568 cubic meters.
        UnitFields(listOf(
            Triple(findViewById(R.id.et_liter), { l: Double -> l }, { l: Double -> l }),
            Triple(findViewById(R.id.et_milliliter), { ml: Double -> ml / 1000 }, { l: Double -> l * 1000 }),
            Triple(findViewById(R.id.et_cubic_meter), { m3: Double -> m3 * 1000 }, { l: Double -> l / 1000 }),
            Triple(findViewById(R.id.et_gallon), { gal: Double -> gal * GALLON }, { l: Double -> l / GALLON })
        ))
    }

    companion object {
        /**
         * Liters in one US gallon, used in both directions by the gallon field.
         */
        private const val GALLON = 3.785411784

        fun startActivity(context: Context, layoutId: Int) {
            context.startActivity(Intent(context, VolumeConversionActivity::class.java).putExtra("layoutId", layoutId))
        }
    }
}
