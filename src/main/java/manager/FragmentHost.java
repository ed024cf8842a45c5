package manager;

/** A node of the request-manager tree. */
public interface FragmentHost {
}
