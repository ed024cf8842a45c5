package app;

/** Implemented by an application that hands out its context. */
public interface AppContextProvider {
}
