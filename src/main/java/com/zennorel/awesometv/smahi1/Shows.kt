/*
 * Shows a grid of show-category tiles and opens the tapped tile's web page in WebViewLoad, passing
 * the address under the "loadURL" extra. The arrays imageIDs and urls are read in parallel: grid
 * position i shows imageIDs[i] and opens urls[i]. onCreate first sets the layout, then loads a
 * banner ad, then wires the bottom navigation that starts the other top-level screens, and finally
 * sizes and fills the grid.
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

class Shows : AppCompatActivity() {

    private var mAdView: AdView? = null

    private var imageIDs = arrayOf(R.drawable.oneshowsoriginalsbutton, R.drawable.twoshowsbollywoodstoriesbutton, R.drawable.threeshowseventsbutton,R.drawable.fourshowsmusicandartbutton,R.drawable.fiveshowsfashionbutton, R.drawable.sixshowshollywoodbutton,R.drawable.sevenshowsfoodbutton,R.drawable.eightshowsmedicalbutton,R.drawable.nineshowsbusinessbutton,R.drawable.tenshowspromotionsbutton2)
    /**
     * When adding a tile, put its image and its address at the same index, so the two arrays keep
     * the same order and length.
     */
    private var urls = arrayOf("https://tvchannel.example/shows/originals/","https://tvchannel.example/bollywood-stories/","https://tvchannel.example/shows/events/","https://tvchannel.example/shows/musical/","https://tvchannel.example/shows/fashion/","https://tvchannel.example/shows/hollywood/","https://tvchannel.example/shows/food/","https://tvchannel.example/shows/medical/","https://tvchannel.example/shows/business/","https://tvchannel.example/shows/promotions/")

    /**
     * Every tab except Shows starts its activity with a fresh Intent. Every branch ends by
     * returning false, so the tapped tab is not marked as selected. The Shows branch does nothing
     * and falls through to the final return.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_tv -> {
                val intent = Intent(this@Shows, MainActivity::class.java)
                startActivity(intent)
                return@OnNavigationItemSelectedListener false
            }
            R.id.navigation_news -> {
                val intent = Intent(this@Shows, News::class.java)
                startActivity(intent)
                return@OnNavigationItemSelectedListener false
            }
            R.id.navigation_shows -> {
            }
            R.id.navigation_social -> {
                val intent = Intent(this@Shows, Social::class.java)
                startActivity(intent)
                return@OnNavigationItemSelectedListener false
            }
            R.id.navigation_more -> {
                val intent = Intent(this@Shows, More::class.java)
                startActivity(intent)
                return@OnNavigationItemSelectedListener false
            }
        }
        return@OnNavigationItemSelectedListener false
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below. Otherwise they return null
        // and the !! and later calls throw.
        setContentView(R.layout.activity_shows)

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX")
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView!!.loadAd(adRequest)

        val navView = findViewById<BottomNavigationView>(R.id.navigation)
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        val menu = navView.menu
        // Because the listener never returns true, the Shows tab is checked here by hand so it is
        // highlighted when the screen opens.
        val menuItem = menu.findItem(R.id.navigation_shows)
        menuItem.isChecked = true

        val gridview = findViewById<GridView>(R.id.gridview_android_example)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // Multiplying before the integer division keeps precision. On a 1080-pixel-wide screen
        // this gives 1080 * 110 / 240 = 495 pixels, a little under half the width.
        gridview.columnWidth = width * 110 / 240

        gridview.adapter = ImageAdapterGridView(this, imageIDs)
        gridview.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // position is the tapped tile's index in the adapter, so the third tile (position
                // 2) opens the events address.
                val url = urls[position]
                val intent = Intent(this@Shows, WebViewLoad::class.java)
                intent.putExtra("loadURL", url)
                startActivity(intent)
            }
        }
    }

}
