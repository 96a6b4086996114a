/*
 * Checks that every CommonTabVPEnum constant, written to a Parcel and read back through CREATOR,
 * comes back as the very same instance.
 */
package com.jallenia.wallpaper.ui.activity

import android.os.Parcel
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonTabVPEnumTest {

    @Test
    fun survivesAParcel() {
        for (value in CommonTabVPEnum.values()) {
            val parcel = Parcel.obtain()
            value.writeToParcel(parcel, 0)
            // Rewinds the parcel, because writing leaves the read position at the end.
            parcel.setDataPosition(0)
            assertSame(value, CommonTabVPEnum.CREATOR.createFromParcel(parcel))
            parcel.recycle()
        }
    }
}
