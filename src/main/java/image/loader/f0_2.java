package image.loader;

/** LRU cache of models. */
public final class f0_2 extends q0.k_2 {
    public f0_2(long size) {
        super(size);
    }
}
