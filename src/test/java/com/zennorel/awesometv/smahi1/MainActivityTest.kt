/*
 * Checks MainActivity under Robolectric. The launcher opens it with its four views. The playlist
 * it plays depends on the default time zone. Its playback position survives recreation once the
 * activity has stopped. Its own tab keeps playback going, while every other tab starts its own
 * screen and leaves the player idle. Each test builds a fresh activity, and the tab test shares
 * assertOpensOtherTabs from ScreensTest.kt.
 */
package com.zennorel.awesometv.smahi1

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zennorel.ritesh.awesometv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/** The Live TV tab: launch, the stream picked by time zone, its kept position and its bottom bar. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherOpensLiveTvWithItsViews() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val activity = buildActivity(MainActivity::class.java, launch).setup().get()
        for (id in intArrayOf(R.id.navigation, R.id.message, R.id.video_view, R.id.adView)) {
            assertNotNull(activity.findViewById<View>(id))
        }
    }

    /**
     * The JVM default zone is set before the activity is built, because setup is where the stream
     * is chosen; the zone stays set after the call returns.
     */
    private fun playedPlaylist(zone: String): String {
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        val controller = buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val player = activity.player!!
        assertSame(player, activity.findViewById<PlayerView>(R.id.video_view).player)
        assertTrue(player.playWhenReady)
        val playlist = player.currentMediaItem!!.playbackProperties!!.uri.toString()
        // Pausing and stopping must release the player: the activity's reference becomes null, and
        // the player held here drops back to idle.
        controller.pause().stop()
        assertNull(activity.player)
        assertEquals(Player.STATE_IDLE, player.playbackState)
        return playlist
    }

    @Test
    fun streamFollowsTimeZone() {
        assertEquals("https://streams.example/schedule/stream1/playlist.m3u8", playedPlaylist("America/Chicago"))
        assertEquals("https://streams.example/schedule/stream5/playlist.m3u8", playedPlaylist("Asia/Kolkata"))
    }

    @Test
    fun playbackPositionSurvivesRecreation() {
        val controller = buildActivity(MainActivity::class.java).setup()
        controller.get().player!!.seekTo(0, 5000)
        val whilePlaying = Bundle()
        controller.saveInstanceState(whilePlaying)
        // While the activity is still running, saving state writes no position; the bundle carries
        // one only after pause and stop.
        assertFalse(whilePlaying.containsKey(MainActivity.PLAYBACK_POSITION))

        val state = Bundle()
        // The 5000 ms seek comes back as a Long, and AUTOPLAY is true because playWhenReady was
        // on; setup(state) then has the new player start at the same 5000 ms.
        controller.pause().stop().saveInstanceState(state)
        assertEquals(5000L, state.getLong(MainActivity.PLAYBACK_POSITION))
        assertTrue(state.getBoolean(MainActivity.AUTOPLAY))
        val recreated = buildActivity(MainActivity::class.java).setup(state).get()
        assertEquals(5000L, recreated.player!!.currentPosition)
    }

    @Test
    fun tvTabShowsTitleAndOtherTabsStopThePlayer() {
        val activity = buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.navigation)
        val player = activity.player!!
        bar.findViewById<View>(R.id.navigation_tv).performClick()
        assertEquals(activity.getString(R.string.title_tv), activity.findViewById<TextView>(R.id.message).text)
        // Tapping the already open TV tab prepares playback again, so the player is buffering, and
        // no other activity is started.
        assertEquals(Player.STATE_BUFFERING, player.playbackState)
        assertNull(shadowOf(activity).nextStartedActivity)

        // Every other tab must leave the player idle; prepare() after each tap puts it back, so
        // each following tap starts from a prepared player.
        assertOpensOtherTabs(activity, bar, R.id.navigation_tv) {
            assertEquals(Player.STATE_IDLE, player.playbackState)
            player.prepare()
        }
    }
}
