package com.liveeffectlib;

/** The background of a live wallpaper. */
public class BackgroundItem extends LiveEffectItem {
}
