package com.ixuea.android.downloader.exception;

/**
 * Stand-in for the ixuea android-downloader's DownloadException: the cause of a failed download.
 */
public class DownloadException extends Exception {
    public DownloadException(Throwable cause) {
        super(cause);
    }
}
