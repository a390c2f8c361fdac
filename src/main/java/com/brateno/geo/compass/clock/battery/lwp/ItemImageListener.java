/*
 * Stores the text of an ended element as the imageUrl of the FeedItem passed in; if it is never
 * called, imageUrl stays null.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import android.sax.EndTextElementListener;

import com.brateno.feed.FeedItem;

class ItemImageListener implements EndTextElementListener {

    final DownloadTask owner;
    final FeedItem item;

    ItemImageListener(DownloadTask downloadTask, FeedItem feedItem) {
        this.owner = downloadTask;
        this.item = feedItem;
    }

    @Override
    public void end(final String body) {
        item.setImageUrl(body);
    }

}
