/*
 * Supplies one image cell per drawable resource ID to a grid. The grid asks getCount for the
 * number of cells, then calls getView for each position, which builds a new cropped ImageView
 * showing imageIDs at that position.
 */
package com.zennorel.awesometv.smahi1

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView

class ImageAdapterGridView(
    c: Context,
    private val imageIDs: Array<Int>
) :
    BaseAdapter() {

    var mContext: Context = c

    override fun getCount(): Int {
        return imageIDs.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // Make an ImageView to show the image

        val imageview = ImageView(mContext)

        // The context must be an Activity, or this cast throws; its window supplies the display
        // metrics.
        val activity = mContext as Activity
        val displaymetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displaymetrics)
        val width = displaymetrics.widthPixels / 2
        // Height keeps a 378:612 ratio to width. On a 1080-pixel-wide screen, width is 540 and
        // height is 540*378/612 = 333 after integer division.
        val height = width * 378 / 612

        imageview.layoutParams = AbsListView.LayoutParams(width, height)

        imageview.scaleType = ImageView.ScaleType.CENTER_CROP

        // Display the image resource for this position

        imageview.setImageResource(imageIDs[position])


        // Return the current image view
        return imageview

    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

}
