package http;

/** A route a connection takes to a server. */
public final class Route {
}
