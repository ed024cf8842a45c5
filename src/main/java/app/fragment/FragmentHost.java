package app.fragment;

/**
 * A node of the fragment tree that image requests follow.
 */
public interface FragmentHost {
}
