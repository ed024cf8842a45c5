package t0;

/** An event handed to a registry. */
public enum RegistryEvent {
    l
}
