// Stand-in for the game engine's (libGDX) shader program: it keeps the two sources; no GPU
// compiles them here.
package com.badlogic.gdx.graphics.glutils;

public class ShaderProgram {
    public static boolean pedantic = true;
    public final String vertexShaderSource;
    public final String fragmentShaderSource;
    /** Compiled; here, both sources are given. */
    public final boolean b;

    public ShaderProgram(String vertex, String fragment) {
        vertexShaderSource = vertex;
        fragmentShaderSource = fragment;
        b = !vertex.isEmpty() && !fragment.isEmpty();
    }

    /** The compile log. */
    public String o() {
        return b ? "" : "empty shader source";
    }
}
