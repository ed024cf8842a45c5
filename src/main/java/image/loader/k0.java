package image.loader;

/** Builds one j0_2 loader, asking the registry for its delegates. */
public interface k0 {
    j0_2 a(t0_2 factory);
}
