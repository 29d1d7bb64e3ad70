package com.ixuea.android.downloader.callback;

import android.os.Handler;
import android.os.Looper;

import com.ixuea.android.downloader.domain.DownloadInfo;
import com.ixuea.android.downloader.exception.DownloadException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the ixuea android-downloader's DownloadManager: only the member this app calls.
 * download fetches the URL with a plain HTTP GET on a background thread and writes the body to
 * the path; the listener hears onStart, onDownloading, then onDownloadSuccess, or
 * onDownloadFailed (non-2xx status, I/O error; the partial file is deleted), all on the main
 * thread.
 */
public class DownloadManager {

    public void download(DownloadInfo info) {
        new Thread(() -> fetch(info)).start();
    }

    private static void fetch(DownloadInfo info) {
        Handler main = new Handler(Looper.getMainLooper());
        DownloadListener listener = info.getDownloadListener();
        main.post(listener::onStart);
        File file = new File(info.getPath());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            try {
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code + " for " + info.getUrl());
                }
                long size = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long progress = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        progress += n;
                        long soFar = progress;
                        main.post(() -> listener.onDownloading(soFar, size));
                    }
                }
            } finally {
                connection.disconnect();
            }
            main.post(listener::onDownloadSuccess);
        } catch (IOException | RuntimeException e) {
            file.delete();
            main.post(() -> listener.onDownloadFailed(new DownloadException(e)));
        }
    }
}
