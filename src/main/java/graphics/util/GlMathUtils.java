package graphics.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/** Utility class for doing "math stuff". */
public abstract class GlMathUtils {

    /**
     * Create the shader program provided the given name.
     *
     * @param name of the shader program to create (assumes vertex and fragment shader naming conforms to "[name]_v.glsl" and "[name]_f.glsl")
     * @return {@link ShaderProgram} with compiled and linked shaders
     */
    public static ShaderProgram createShaderProgram(String name) {
        // With pedantic off, libGDX won't throw when setting uniforms or attributes the shaders
        // don't declare.
        ShaderProgram.pedantic = false;
        ShaderProgram program = new ShaderProgram(
                "" + Gdx.files.a("shaders/" + name + "_v.glsl").j(),
                "" + Gdx.files.a("shaders/" + name + "_f.glsl").j()
        );
        program.o();
        return program;
    }

    /**
     * Get the angle in degrees between two 2D points.
     * <p>
     * Angle will be between 0 and 360
     *
     * @param x1 first point x
     * @param y1 first point y
     * @param x2 second point x
     * @param y2 second point y
     * @return degree angle between points
     */
    public static float angleBetween(float x1, float y1, float x2, float y2) {
        float deltaX = x2 - x1;
        float deltaY = y2 - y1;

        // A deltaY within 1e-6 of zero returns 0, even for purely horizontal offsets. This also
        // avoids dividing by zero.
        if (Math.abs(deltaY) > 1e-06) {
            // The base angle is 0 to 90 degrees and is then shifted by quadrant. For example, dx=1
            // and dy=1 gives 135, dx=-1 and dy=1 gives 225, and dx=-1 and dy=-1 gives 315.
            float angle = (float) (Math.atan(Math.abs(deltaX) / Math.abs(deltaY)) * 180.0 / Math.PI);
            if(deltaY > 0 && deltaX >= 0) {
                angle = 180 - angle;
            } else if(deltaY > 0 && deltaX < 0) {
                angle = 180 + angle;
            } else if(deltaY < 0 && deltaX < 0) {
                angle = 360 - angle;
            }
            return angle;
        }

        return 0;
    }

    /**
     * Linear interpolate the first two elements of src toward dest, storing the result in src.
     * <p>
     * Both arrays must hold at least two elements.
     * <p>
     * Equivalent of <code>src = (dest * t) + src * (1 - t)</code>
     *
     * @param t Linear interpolation factor
     * @param src float array that is interpolated and receives the result
     * @param dest target float array
     */
    public static void lerpInPlace(float t, float[] src, float[] dest) {
        // For example, t=0.25, src=0 and dest=8 give 2.
        float oneMinusT = (1.0f - t);

        src[0] = (src[0] * oneMinusT) + (dest[0] * t);
        src[1] = (src[1] * oneMinusT) + (dest[1] * t);
    }
}
