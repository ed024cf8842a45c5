package app.factory;

/**
 * An object a registry hands out through its factory.
 */
public class Instance {
}
