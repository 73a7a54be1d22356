/*
 * Hosts the live TV screen: a bottom navigation bar, a banner ad and an ExoPlayer that streams an
 * HLS playlist chosen by the device's time zone. Lifecycle callbacks create the player through
 * initializePlayer and tear it down through releasePlayer, which first copies the position, window
 * index and play flag into fields. Those fields go into the saved-state bundle and are read back
 * in onCreate.
 */
package com.zennorel.awesometv.smahi1

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.zennorel.ritesh.awesometv.R
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.util.TimeZone

class MainActivity : AppCompatActivity() {
    private var mTextMessage: TextView? = null
    private var mToolbar: Toolbar? = null
    private var mediaRouteMenuItem: MenuItem? = null
    private var mAdView: AdView? = null

    /**
     * Each tab except TV stops the player and starts its screen as a new activity; the TV tab only
     * sets the message text.
     */
    private val mOnNavigationItemSelectedListener = object : BottomNavigationView.OnNavigationItemSelectedListener
    {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.navigation_more -> {

                    player!!.stop()
                    val intent = Intent(this@MainActivity, More::class.java)
                    startActivity(intent)
                }
                R.id.navigation_tv -> {
                    mTextMessage!!.setText(R.string.title_tv)
                }
                R.id.navigation_news -> {
                    player!!.stop()
                    val intent = Intent(this@MainActivity, News::class.java)
                    startActivity(intent)
                }
                R.id.navigation_shows -> {
                    player!!.stop()
                    val intent = Intent(this@MainActivity, Shows::class.java)
                    startActivity(intent)
                }
                R.id.navigation_social -> {
                    player!!.stop()
                    val intent = Intent(this@MainActivity, Social::class.java)
                    startActivity(intent)
                }
            }
            return false
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID")

        mAdView = findViewById(R.id.adView)

        val adRequest = AdRequest.Builder().build()
        mAdView!!.loadAd(adRequest)

        mTextMessage = findViewById(com.google.android.material.R.id.message)
        val navView: BottomNavigationView = findViewById(R.id.navigation)
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)


        // Restore playback state
        if (savedInstanceState != null) {
            playbackPosition = savedInstanceState.getLong(PLAYBACK_POSITION, 0L)
            currentWindow = savedInstanceState.getInt(CURRENT_WINDOW_INDEX, 0)
            autoPlay = savedInstanceState.getBoolean(AUTOPLAY, false)
        }
    }


    var player: SimpleExoPlayer? = null

    private fun setupCastListener() {

    }
    /**
     * Builds a player with adaptive track selection, attaches it to the video view and prepares it
     * with an HLS source. It then seeks to the stored window and position and starts playback. The
     * lifecycle methods below pair each call with a releasePlayer call in the opposite callback.
     */
    internal fun initializePlayer() {

        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

        //Creating the player
        player = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build()
        val playerView = findViewById<PlayerView>(R.id.video_view)
        playerView.player = player

        val userAgent = Util.getUserAgent(this, packageName)
        val dataSourceFactory = DefaultDataSourceFactory(this, userAgent)

        var streamUrl = ""


        // Pick the stream by the device's time zone
        if(TimeZone.getDefault().id.indexOf("America") != -1)
        {
            streamUrl = "https://streams.example/schedule/stream1/playlist.m3u8"
        }else
        {
            streamUrl = "https://streams.example/schedule/stream5/playlist.m3u8"
        }

        System.out.println("Time Zone" + TimeZone.getDefault().id)

        val uri = Uri.parse(streamUrl)
        println(streamUrl)
        val mediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        player!!.prepare(mediaSource)
        // On a first start this seeks to window 0, position 0; after releasePlayer or a restored
        // bundle it seeks to the saved point.
        player!!.seekTo(currentWindow, playbackPosition)
        System.out.println("calling playuer")
        player!!.playWhenReady = true

    }
    /**
     * On API levels above 23 the player lives from onStart to onStop; at 23 and below it lives
     * from onResume to onPause.
     */
    public override fun onStart() {
        super.onStart()

        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    public override fun onResume() {
        super.onResume()
        // On levels above 23, onStart has already built the player, so this runs only if none
        // exists.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
        }
    }

    public override fun onPause() {
        super.onPause()

        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    public override fun onStop() {
        super.onStop()

        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    /**
     * Copies position, window and play flag before release, because the released player can no
     * longer report them. Setting player to null marks it released for onResume and
     * onSaveInstanceState.
     */
    private fun releasePlayer() {
        if (player != null) {
            playbackPosition = player!!.currentPosition
            currentWindow = player!!.currentWindowIndex
            autoPlay = player!!.playWhenReady
            player!!.release()
            player = null
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The fields are current only after releasePlayer has run, which is when player is null;
        // while a player is live, nothing is written.
        if(player == null) {
            outState.putLong(PLAYBACK_POSITION, playbackPosition)
            outState.putInt(CURRENT_WINDOW_INDEX, currentWindow)
            outState.putBoolean(AUTOPLAY, autoPlay)
        }
    }

    companion object {

        /**
         * Keys shared by onSaveInstanceState and the restore step in onCreate.
         */
        val PLAYBACK_POSITION = "playback_position"
        val CURRENT_WINDOW_INDEX = "current_window_index"
        val AUTOPLAY = "autoplay"
    }
    private var playbackPosition = 0L
    private var currentWindow = 0
    private var autoPlay = false
}
