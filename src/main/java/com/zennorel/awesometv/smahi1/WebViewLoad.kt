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

/**
 * Shows one page whose address the caller passes under the "loadURL" extra.
 */
class WebViewLoad : AppCompatActivity() {

    private var wv1: WebView? = null
    private var mAdView: AdView? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX")
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView!!.loadAd(adRequest)

        wv1 = findViewById(R.id.webView1)
        val intent = intent
        val extras = intent.extras
        // Callers must start this activity with extras. With no extras at all, this line throws.
        val postCode = extras!!.getString("loadURL")
        wv1!!.settings.javaScriptEnabled = true
        wv1!!.settings.loadWithOverviewMode = true
        wv1!!.webViewClient = CustomWebViewClient()
        wv1!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        wv1!!.loadUrl(postCode)
    }

    private inner class CustomWebViewClient : WebViewClient() {

        /**
         * Loading the URL in the same view and returning true keeps followed links inside this
         * WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            println("redirect")
            view.loadUrl(url)
            return true
        }
    }

}
