/*
 * Stores the text of the feed's title element in the shared FeedItem when that element ends.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import android.sax.EndTextElementListener;

import com.brateno.feed.FeedItem;

class ItemTitleListener implements EndTextElementListener {

    final DownloadTask owner;
    final FeedItem item;

    ItemTitleListener(DownloadTask downloadTask, FeedItem feedItem) {
        owner = downloadTask;
        item = feedItem;
    }

    @Override
    public void end(final String body) {
        item.setTitle(body);
    }

}
