/*
 * Decodes, scales, compresses, saves and loads Android bitmaps. The byte-array scaling methods
 * first read only the image bounds. From those they choose either a full decode stretched by a
 * matrix or a subsampled decode. compressImageUnder1M subsamples and then passes the result to
 * compressImage's JPEG quality loop. Several methods recycle the bitmap they receive, so callers
 * must stop using their input after the call.
 */
package com.dallario.fortuneclub.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

public class BitmapUtil {

    /**
     * Scales encoded bytes so the longer side approaches destImagSize. It reads the bounds first
     * without allocating pixels, and returns null when the full decode fails.
     */
    public static Bitmap scaleImage(byte[] bytes, float destImagSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        // scale is the longer side divided by the target size.
        float scale = (float) opts.outWidth / destImagSize;
        if (opts.outWidth < opts.outHeight) {
            scale = (float) opts.outHeight / destImagSize;
        }
        // An image no larger than the target is decoded in full and enlarged so its longer side
        // equals the target. For example, 400×300 with a target of 800 becomes 800×600. A square
        // image takes the else branch and comes out target by target.
        if (scale <= 1) {
            int scaleImageWidth;
            int scaleImageHeight;
            if (opts.outWidth > opts.outHeight) {
                scaleImageWidth = (int) destImagSize;
                scaleImageHeight = scaleImageWidth * opts.outHeight / opts.outWidth;
            } else {
                scaleImageHeight = (int) destImagSize;
                scaleImageWidth = scaleImageHeight * opts.outWidth /opts.outHeight;
            }
            Bitmap scaleImg = scaleImage(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), scaleImageWidth, scaleImageHeight);
            if (scaleImg == null)
                return null;
            else
                return scaleImg;
        } else {
            opts.inJustDecodeBounds = false;
            // For a larger image, the integer part of scale becomes the sample size: 3000×2000
            // with 800 gives 3.75, so 3. The decoder rounds sample sizes down to a power of two,
            // so the result is 1500×1000, not an exact fit.
            opts.inSampleSize = (int) scale;
            Bitmap scaleImg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            if (scaleImg == null) {
                return null;
            } else {
                return scaleImg;
            }
        }
    }

    /**
     * Stretches to exactly newWidth×newHeight with separate x and y factors, so the aspect ratio
     * changes unless the requested ratio matches the source.
     */
    public static Bitmap scaleImage(Bitmap orgi, int newWidth, int newHeight) {
        if (orgi == null)
            return null;
        int srcWidth = orgi.getWidth();
        int srcHeight = orgi.getHeight();
        float scaleWidth = (float) newWidth / srcWidth;
        float scaleHeight = (float) newHeight / srcHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
        Bitmap retBitmap = Bitmap.createBitmap(orgi, 0, 0, srcWidth, srcHeight, matrix, true);
        // createBitmap can return orgi itself when no scaling is needed, and the identity check
        // keeps that returned bitmap from being recycled. In every other case orgi is recycled and
        // must not be reused.
        if (null != orgi & !orgi.isRecycled() && retBitmap != orgi)
            orgi.recycle();
        return retBitmap;
    }

    /**
     * Performs the same computation as scaleImage(byte[], float).
     */
    public static Bitmap scaleImageOnLongSide(byte[] bytes, float destImagSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        float scale = (float) opts.outWidth / destImagSize;
        if (opts.outWidth < opts.outHeight) {
            scale = (float) opts.outHeight / destImagSize;
        }
        if (scale <= 1) {
            int scaleImageWidth;
            int scaleImageHeight;
            if (opts.outWidth > opts.outHeight) {
                scaleImageWidth = (int) destImagSize;
                scaleImageHeight = scaleImageWidth * opts.outHeight / opts.outWidth;
            } else {
                scaleImageHeight = (int) destImagSize;
                scaleImageWidth = scaleImageHeight * opts.outWidth /opts.outHeight;
            }
            Bitmap scaleImg = scaleImage(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), scaleImageWidth, scaleImageHeight);
            if (scaleImg == null)
                return null;
            else
                return scaleImg;
        } else {
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = (int) scale;
            Bitmap scaleImg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            if (scaleImg == null) {
                return null;
            } else {
                return scaleImg;
            }
        }
    }

    /**
     * Subsamples so the shorter side lands at or above destImagSize, and never enlarges the image.
     */
    public static Bitmap scaleImageOnShortSide(byte[] bytes, float destImagSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPurgeable = true;
        opts.inInputShareable = true;

        // With inJustDecodeBounds set this call returns null, so the recycle below acts only if a
        // bitmap did come back.
        Bitmap scaleImg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        // scale is the shorter side divided by the target: 3000×2000 with 500 gives 4, and so a
        // 750×500 result.
        float scale = (float) opts.outWidth / destImagSize;
        if (opts.outWidth > opts.outHeight) {
            scale = (float) opts.outHeight / destImagSize;
        }

        // A scale between 0 and 1 still casts to 0, which the decoder treats as 1, so an image
        // smaller than the target comes back at full size.
        if (scale <= 0) {
            scale = 1;
        }

        opts.inJustDecodeBounds = false;
        opts.inSampleSize = (int) scale;

        if (null != scaleImg && !scaleImg.isRecycled())
            scaleImg.recycle();

        scaleImg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        if (scaleImg == null) {
            return null;
        } else {
            return scaleImg;
        }
    }

    /**
     * 将bitmap装换成byte
     *
     * @param bitmap
     */
    public static byte[] readBitmap(Bitmap bitmap) {
        // Encodes as JPEG at quality 60, and bitmap must be non-null. Closing a
        // ByteArrayOutputStream keeps its bytes, so toByteArray still works after close.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        //把位图输出到指定的文件中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    /**
     * 压缩bitmap图片大小在100kb以下
     * @param bitmap
     * @return
     */

    public static Bitmap compressImage(Bitmap bitmap) {
        // Re-encodes until the JPEG counts at most 100 whole kilobytes, meaning under 101×1024
        // bytes. It then decodes that JPEG into a new bitmap and recycles the input.
        Bitmap resultBitmap;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中  100

        // The loop's first pass repeats quality 100, then steps through 90, 80 and so on down to
        // 0. After the pass at 0, options becomes -10 and the loop stops even if the data is still
        // too large.
        int options = 100;
        //循环判断如果压缩后图片是否大于100kb,大于继续压缩，最低压到质量0
        while ((baos.toByteArray().length / 1024) > 100 && options >= 0) {
            baos.reset();//重置baos即让下一个每次写出前都让baos清空，否则会写到上一个的末尾
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中

        // The returned bitmap is a fresh decode of the compressed JPEG, so the quality loss stays
        // in it.
        resultBitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片

        try {//最后要关闭所开的流并回收
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            isBm.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null != bitmap && !bitmap.isRecycled())
            bitmap.recycle();
        return resultBitmap;
    }

    /**
     * 压缩bitmap图片大小在1M以下
     *
     * @param bitmap
     * @return
     */

    public static Bitmap compressImageUnder1M(Bitmap bitmap) {
        int orgiWidth;
        int orgiHeight;
        Bitmap resultBitmap;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //如果所需的图片大于1024kb就先进行一次质量压缩
        if ((baos.toByteArray().length / 1024) > 1024) {
            // Data over 1024 KB at quality 100 is re-encoded once at quality 50 before sizing.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);//这里压缩50%，把压缩后的数据存放到baos中

        }
        //把ByteArrayInputStream数据生成图片
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // This is a bounds-only decode, so resultBitmap is null here and only outWidth and
        // outHeight are used.
        resultBitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        //现在主流手机比较多是800*480分辨率，所以高和宽我们设置为
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        newOpts.inJustDecodeBounds = false;
        orgiWidth = newOpts.outWidth;
        orgiHeight = newOpts.outHeight;
        //默认比例1,缩放方向为以宽为基准压缩
        int be = 1;//be=1表示不缩放
        // A landscape image wider than 480 is divided by its width, and a portrait image taller
        // than 800 by its height. For example, 4000×3000 gives 4000/480 = 8.33, so 8, and decodes
        // to 500×375. A square image keeps a sample size of 1.
        if (orgiWidth > orgiHeight && orgiWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (orgiWidth < orgiHeight && orgiHeight > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        //设置采样率
        newOpts.inSampleSize = be;
        ByteArrayInputStream is = new ByteArrayInputStream(baos.toByteArray());
        resultBitmap = BitmapFactory.decodeStream(is, null, newOpts);
        try {//最后要关闭所开的流并回收
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The caller's bitmap is recycled here, and the sampled one is recycled inside
        // compressImage, leaving only that method's result.
        if (null != bitmap && !bitmap.isRecycled())
            bitmap.recycle();

        //压缩好比例大小后再进行质量压缩
        resultBitmap = compressImage(resultBitmap);
        return resultBitmap;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a club folder on external storage and returns
     * its path. It returns null for a null bitmap or any exception.
     */
    public static String restoreImgFile(Bitmap bitmap, String fileName) {
        String filePathName = null;
        if (bitmap != null) {
            FileOutputStream out = null;
            try {
                String fbPath = Environment.getExternalStorageDirectory().getPath();    /* /storage/emulated/0*/
                String desc = fbPath + File.separator + "/club/";
                //创建文件目录
                File file = new File(desc);
                if (!file.exists()) {
                    // The result of mkdirs is not checked. If the folder can't be made, the
                    // FileOutputStream below throws and the method returns null.
                    file.mkdirs();     //新建文件夹
                }
                // Without a given name, the file is named after today's date, so saves on the same
                // day overwrite the same file.
                String fileNameStr = TextUtils.isEmpty(fileName) ? "minxiang_" + Utils.formatDate(new Date(), "yyyyMMdd") + ".jpg" : fileName;
                filePathName = fbPath + File.separator + "/club/" + fileNameStr;
                file = new File(filePathName);
                out = new FileOutputStream(file);
                //把位图输出到指定的文件中
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                filePathName = null;
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
            }
        }
        return filePathName;
    }


    /**
     * Returns null for an empty path, a missing file or a file BitmapFactory can't decode.
     */
    public static Bitmap readBitmap(String imgPath) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(imgPath) && new File(imgPath).exists()) {
            bitmap = BitmapFactory.decodeFile(imgPath);
        }
        return bitmap;
    }

    /**
     * 根据图片的url路径获得Bitmap对象
     * @param url
     * @return
     */
    public static Bitmap readBitmapUrl(String url)
    {
        // The network read blocks the calling thread. On Android's main thread it raises
        // NetworkOnMainThreadException, which the IOException catch does not handle. Any
        // IOException gives null.
        Bitmap bitmap = null;
        try {
            URLConnection con = new URL(url).openConnection();
            con.connect();
            bitmap = BitmapFactory.decodeStream(con.getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
