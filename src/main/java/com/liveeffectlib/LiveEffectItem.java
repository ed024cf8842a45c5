package com.liveeffectlib;

/** An effect of a live wallpaper. */
public class LiveEffectItem {
}
