// Stand-in for the Umeng share SDK's UMImage: an image to share, from a local file, an app
// resource or a web address; asUri() gives the address another app can open.
package com.umeng.socialize.media;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.umeng.socialize.PlatformConfig;

import java.io.File;

public class UMImage {

    public enum CompressStyle { QUALITY }

    public CompressStyle compressStyle;

    private final File file;
    private final int resId;
    private final String url;

    private UMImage(File file, int resId, String url) {
        this.file = file;
        this.resId = resId;
        this.url = url;
    }

    public UMImage(Context context, File file) {
        this(file, 0, null);
    }

    public UMImage(Context context, int resId) {
        this(null, resId, null);
    }

    public UMImage(Context context, String url) {
        this(null, 0, url);
    }

    /** An image is shared as itself: its thumbnail is not sent. */
    public void setThumb(UMImage thumb) {
    }

    /** A content:// address for a file (through the app's FileProvider), else the resource or web address. */
    public Uri asUri(Context context) {
        if (file != null) {
            return FileProvider.getUriForFile(context, PlatformConfig.wxFileProvider + ".fileprovider", file);
        }
        if (url != null) {
            // A web image is handed on as its address and never downloaded, unlike Umeng, which
            // fetches the picture before sharing it.
            return Uri.parse(url);
        }
        return new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getPackageName()).appendPath(String.valueOf(resId)).build();
    }
}
