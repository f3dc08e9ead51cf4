/*
 * Immutable progress snapshot: bytes read so far against the total size, with a tag to tell
 * downloads apart; the fraction done is bytesLoaded / total.
 */
package com.wellazo.mybase.http.download;

/**
 * Download progress posted on the RxBus while a file is read.
 */
public class DownLoadStateBean {

    private final long total;
    private final long bytesLoaded;
    private final String tag;

    public DownLoadStateBean(long total, long bytesLoaded, String tag) {
        this.total = total;
        this.bytesLoaded = bytesLoaded;
        this.tag = tag;
    }

    public long getTotal() {
        return total;
    }

    public long getBytesLoaded() {
        return bytesLoaded;
    }

    public String getTag() {
        return tag;
    }
}
