/*
 * Tests CollectUtils' callback calls against the local server: saves, the count, the is-collected
 * check and lists by type and page, then the values returned when the server is stopped. awaitMain
 * runs each call, waits on the main looper for its callback and returns the callback's argument.
 */
package unnamed

import com.jallenia.base.data.bean.CollectBean
import com.jallenia.base.data.bean.CollectSize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testutil.Backend
import testutil.awaitMain

@RunWith(RobolectricTestRunner::class)
class CollectUtilsTest {

    @Before
    fun startServer() = Backend.start()

    @After
    fun stopServer() = Backend.stop()

    private fun save(type: String, id: String) =
        assertEquals(0, awaitMain<Int> { CollectUtils.saveCollectDb(type, id, it) })

    @Test
    fun collectCountFollowsSaves() {
        save("2", "1")
        save("3", "2")
        assertEquals(2, awaitMain<CollectSize?> { CollectUtils.getCollectCount(it) }!!.collectNum)
    }

    @Test
    fun isCollectTurnsOnAfterSave() {
        // isCollectDb is expected to give 2 before the save and 1 after it; with the server down
        // it gives 0, as the last test shows.
        assertEquals(2, awaitMain<Int> { CollectUtils.isCollectDb("2", "5", it) })
        save("2", "5")
        assertEquals(1, awaitMain<Int> { CollectUtils.isCollectDb("2", "5", it) })
    }

    @Test
    fun collectListsAreByTypeStampedAndPaged() {
        save("1", "2")
        save("2", "3")
        save("2", "7")
        // Of saves of types 1, 2 and 2, page 1 of type 2 lists ids 3 and 7 in save order, each
        // stamped type 2 with a .png cover; page 2 is empty.
        val wallpapers = awaitMain<List<CollectBean>> { CollectUtils.getCollectDb(2, "1", it) }
        assertEquals(listOf("3", "7"), wallpapers.map { it.id })
        assertTrue(wallpapers.all { it.type == 2 && it.coverUrl!!.endsWith(".png") })
        assertEquals(listOf("2"), awaitMain<List<CollectBean>> { CollectUtils.getCollectDb(1, "1", it) }.map { it.id })
        assertEquals(0, awaitMain<List<CollectBean>> { CollectUtils.getCollectDb(2, "2", it) }.size)
    }

    @Test
    fun unknownTypeGivesEmptyListWithoutRequest() {
        // With the server stopped and the log cleared, type 5 must still give an empty list and
        // log no line containing 失败, so no request was tried.
        Backend.stop()
        ShadowLog.clear()
        assertEquals(0, awaitMain<List<CollectBean>> { CollectUtils.getCollectDb(5, "1", it) }.size)
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("失败") })
    }

    @Test
    fun stoppedServerGivesFailureValues() {
        Backend.stop()
        // Server down: the count is null, the list is empty, isCollect gives 0 and save gives 2,
        // the value that the other tests do not treat as success.
        assertNull(awaitMain<CollectSize?> { CollectUtils.getCollectCount(it) })
        assertEquals(0, awaitMain<List<CollectBean>> { CollectUtils.getCollectDb(1, "1", it) }.size)
        assertEquals(0, awaitMain<Int> { CollectUtils.isCollectDb("2", "1", it) })
        assertEquals(2, awaitMain<Int> { CollectUtils.saveCollectDb("2", "1", it) })
    }
}
