package image.loader;

/** A model loader: a(model) says whether it is taken, b builds the load data. */
public interface j0_2 {
    boolean a(Object model);

    i0_2 b(Object model, int width, int height, t.i_2 options);
}
