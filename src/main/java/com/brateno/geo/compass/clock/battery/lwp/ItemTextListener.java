/*
 * Stores the text of an ended element as the body text of the FeedItem passed in, replacing any
 * text set before.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import android.sax.EndTextElementListener;

import com.brateno.feed.FeedItem;

class ItemTextListener implements EndTextElementListener {

    final DownloadTask owner;
    final FeedItem item;

    ItemTextListener(DownloadTask downloadTask, FeedItem feedItem) {
        owner = downloadTask;
        item = feedItem;
    }

    @Override
    public void end(final String body) {
        item.setText(body);
    }

}
