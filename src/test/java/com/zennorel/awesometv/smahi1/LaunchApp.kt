/*
 * Finds the package's launcher activity, runs it through a full Robolectric lifecycle and prints
 * its title, its bottom-bar tabs, the message text, the player state and the banner settings.
 * Nothing is asserted, so the run fails only when a lookup returns null or a view id is missing.
 */
package com.zennorel.awesometv.smahi1

import android.app.Activity
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zennorel.ritesh.awesometv.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's start under Robolectric, its host here: opens the launcher activity as Android's
 * launcher does and prints what the screen shows. Run with `mvn -B -q test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        // The !! on this intent and on its component stops the run at once if the manifest
        // declares no launcher entry.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val name = launch.component!!.className
        // The class is looked up by name at run time, so the run follows whatever activity the
        // manifest names.
        val activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), launch)
            .setup().get()
        println("Started ${activity.title}: $name")
        val bar = activity.findViewById<BottomNavigationView>(R.id.navigation)
        for (i in 0 until bar.menu.size()) {
            val item = bar.menu.getItem(i)
            println("  tab ${item.title}${if (item.isChecked) " (checked)" else ""}")
        }
        println("  message: \"${activity.findViewById<TextView>(R.id.message).text}\"")
        val player = activity.findViewById<PlayerView>(R.id.video_view).player!!
        // Player states are numbered from 1 (idle) to 4 (ended), so slot 0 only pads the array.
        val state = arrayOf("", "idle", "buffering", "ready", "ended")[player.playbackState]
        println("  player: $state, play when ready ${player.playWhenReady}, " +
            "playlist ${player.currentMediaItem?.playbackProperties?.uri}")
        val ad = activity.findViewById<AdView>(R.id.adView)
        println("  ad banner: ${ad.adSize} ${ad.adUnitId}, request loading ${ad.isLoading}")
    }
}
