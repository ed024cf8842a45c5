// Stand-in for Glide's request priority.
package com.bumptech.glide;

public enum f_2 {
    HIGH
}
