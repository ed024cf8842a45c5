package data;

/** Gives data back from its start, however much of it was read. */
public interface Sink {
}
