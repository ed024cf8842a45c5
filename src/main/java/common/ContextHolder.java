package common;

/**
 * A context and the screen a job reports to (TaskRunnable kind 1).
 */
public class ContextHolder {
    public Object context;
    public Object owner;
}
