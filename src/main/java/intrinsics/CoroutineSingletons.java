package intrinsics;

public enum CoroutineSingletons {
    /** Returned instead of a result when the call suspends. */
    COROUTINE_SUSPENDED
}
