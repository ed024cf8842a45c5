// Stand-in for the image library's load priority.
package com.bumptech.glide;

public enum f_2 {
    HIGH
}
