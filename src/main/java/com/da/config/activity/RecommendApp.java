package com.da.config.activity;

/** An app of ours that the recommend screen offers. */
public class RecommendApp {
    public String packageName;
}
