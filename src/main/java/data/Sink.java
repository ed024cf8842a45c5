package data;

/** Gives back its data from the start, and frees it when done. */
public interface Sink {
    Object rewind();

    void release();
}
