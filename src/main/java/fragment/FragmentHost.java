package fragment;

/** A node in the tree of fragments that hold image requests. */
public interface FragmentHost {
}
