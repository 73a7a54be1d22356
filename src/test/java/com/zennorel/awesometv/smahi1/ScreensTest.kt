/*
 * Checks the tab screens and the page view under Robolectric. tabScreens maps each bottom-bar item
 * to the activity it starts, and assertOpensOtherTabs, also used by MainActivityTest, taps every
 * other tab and checks the started intent. Other tests read each screen's private URL array by
 * reflection and check that its list or grid items open WebViewLoad with the matching "loadURL"
 * extra. The rest check the tile sizes on a fixed screen, the page view's WebView settings and
 * link handling, and that every screen starts loading its banner.
 */
package com.zennorel.awesometv.smahi1

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zennorel.ritesh.awesometv.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * One entry per bottom-bar item, and iteration follows this insertion order, which sets the order
 * of the taps in assertOpensOtherTabs.
 */
private val tabScreens = mapOf(
    R.id.navigation_tv to MainActivity::class.java,
    R.id.navigation_news to News::class.java,
    R.id.navigation_shows to Shows::class.java,
    R.id.navigation_social to Social::class.java,
    R.id.navigation_more to More::class.java
)

/**
 * Taps every tab but the screen's own: each starts its screen, and the own tab stays checked.
 * afterTap runs after each of those taps.
 */
fun assertOpensOtherTabs(activity: Activity, bar: BottomNavigationView, ownTab: Int, afterTap: () -> Unit = {}) {
    assertTrue(bar.menu.findItem(ownTab).isChecked)
    // Each read of nextStartedActivity takes that intent off Robolectric's queue, so every tap is
    // checked against exactly the one intent it started.
    for ((tab, screen) in tabScreens) if (tab != ownTab) {
        bar.findViewById<View>(tab).performClick()
        assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The checked item must not move to the tab that was just tapped.
        assertTrue(bar.menu.findItem(ownTab).isChecked)
        afterTap()
    }
}

/** News, Shows, Social, More and the page view, which each tab's list or tile opens. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Test
    fun everyTabScreenOpensTheOthers() {
        // Pairs each bar's view id with the screen's own tab: News and More use navigation1, while
        // Shows and Social use navigation. The TV tab is covered in MainActivityTest.
        for ((barId, ownTab) in listOf(R.id.navigation1 to R.id.navigation_news,
                R.id.navigation to R.id.navigation_shows, R.id.navigation to R.id.navigation_social,
                R.id.navigation1 to R.id.navigation_more)) {
            val activity = buildActivity(tabScreens.getValue(ownTab)).setup().get()
            assertOpensOtherTabs(activity, activity.findViewById(barId), ownTab)
        }
    }

    private fun assertItemsOpenPages(screen: Class<out Activity>, listId: Int, urlField: String, count: Int) {
        val activity = buildActivity(screen).setup().get()
        // The URL array is a private field read by reflection under the name urlField, so renaming
        // that field breaks this check.
        val urls = screen.getDeclaredField(urlField).apply { isAccessible = true }.get(activity) as Array<*>
        val list = activity.findViewById<AdapterView<*>>(listId)
        assertEquals(count, list.adapter.count)
        for (i in 0 until count) {
            // A null view and id 0 are enough, since the click is matched by position: item i must
            // open urls[i].
            list.performItemClick(null, i, 0)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewLoad::class.java.name, started.component!!.className)
            assertEquals(urls[i], started.getStringExtra("loadURL"))
        }
    }

    @Test
    fun listAndTilesOpenTheirPages() {
        assertItemsOpenPages(More::class.java, R.id.listView, "moreURL", 13)
        assertItemsOpenPages(News::class.java, R.id.gridview_android_example, "urls", 5)
        assertItemsOpenPages(Shows::class.java, R.id.gridview_android_example, "urls", 10)
        assertItemsOpenPages(Social::class.java, R.id.gridview_android_example, "urls", 6)
    }

    @Test
    fun moreListsThePageNames() {
        val activity = buildActivity(More::class.java).setup().get()
        val list = activity.findViewById<AdapterView<*>>(R.id.listView)
        // The adapter's items, read one by one, must equal moreItems in both content and order.
        assertArrayEquals(activity.moreItems, Array(list.adapter.count) { list.adapter.getItem(it) })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun tilesAreHalfTheScreenWide() {
        val activity = buildActivity(News::class.java).setup().get()
        val grid = activity.findViewById<GridView>(R.id.gridview_android_example)
        // At w360dp and xxhdpi the screen is 360 × 3 = 1080 px wide, and the expected column width
        // is 1080 * 110 / 240 = 495 px in integer arithmetic.
        assertEquals(1080 * 110 / 240, grid.columnWidth)
        val tile = grid.adapter.getView(0, null, grid) as ImageView
        // The tile is 540 px wide, half of the 1080 px screen, and 333 px high.
        assertEquals(540, tile.layoutParams.width)
        assertEquals(333, tile.layoutParams.height)
        assertEquals(ImageView.ScaleType.CENTER_CROP, tile.scaleType)
    }

    @Test
    fun pageViewLoadsItsUrlAndFollowedLinks() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewLoad::class.java)
            .putExtra("loadURL", "https://media-site.example/about/")
        val activity = buildActivity(WebViewLoad::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.webView1)
        assertEquals("https://media-site.example/about/", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        // The client returns true and loads the followed link in the same WebView itself, so
        // lastLoadedUrl moves to that link.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://media-site.example/contact-us/"))
        assertEquals("https://media-site.example/contact-us/", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun everyScreenRequestsItsBanner() {
        // WebViewLoad needs a "loadURL" extra, so here it gets about:blank; the five tab screens
        // are built without an intent.
        val page = Intent(RuntimeEnvironment.getApplication(), WebViewLoad::class.java).putExtra("loadURL", "about:blank")
        val screens = tabScreens.values.map { buildActivity(it) } + buildActivity(WebViewLoad::class.java, page)
        for (controller in screens) {
            // isLoading is true only once setup has sent a banner request, and each of the six
            // screens is checked for one.
            assertTrue(controller.setup().get().findViewById<AdView>(R.id.adView).isLoading)
        }
    }
}
