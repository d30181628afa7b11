/*
 * Blurs bitmaps for Glide by shrinking each one to a third of its size and running RenderScript's
 * intrinsic blur on the small copy, so the blurred result stays at the reduced size. One
 * RenderScript context is created per instance and reused by every transform call.
 */
package galnetia.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransform extends BitmapTransformation {
    private RenderScript mRenderScript;
    private static final float BITMAP_SCALE = 0.33f;
    private int radius = 20;

    /**
     * The application context is used so the RenderScript context does not hold on to the caller's
     * context.
     */
    public BlurTransform(Context context) {
        mRenderScript = RenderScript.create(context.getApplicationContext());
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A 300x600 source gives 99x198.
        int scaledWidth = Math.round(width * BITMAP_SCALE);
        int scaledHeight = Math.round(height * BITMAP_SCALE);
        // Copying to ARGB_8888 matches the U8_4 element the blur script is created with.
        Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmapCopy, scaledWidth, scaledHeight, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(mRenderScript, Element.U8_4(mRenderScript));
        Allocation tmpIn = Allocation.createFromBitmap(mRenderScript, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(mRenderScript, outputBitmap);
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 20 is within range.
        intrinsicBlur.setRadius(radius);
        intrinsicBlur.setInput(tmpIn);
        intrinsicBlur.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        inputBitmap.recycle();
        return outputBitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public boolean equals(Object o) {
        // Every BlurTransform counts as equal, because no instance state differs between them.
        return (o instanceof BlurTransform);
    }
}
