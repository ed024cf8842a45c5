package http;

/** The concrete way to an address. */
public final class Route {
}
