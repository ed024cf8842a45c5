/*
 * Tests for GL helpers: reading a named shader pair through Gdx.files into a ShaderProgram, the
 * angle between two points, and in-place linear interpolation.
 */
package graphics.util;

import static org.junit.Assert.*;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GlMathUtilsTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void createShaderProgramReadsNamedShaders() throws Exception {
        File shaders = dir.newFolder("shaders");
        java.nio.file.Files.writeString(new File(shaders, "wave_v.glsl").toPath(), "void main(){}v");
        java.nio.file.Files.writeString(new File(shaders, "wave_f.glsl").toPath(), "void main(){}f");
        // createShaderProgram("wave") reads shaders/wave_v.glsl and shaders/wave_f.glsl relative
        // to Gdx.files, which is pointed at the temporary folder; the call also leaves pedantic
        // off.
        Gdx.files = new Files(dir.getRoot());
        ShaderProgram program = GlMathUtils.createShaderProgram("wave");
        assertFalse(ShaderProgram.pedantic);
        assertEquals("void main(){}v", program.vertexShaderSource);
        assertEquals("void main(){}f", program.fragmentShaderSource);
    }

    @Test
    public void angleBetweenCoversEachQuadrant() {
        // Angles from the origin: (1,-1) gives 45, (1,1) 135, (0,1) 180, (-1,1) 225, (-1,-1) 315,
        // and a point on the positive x axis gives 0.
        assertEquals(45, GlMathUtils.angleBetween(0, 0, 1, -1), 0.01f);
        assertEquals(135, GlMathUtils.angleBetween(0, 0, 1, 1), 0.01f);
        assertEquals(180, GlMathUtils.angleBetween(0, 0, 0, 1), 0.01f);
        assertEquals(225, GlMathUtils.angleBetween(0, 0, -1, 1), 0.01f);
        assertEquals(315, GlMathUtils.angleBetween(0, 0, -1, -1), 0.01f);
        assertEquals(0, GlMathUtils.angleBetween(0, 0, 5, 0), 0.01f);
    }

    @Test
    public void lerpInPlaceMovesSrcTowardDest() {
        float[] src = {0, 4};
        // src moves a quarter of the way to dest: 0 + 0.25 * 8 = 2 and 4 + 0.25 * 4 = 5.
        GlMathUtils.lerpInPlace(0.25f, src, new float[] {8, 8});
        assertArrayEquals(new float[] {2, 5}, src, 0.0001f);
    }
}
