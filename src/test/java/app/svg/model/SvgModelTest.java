/*
 * Draws SVG text pieces into a 200 by 60 bitmap in native graphics mode and counts non-transparent
 * pixels to tell whether anything was painted. Each text span advances posX by the fill paint's
 * measured width, whether or not it draws. The text-to-path variant collects glyph outlines
 * instead of drawing them.
 */
package app.svg.model;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SvgModelTest {
    final Bitmap bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
    final SvgRenderer renderer = new SvgRenderer(new Canvas(bitmap));

    /**
     * Counts pixels that are no longer the fully transparent zero the bitmap starts with.
     */
    int inked() {
        int n = 0;
        for (int x = 0; x < 200; x++) for (int y = 0; y < 60; y++) if (bitmap.getPixel(x, y) != 0) n++;
        return n;
    }

    @Test
    public void textSpanDrawsAndAdvances() {
        renderer.state.fillPaint.setTextSize(30);
        SvgTextSpan span = new SvgTextSpan(renderer, 5, 40);
        span.processText("Hi");
        assertTrue(inked() > 0);
        // Starting at x 5, posX moves on by the width of "Hi" at text size 30.
        assertEquals(5 + renderer.state.fillPaint.measureText("Hi"), span.posX, 0.01f);
    }

    @Test
    public void hiddenTextOnPathDrawsNothingButAdvances() {
        // With the state invisible nothing is painted, yet posX still advances from 2 by the width
        // of "abc", so any following text keeps its place.
        renderer.state.visible = false;
        Path path = new Path();
        path.lineTo(200, 0);
        TextOnPathSpan span = new TextOnPathSpan(renderer, path, 2);
        span.processText("abc");
        assertEquals(0, inked());
        assertEquals(2 + renderer.state.fillPaint.measureText("abc"), span.posX, 0.01f);
    }

    @Test
    public void textToPathBuildsOutlineAndSkipsTextPaths() {
        Path out = new Path();
        SvgTextToPath toPath = new SvgTextToPath(renderer, 0, 20, out);
        toPath.processText("W");
        RectF bounds = new RectF();
        out.computeBounds(bounds, true);
        assertTrue(bounds.width() > 0);
        // It takes plain text containers but refuses text-path elements.
        assertTrue(toPath.acceptsContainer(new TextContainer() {}));
        assertFalse(toPath.acceptsContainer(new TextPathElement() {}));
    }

    @Test
    public void containerKeepsChildrenAndConditions() throws SvgException {
        SvgGroup group = new SvgDefsElement();
        SvgEllipse a = new SvgEllipse();
        SvgGroup b = new SvgGroup();
        group.addChild(a);
        group.addChild(b);
        HashSet<String> features = new HashSet<>();
        group.setRequiredFeatures(features);
        group.setIgnoredSet(features);
        // Children keep their insertion order, and the required features set comes back as the
        // same instance.
        assertEquals(List.of(a, b), group.getChildren());
        assertSame(features, group.getRequiredFeatures());
        assertNull(group.getIgnoredSet());
    }
}
