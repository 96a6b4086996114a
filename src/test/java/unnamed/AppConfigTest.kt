package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Outside Robolectric, so AppConfig is first loaded here, after the setting is made. */
class AppConfigTest {

    @Test
    fun flavorComesFromTheAppFlavorSetting() {
        System.setProperty("app.flavor", "selected")
        try {
            assertEquals("selected", AppConfig.flavor)
            assertTrue(AppStyle.hasTopSearchButtons())
        } finally {
            System.clearProperty("app.flavor")
        }
    }
}
