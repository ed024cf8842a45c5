/*
 * Builds a fixed chain once in the constructor, State to FrameLoader to Decoder to the ByteBuffer,
 * so code holding the drawable reaches the raw GIF bytes through state.loader.decoder.data. Each
 * link is a final field set once, and the buffer is stored as passed rather than copied.
 */
package gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

/** An animated GIF; its state keeps the frame loader, whose decoder keeps the GIF bytes. */
public final class AnimatedGifDrawable extends Drawable {
    public final State state;

    public AnimatedGifDrawable(ByteBuffer data) {
        state = new State(new FrameLoader(new Decoder(data)));
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // TRANSPARENT declares that the drawable paints no opaque pixels, so views behind it still
        // get drawn.
        return PixelFormat.TRANSPARENT;
    }

    public static final class State {
        public final FrameLoader loader;

        State(FrameLoader loader) {
            this.loader = loader;
        }
    }

    public static final class FrameLoader {
        public final Decoder decoder;

        FrameLoader(Decoder decoder) {
            this.decoder = decoder;
        }
    }

    public static final class Decoder {
        public final ByteBuffer data;

        Decoder(ByteBuffer data) {
            this.data = data;
        }
    }
}
