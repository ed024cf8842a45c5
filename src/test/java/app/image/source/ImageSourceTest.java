package app.image.source;

import static org.junit.Assert.*;

import android.graphics.*;
import android.media.ExifInterface;
import android.net.Uri;
import com.android.wallpaperpicker.WallpaperCropActivity;
import image.loader.AnimatorHolder;
import java.io.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSourceTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    final AnimatorHolder holder = new AnimatorHolder(0, '\0');
    WallpaperCropActivity activity;
    File file;
    ImageSource source;

    @Before
    public void setUp() throws Exception {
        holder.payload = activity = Robolectric.buildActivity(WallpaperCropActivity.class).setup().get();
        Bitmap image = Bitmap.createBitmap(2400, 1600, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        file = dir.newFile();
        image.compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(file));
        source = new ImageSource(activity, Uri.fromFile(file));
    }

    @Test
    public void loadReusesPooledBitmapAndTiles() {
        Bitmap fits = Bitmap.createBitmap(1300, 900, Bitmap.Config.ARGB_8888);
        activity.reusableBitmaps.add(Bitmap.createBitmap(99, 99, Bitmap.Config.ARGB_8888));
        activity.reusableBitmaps.add(fits);
        activity.reusableBitmaps.add(Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_8888));
        source.load(holder);
        assertEquals(ImageSource.STATE_LOADED, source.state);
        assertSame(fits, source.bitmap);
        assertEquals(800, fits.getHeight());
        PreviewRegionSource tiles = new PreviewRegionSource(activity, source, new byte[16384]);
        assertSame(fits, tiles.getRewindableDecoder().bitmap);
        Bitmap tile = tiles.decodeTile(null, 1, 0, 0);
        assertTrue(Color.blue(tile.getPixel(tiles.getTileSize() - 1, 5)) > 240);
    }

    @Test
    public void rotationAndBrokenFile() throws Exception {
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        assertEquals(90, source.getRotation());
        UriImageSource byPath = new UriImageSource(activity, Uri.fromFile(file));
        byPath.path = file.getPath();
        assertEquals(90, byPath.getRotation());
        new FileOutputStream(file).close();
        source.load(holder);
        assertEquals(ImageSource.STATE_FAILED, source.state);
    }
}
