/*
 * Shows a grid of social and contact buttons and opens the tapped button's address in WebViewLoad
 * under the "loadURL" extra. imageIDs and urls pair up by index, so the tile at position i opens
 * urls[i]. onCreate sets the layout, loads a banner ad, wires the bottom navigation that starts
 * the other top-level screens, checks the Social tab, then sizes and fills the grid.
 */
package com.zennorel.awesometv.smahi1

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.AdapterView
import android.widget.GridView

import androidx.appcompat.app.AppCompatActivity

import com.zennorel.ritesh.awesometv.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView

class Social : AppCompatActivity() {

    private var mAdView: AdView? = null

    /**
     * Internal, so other code in the same module can read or replace these arrays. The six images
     * and six addresses must stay in matching order.
     */
    internal var imageIDs = arrayOf(R.drawable.facebookbutton, R.drawable.instagrambutton, R.drawable.twitterbutton,R.drawable.youtubebutton,R.drawable.subscribebutton, R.drawable.contactusbutton)
    internal var urls = arrayOf("https://www.facebook.com/tvchannel", "https://www.instagram.com/tvchannel/","https://twitter.com/tvchannel","https://www.youtube.com/c/tvchannel","https://tvchannel.example/subscribe/","https://tvchannel.example/contact-us/")

    /**
     * Each tab other than Social starts its activity. The Social branch is empty and falls
     * through. Every path returns false, so the tapped tab is not marked as selected.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        println("Hello")
        when (item.itemId) {
            R.id.navigation_tv -> {
                val intent = Intent(this@Social, MainActivity::class.java)
                startActivity(intent)
                return@OnNavigationItemSelectedListener false
            }
            R.id.navigation_news -> {
                val intent = Intent(this@Social, News::class.java)
                startActivity(intent)
                return@OnNavigationItemSelectedListener false
            }
            R.id.navigation_shows -> {
                val intent = Intent(this@Social, Shows::class.java)
                startActivity(intent)
                return@OnNavigationItemSelectedListener false
            }
            R.id.navigation_social -> {
            }
            R.id.navigation_more -> {
                val intent = Intent(this@Social, More::class.java)
                startActivity(intent)
                return@OnNavigationItemSelectedListener false
            }
        }
        return@OnNavigationItemSelectedListener false
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social)

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX")
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView!!.loadAd(adRequest)

        val navView = findViewById<BottomNavigationView>(R.id.navigation)
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        val menu = navView.menu
        // The Social tab is checked here by hand, since the listener never reports a selection.
        val menuItem = menu.findItem(R.id.navigation_social)
        menuItem.isChecked = true

        val gridview = findViewById<GridView>(R.id.gridview_android_example)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // Integer arithmetic, multiplied first: a 720-pixel-wide screen gets 720 * 110 / 240 = 330
        // pixels per column.
        gridview.columnWidth = width * 110 / 240

        gridview.adapter = ImageAdapterGridView(this, imageIDs)
        gridview.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                println("POSITION" + position)

                // The tile index picks the address directly, so position 3 opens the YouTube
                // channel page.
                val url = urls[position]
                val intent = Intent(this@Social, WebViewLoad::class.java)
                intent.putExtra("loadURL", url)
                startActivity(intent)
            }
        }
    }

}
