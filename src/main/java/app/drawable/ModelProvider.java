package app.drawable;

/** Gives the models to preload ahead of a list's scroll. */
public interface ModelProvider {
}
