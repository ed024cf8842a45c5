/*
 * Draws video frames from an external OES texture. onSurfaceCreated makes the texture, a
 * two-shader program, and a SurfaceTexture with a Surface for a producer to write into. Each new
 * frame asks the owning view to render. onDrawFrame then latches the frame, applies the frame's
 * transform matrix to the texture coordinates and draws a quad covering the whole view as a
 * four-vertex strip. The view field must be set before the first frame arrives, because the frame
 * listener calls it.
 */
package com.spx.egl;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the frames a player writes into its surface over the whole view.
 */
public class VideoRenderer implements GLSurfaceView.Renderer {
    /** The player's output; set on the GL thread once the texture exists. */
    public volatile Surface surface;
    /**
     * Set by the owning view; the frame listener calls requestRender on it.
     */
    GLSurfaceView view;
    private SurfaceTexture texture;
    private int program;
    private final float[] matrix = new float[16];
    /**
     * Four vertices of four floats each (x, y, s, t), which is 16 floats in 64 bytes; position and
     * texture coordinate are interleaved with a 16-byte stride.
     */
    private final FloatBuffer quad = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer()
            .put(new float[] {-1, -1, 0, 0, 1, -1, 1, 0, -1, 1, 0, 1, 1, 1, 1, 1});

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] id = new int[1];
        GLES20.glGenTextures(1, id, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, id[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, "attribute vec4 p;attribute vec4 t;uniform mat4 m;"
                + "varying vec2 c;void main(){gl_Position=p;c=(m*t).xy;}"));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;varying vec2 c;uniform samplerExternalOES s;void main(){gl_FragColor=texture2D(s,c);}"));
        GLES20.glLinkProgram(program);
        texture = new SurfaceTexture(id[0]);
        // Each frame the producer queues asks the view for a draw.
        texture.setOnFrameAvailableListener(t -> view.requestRender());
        surface = new Surface(texture);
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // updateTexImage must run on the GL thread that owns the texture's context; it latches the
        // newest frame before that frame's matrix is read.
        texture.updateTexImage();
        texture.getTransformMatrix(matrix);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "m"), 1, false, matrix, 0);
        int p = GLES20.glGetAttribLocation(program, "p");
        int t = GLES20.glGetAttribLocation(program, "t");
        // One buffer feeds both attributes: offset 0 gives p from floats 0 and 1 of each vertex,
        // offset 2 gives t from floats 2 and 3, each stepping 16 bytes.
        quad.position(0);
        GLES20.glVertexAttribPointer(p, 2, GLES20.GL_FLOAT, false, 16, quad);
        quad.position(2);
        GLES20.glVertexAttribPointer(t, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(p);
        GLES20.glEnableVertexAttribArray(t);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
