/*
 * Shows a list of site sections and opens the chosen section's page in WebViewLoad, alongside a
 * banner ad and the bottom navigation bar. moreItems supplies the row labels and moreURL the
 * addresses, matched by index, so both arrays must keep the same length and order. Tapping a tab
 * starts the matching screen's activity.
 */
package com.zennorel.awesometv.smahi1

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.zennorel.ritesh.awesometv.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView

class More : AppCompatActivity() {

    private var mAdView: AdView? = null
    /**
     * Thirteen labels. Each position must line up with the same position in moreURL; for example,
     * index 3, News, maps to the fourth address.
     */
    internal var moreItems = arrayOf(
        "Subscribe", "Live Events", "Shows", "News", "Reviews", "Upcoming Events",
        "Past Events",
        "Schedule", "Advertise", "About Us", "Contact Us", "Terms of Use", "Privacy Policy"
    )

    internal var moreURL = arrayOf(
        "https://media-site.example/subscribe/",
        "https://media-site.example/liveevents/",
        "https://media-site.example/shows/",
        "https://media-site.example/latest/",
        "https://media-site.example/reviews/",
        "https://media-site.example/upcomingevents/",
        "https://media-site.example/pastevents/",
        "https://media-site.example/schedule/",
        "https://media-site.example/about/advertisment/",
        "https://media-site.example/about/",
        "https://media-site.example/contact-us/",
        "https://media-site.example/terms-of-use/",
        "https://media-site.example/privacy-policy/"
    )

    private val mOnNavigationItemSelectedListener = object : BottomNavigationView.OnNavigationItemSelectedListener
    {
        // Tapping the More tab itself matches no branch and does nothing. Each other tab starts a
        // new instance of its activity without finishing this one.
        override fun onNavigationItemSelected(item: MenuItem): Boolean {

            System.out.println("Hello")
            when (item.itemId) {

                R.id.navigation_news -> {

                    val intent = Intent(this@More, News::class.java)
                    startActivity(intent)
                }
                R.id.navigation_shows -> {

                    val intent = Intent(this@More, Shows::class.java)
                    startActivity(intent)
                }
                R.id.navigation_social -> {

                    val intent = Intent(this@More, Social::class.java)
                    startActivity(intent)
                }
                R.id.navigation_tv -> {

                    val intent = Intent(this@More, MainActivity::class.java)
                    startActivity(intent)
                }
            }
            return false
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more)
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID")

        mAdView = findViewById(R.id.adView)

        val adRequest = AdRequest.Builder().build()
        mAdView!!.loadAd(adRequest)

        val navView: BottomNavigationView = findViewById(R.id.navigation1)
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // The listener returns false, so the bar does not check a tab on tap; this line is what
        // highlights the More tab when the screen opens.
        navView.menu.findItem(R.id.navigation_more).isChecked = true

        val listView = findViewById<ListView>(R.id.listView)

        listView.adapter = ArrayAdapter(
            this, R.layout.moretextview, moreItems
        )

        listView.onItemClickListener = object : AdapterView.OnItemClickListener {

            // position is the row index in moreItems and is used directly as the index into
            // moreURL. WebViewLoad receives the address under the extra key loadURL.
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                System.out.println("POSITION" + position)
                val loadURL = moreURL[position]
                val i = Intent(this@More, WebViewLoad::class.java)
                i.putExtra("loadURL", loadURL)
                startActivity(i)
            }
        }
    }
}
