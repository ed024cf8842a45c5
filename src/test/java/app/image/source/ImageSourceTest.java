package app.image.source;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import com.android.wallpaperpicker.WallpaperCropActivity;
import image.loader.AnimatorHolder;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSourceTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    WallpaperCropActivity activity;
    AnimatorHolder holder = new AnimatorHolder(0, '\0');
    File file;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(WallpaperCropActivity.class).setup().get();
        holder.payload = activity;
        Bitmap image = Bitmap.createBitmap(2400, 1600, Bitmap.Config.ARGB_8888);
        new Canvas(image).drawColor(Color.BLUE);
        file = dir.newFile("a.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void loadsSampledPreviewIntoSmallestFittingPooledBitmap() {
        Bitmap small = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Bitmap fits = Bitmap.createBitmap(1300, 900, Bitmap.Config.ARGB_8888);
        Bitmap big = Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_8888);
        activity.reusableBitmaps.add(small);
        activity.reusableBitmaps.add(fits);
        activity.reusableBitmaps.add(big);
        ImageSource source = new ImageSource(activity, Uri.fromFile(file));
        source.load(holder);
        assertEquals(ImageSource.STATE_LOADED, source.state);
        assertEquals(1200, source.bitmap.getWidth());
        assertEquals(800, source.bitmap.getHeight());
        assertSame(fits, source.bitmap);
        assertFalse(activity.reusableBitmaps.contains(fits));
        assertEquals(2, activity.reusableBitmaps.size());

        PreviewRegionSource tiles = new PreviewRegionSource(activity, source, new byte[16384]);
        assertEquals(2400, tiles.getImageWidth());
        assertSame(source.bitmap, tiles.getRewindableDecoder().bitmap);
        Bitmap tile = tiles.decodeTile(null, 1, 0, 0);
        assertEquals(tiles.getTileSize(), tile.getWidth());
        int pixel = tile.getPixel(5, 5);
        assertTrue(Color.blue(pixel) > 240 && Color.red(pixel) < 16);
    }

    @Test
    public void brokenFileFails() throws Exception {
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        ImageSource source = new ImageSource(activity, Uri.fromFile(file));
        source.load(holder);
        assertEquals(ImageSource.STATE_FAILED, source.state);
    }

    @Test
    public void rotationComesFromExif() throws Exception {
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        Context context = activity;
        assertEquals(90, new ImageSource(context, Uri.fromFile(file)).getRotation());
        UriImageSource byPath = new UriImageSource(context, Uri.fromFile(file));
        assertEquals(0, byPath.getRotation());
        byPath.path = file.getPath();
        assertEquals(90, byPath.getRotation());
    }
}
