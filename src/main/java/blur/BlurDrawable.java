/*
 * Draws the current static wallpaper stretched to its bounds. It is blurred through RenderScript's
 * intrinsic blur when the launcher's blur flag is on and the script could be created. The
 * constructor adds the drawable to the manager's targets and prepares RenderScript. Nothing shows
 * until applyBlur runs, because draw only paints the bitmap applyBlur last stored. A wallpaper
 * that is not a bitmap draws nothing.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import launch.ActivityLauncher;

/**
 * Shows the static wallpaper blurred (or plain while blur is off).
 */
public class BlurDrawable extends Drawable implements BlurTarget {
    public final BlurSettings settings = new BlurSettings();
    /** Null where RenderScript is not available. */
    public ScriptIntrinsicBlur blurScript;
    private final BlurWallpaperManager manager;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private RenderScript renderScript;
    /**
     * The bitmap draw paints; it is null until applyBlur finds a bitmap wallpaper.
     */
    private Bitmap shown;

    public BlurDrawable(Context context, BlurWallpaperManager manager) {
        this.manager = manager;
        manager.targets.add(this);
        try {
            renderScript = RenderScript.create(context);
            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        } catch (Throwable e) {
            blurScript = null;
        }
    }

    /** Makes the bitmap shown from the current wallpaper, blurred while blur is enabled. */
    public void applyBlur() {
        Drawable wallpaper = manager.wallpaperManager.getDrawable();
        Bitmap source = wallpaper instanceof BitmapDrawable ? ((BitmapDrawable) wallpaper).getBitmap() : null;
        // The source is shown as is when blur is off or no script exists. A non-bitmap wallpaper
        // gives null, so nothing draws.
        if (source == null || !ActivityLauncher.blurEnabled || blurScript == null) {
            shown = source;
            return;
        }
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // The input is an ARGB_8888 copy to match the four-byte U8_4 element the script was
        // created with.
        Allocation in = Allocation.createFromBitmap(renderScript, source.copy(Bitmap.Config.ARGB_8888, false));
        Allocation result = Allocation.createFromBitmap(renderScript, out);
        blurScript.setInput(in);
        blurScript.forEach(result);
        result.copyTo(out);
        // Both allocations are destroyed once the result is copied out, which frees their
        // RenderScript memory before the next call.
        in.destroy();
        result.destroy();
        shown = out;
    }

    @Override
    public void draw(Canvas canvas) {
        if (shown != null) {
            // A null source rect draws the whole bitmap scaled into the bounds.
            canvas.drawBitmap(shown, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
