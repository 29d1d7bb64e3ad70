package com.ixuea.android.downloader.callback;

import com.ixuea.android.downloader.exception.DownloadException;

/**
 * Stand-in for the ixuea android-downloader's DownloadListener. Every call comes on the main
 * thread; onWaited, onPaused and onRemoved are never called here.
 */
public interface DownloadListener {
    void onStart();

    void onWaited();

    void onPaused();

    void onDownloading(long progress, long size);

    void onRemoved();

    void onDownloadSuccess();

    void onDownloadFailed(DownloadException e);
}
