package app.fragment;

/**
 * A fragment of the fragment tree.
 */
public class FragmentEntry {
}
