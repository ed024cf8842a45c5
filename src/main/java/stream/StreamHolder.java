package stream;

/** A stream allocation; active is the one that holds the stream now. */
public class StreamHolder {
    public boolean released;
    public StreamHolder active;
}
