package app.image.source;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.Looper;
import com.android.wallpaperpicker.WallpaperCropActivity;
import java.io.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

/**
 * Loads JPEG files into the wallpaper crop screen and checks the preview decode, tile loading and
 * drawn pixels, along with the failure path for an unreadable file. Native graphics mode gives
 * real decoding and pixel reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSourceTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Waits up to 500 rounds of 10 ms for either a source on the crop view or a failed image
     * state, idling the main looper in between; it returns without asserting and leaves the
     * outcome to the caller.
     */
    WallpaperCropActivity crop(File file) throws Exception {
        WallpaperCropActivity a = Robolectric.buildActivity(WallpaperCropActivity.class, app.click.T.cropAndSet(file)).setup().get();
        for (int i = 0; i < 500 && a.cropView.source == null && a.imageSource.state != ImageSource.STATE_FAILED; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a;
    }

    @Test
    public void cropScreenShowsPreviewAndTiles() throws Exception {
        Bitmap image = Bitmap.createBitmap(2400, 1600, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        File file = dir.newFile();
        image.compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(file));
        WallpaperCropActivity a = crop(file);
        PreviewRegionSource tiles = (PreviewRegionSource) a.cropView.source;
        // The 2400 by 1600 image is previewed at half its width, 1200.
        assertEquals(1200, tiles.getRewindableDecoder().bitmap.getWidth());
        assertEquals(tiles.getTileSize(), a.cropView.tileController.tileManager.activeTiles.get(0).bitmap.getWidth());
        Bitmap shot = Bitmap.createBitmap(a.cropView.getWidth(), a.cropView.getHeight(), Bitmap.Config.ARGB_8888);
        a.cropView.draw(new Canvas(shot));
        // JPEG is lossy, so the blue channel is checked against a threshold rather than exactly
        // 255.
        assertTrue(Color.blue(shot.getPixel(5, 5)) > 240);
    }

    @Test
    public void brokenFileShowsNothing() throws Exception {
        // An empty file cannot decode, so the state is failed and no source is set.
        WallpaperCropActivity a = crop(dir.newFile());
        assertEquals(ImageSource.STATE_FAILED, a.imageSource.state);
        assertNull(a.cropView.source);
    }
}
