// Stand-in for the game engine's (libGDX) entry point: the engine is not rebuilt here.
package com.badlogic.gdx;

public class Gdx {
    /** Set by the engine's start. */
    public static Files files;
}
