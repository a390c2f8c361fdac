/*
 * Called back with an element's text once the element ends, it writes that text into the FeedItem
 * passed in, which fills up as parsing goes on.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import android.sax.EndTextElementListener;

import com.brateno.feed.FeedItem;

class ItemIdListener implements EndTextElementListener {

    final DownloadTask owner;
    final FeedItem item;

    ItemIdListener(DownloadTask downloadTask, FeedItem feedItem) {
        owner = downloadTask;
        item = feedItem;
    }

    /**
     * Stores the text of the ID_TAG element as the item id.
     */
    @Override
    public void end(final String body) {
        item.setId(body);
    }

}
