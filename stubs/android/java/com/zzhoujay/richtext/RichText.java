package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the RichText library: only the members this app calls. Renders the HTML with
 * android.text.Html; each <img> shows a grey box until its picture, fetched in the background,
 * arrives and the text is rendered again. A later into() on the same TextView replaces the earlier
 * content, and pictures of the earlier call no longer touch it. Pictures are shown still.
 */
public class RichText {
    private static final Map<TextView, RichText> CURRENT = new WeakHashMap<>();

    private final String source;
    private final Map<String, Bitmap> pictures = new HashMap<>();
    private TextView textView;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText autoPlay(boolean autoPlay) {
        return this;
    }

    public RichText singleLoad(boolean singleLoad) {
        return this;
    }

    public void into(TextView textView) {
        this.textView = textView;
        CURRENT.put(textView, this);
        render();
    }

    @SuppressWarnings("deprecation")
    private void render() {
        textView.setText(Html.fromHtml(source, this::getPicture, null));
    }

    private Drawable getPicture(String url) {
        float density = textView.getResources().getDisplayMetrics().density;
        if (!pictures.containsKey(url)) {
            pictures.put(url, null);
            load(url);
        }
        Bitmap bitmap = pictures.get(url);
        if (bitmap == null) {
            Drawable box = new ColorDrawable(Color.LTGRAY);
            box.setBounds(0, 0, Math.round(48 * density), Math.round(48 * density));
            return box;
        }
        Drawable picture = new BitmapDrawable(textView.getResources(), bitmap);
        int width = Math.round(bitmap.getWidth() * density);
        int height = Math.round(bitmap.getHeight() * density);
        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (maxWidth > 0 && width > maxWidth) {
            height = height * maxWidth / width;
            width = maxWidth;
        }
        picture.setBounds(0, 0, width, height);
        return picture;
    }

    private void load(String url) {
        Thread thread = new Thread(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                // The grey box stays in place of a picture that cannot be had.
            }
            Bitmap result = bitmap;
            if (result != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    pictures.put(url, result);
                    if (CURRENT.get(textView) == this) {
                        render();
                    }
                });
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
