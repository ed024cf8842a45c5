// Stand-in for the image library's context that transformations run in.
package com.bumptech.glide;

public class c_2 {
}
