/*
 * Displays the page whose address arrives in the "loadURL" extra inside a WebView, below a banner
 * ad. onCreate configures the view before loading the page, and CustomWebViewClient keeps followed
 * links inside the same view.
 */
package com.zennorel.awesometv.smahi1

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.zennorel.ritesh.awesometv.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class WebViewLoad : AppCompatActivity() {

    private var webView: WebView? = null
    private var mAdView: AdView? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX")
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView!!.loadAd(adRequest)

        webView = findViewById(R.id.webView1)
        val extras = intent.extras
        // The starting Intent must carry extras; Shows and Social put the address under this key.
        val loadURL = extras!!.getString("loadURL")
        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.loadWithOverviewMode = true
        webView!!.webViewClient = CustomWebViewClient()
        // An https page will not load http subresources.
        webView!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView!!.loadUrl(loadURL)
    }

    private inner class CustomWebViewClient : WebViewClient() {

        /**
         * Loading the url in this view and returning true keeps each followed link in this WebView
         * instead of passing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            println("redirect")
            view.loadUrl(url)
            return true
        }
    }

}
