// Stand-in for the image library's singleton.
package com.bumptech.glide;

public class b {
}
