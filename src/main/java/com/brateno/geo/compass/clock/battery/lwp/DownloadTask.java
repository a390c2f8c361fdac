/*
 * Downloads and parses a feed in the background for DataDownloadService. parseFeed reads an XML
 * document from the URL into one FeedItem, with one text listener for each field tag.
 * downloadInBackground accepts the item only if the service reports it complete. It then loads the
 * optional image and hands the item to processEntry. Any failure leaves the result false.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import com.brateno.feed.FeedItem;
import com.brateno.util.BitmapLoader;

import java.io.InputStream;
import java.net.URL;

class DownloadTask
        extends AsyncTask<URL, Void, Boolean> {

    final DataDownloadService service;

    DownloadTask(DataDownloadService dataDownloadService) {
        service = dataDownloadService;
    }

    /**
     * Each tag is read only as a direct child of the root element, and a repeated tag overwrites
     * the earlier value.
     */
    private FeedItem parseFeed(final URL url) {
        final FeedItem item = new FeedItem();
        try {
            RootElement root = new RootElement(FeedItem.ROOT_TAG);
            Element element = root.getChild(FeedItem.ID_TAG);
            element.setEndTextElementListener(new ItemIdListener(this, item));

            element = root.getChild(FeedItem.STATUS_TAG);
            element.setEndTextElementListener(new ItemStatusListener(this, item));

            element = root.getChild(FeedItem.TICKER_TAG);
            element.setEndTextElementListener(new ItemTickerListener(this, item));

            element = root.getChild(FeedItem.TITLE_TAG);
            element.setEndTextElementListener(new ItemTitleListener(this, item));

            element = root.getChild(FeedItem.TEXT_TAG);
            element.setEndTextElementListener(new ItemTextListener(this, item));

            element = root.getChild(FeedItem.LINK_TAG);
            element.setEndTextElementListener(new ItemLinkListener(this, item));

            element = root.getChild(FeedItem.IMAGE_TAG);
            element.setEndTextElementListener(new ItemImageListener(this, item));

            // Try-with-resources closes the stream even when parsing throws.
            try (InputStream in = url.openStream()) {
                Xml.parse(in, Xml.Encoding.UTF_8, root.getContentHandler());
            }
        } catch (Exception e) {
            // On failure the item keeps whatever fields were parsed so far
        }
        return item;
    }

    /**
     * Only the first URL is used, and a null first URL gives false. The result is true only once a
     * complete item has been passed on. Any exception, including one from processEntry, gives
     * false.
     */
    protected Boolean downloadInBackground(URL... params) {
        boolean success = false;
        try {
            final URL urlFile = params[0];
            if (urlFile != null) {
                FeedItem item = parseFeed(urlFile);
                if (service.isComplete(item)) {
                    // The image is loaded only when the feed gave an image URL; otherwise the
                    // notification gets a null bitmap and its default layout.
                    Bitmap bitmap = item.getImageUrl() != null ? BitmapLoader.loadBitmap(item.getImageUrl()) : null;
                    service.processEntry(item, bitmap);
                    success = true;
                }
            }
        } catch (Exception e) { }
        return success;
    }

    @Override
    protected Boolean doInBackground(URL... value) {
        return downloadInBackground(value);
    }

}
