/*
 * An ImageView that draws a bitmap cropped to the largest circle that fits inside its padding,
 * ignoring the scale type for bitmaps. onDraw scales the bitmap so its shorter side matches the
 * circle's diameter, centers it with the reused matrix and paints the circle through a
 * BitmapShader. Other drawables fall back to normal ImageView drawing.
 */
package com.dallario.fortuneclub.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片按中心裁剪后画在视图内最大的圆里
 */
public class XCRoundImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();

    public XCRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Only bitmaps are drawn round. Anything else (or nothing) is drawn as ImageView would.
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            super.onDraw(canvas);
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A view with no room inside its padding draws nothing.
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // Center crop: scale so the shorter side of the bitmap fills the circle's diameter.
        float scale = radius * 2 / Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Example: a 200x100 view with no padding gives radius 50 and center (100, 50). A 400x200
        // bitmap gets scale 100 / 200 = 0.5 and becomes 200x100, and the translation (100 - 100,
        // 50 - 50) = (0, 0) puts its center on the circle's center.
        matrix.setScale(scale, scale);
        matrix.postTranslate(cx - bitmap.getWidth() * scale / 2f,
                cy - bitmap.getHeight() * scale / 2f);
        // CLAMP matters only outside the bitmap, and the cropping scale keeps that area outside
        // the circle. A new shader is made on each draw, so a changed bitmap is used on the next
        // draw.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
