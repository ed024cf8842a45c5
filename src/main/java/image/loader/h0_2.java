package image.loader;

/** The model cache: b keeps recent models by key. */
public final class h0_2 {
    public final f0_2 b;

    public h0_2(long size) {
        b = new f0_2(size);
    }
}
