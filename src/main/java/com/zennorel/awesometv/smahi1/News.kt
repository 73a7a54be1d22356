/*
 * Shows a grid of news image buttons; tapping one opens the matching page in WebViewLoad, with a
 * banner ad and the bottom navigation bar alongside. imageIDs feeds the cells through
 * ImageAdapterGridView and urls supplies the addresses, matched by position, so both arrays must
 * keep the same length and order. The column width is set from the screen width before the adapter
 * is attached.
 */
package com.zennorel.awesometv.smahi1

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.GridView

import androidx.appcompat.app.AppCompatActivity

import com.zennorel.ritesh.awesometv.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView

class News : AppCompatActivity() {

    private var mAdView: AdView? = null

    private var webView: WebView? = null
    /**
     * Five drawables, one per grid cell, in the same order as the five entries in urls.
     */
    private var imageIDs = arrayOf(
        R.drawable.newsbutton,
        R.drawable.newsandgossipbutton,
        R.drawable.reviewsbutton,
        R.drawable.worldnewsbutton,
        R.drawable.upcomingmoviesbutton
    )

    private var urls = arrayOf(
        "https://media-site.example/latest/", "https://media-site.example/news/",
        "https://media-site.example/reviews/",
        "https://media-site.example/world-news/",
        "https://media-site.example/upcomingmovies/"
    )

    private val mOnNavigationItemSelectedListener = object : BottomNavigationView.OnNavigationItemSelectedListener
    {
        // Tapping the News tab itself matches no branch and does nothing. Each other tab starts a
        // new instance of its activity.
        override fun onNavigationItemSelected(item: MenuItem): Boolean {

            System.out.println("Hello")
            when (item.itemId) {

                R.id.navigation_more -> {

                    val intent = Intent(this@News, More::class.java)
                    startActivity(intent)
                }
                R.id.navigation_shows -> {

                    val intent = Intent(this@News, Shows::class.java)
                    startActivity(intent)
                }
                R.id.navigation_social -> {

                    val intent = Intent(this@News, Social::class.java)
                    startActivity(intent)
                }
                R.id.navigation_tv -> {

                    val intent = Intent(this@News, MainActivity::class.java)
                    startActivity(intent)
                }
            }
            return false
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID")

        mAdView = findViewById(R.id.adView)

        val adRequest = AdRequest.Builder().build()
        mAdView!!.loadAd(adRequest)

        val navView: BottomNavigationView = findViewById(R.id.navigation1)
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // The listener returns false, so this line is what highlights the News tab when the screen
        // opens.
        navView.menu.findItem(R.id.navigation_news).isChecked = true


        val gridView = findViewById<GridView>(R.id.gridview_android_example)
        // Set width of GridView cell to roughly half of screen width.
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        // Each column gets 110/240 of the screen width; on a 1080-pixel screen, 1080*110/240 = 495
        // pixels. The adapter sizes each image cell separately, to half the screen width.
        gridView.columnWidth = displaymetrics.widthPixels * 110 / 240

        // Instance of ImageAdapter Class
        gridView.adapter = ImageAdapterGridView(this, imageIDs)
        gridView.onItemClickListener = object : AdapterView.OnItemClickListener {

            // The cell position indexes urls, so position 0 opens the first address; the address
            // reaches WebViewLoad under the extra key loadURL.
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                val loadURL = urls[position]
                val i = Intent(this@News, WebViewLoad::class.java)
                i.putExtra("loadURL", loadURL)
                startActivity(i)
            }
        }
    }

    /**
     * Loading the link in the same view and returning true keeps followed links inside this
     * WebView instead of handing them to another app.
     */
    private inner class CustomWebViewClient : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                System.out.println("redirect")
                view.loadUrl(url)
                return true
            }

    }
}
