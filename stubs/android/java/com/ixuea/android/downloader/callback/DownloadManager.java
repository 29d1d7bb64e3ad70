package com.ixuea.android.downloader.callback;

import com.ixuea.android.downloader.domain.DownloadInfo;

/**
 * Stand-in for the ixuea android-downloader's DownloadManager: only the member this app calls.
 * Get it from DownloadService.getDownloadManager(Context).
 */
public interface DownloadManager {
    void download(DownloadInfo downloadInfo);
}
