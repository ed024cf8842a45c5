package engine;

import java.util.List;

/** A load failed; causes holds every exception that led to it. */
public final class LoadFailedException extends Exception {
    public final List causes;

    public LoadFailedException(String message, List causes) {
        super(message);
        this.causes = causes;
    }
}
