/*
 * Holds the like count text and the like icon together, so handlers reach both through one object.
 */
package com.welrovan.theme.store;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of the theme detail screen. */
public class ThemeApplyBinding {
    public final TextView likeNumText;
    public final ImageView likeIcon;

    public ThemeApplyBinding(TextView likeNumText, ImageView likeIcon) {
        this.likeNumText = likeNumText;
        this.likeIcon = likeIcon;
    }
}
