package image.loader;

/**
 * Holds a value for a job; kind selects the job and target is its object. As a job's callback it
 * keeps the outcome in value.
 */
public class AnimatorHolder {
    public final int kind;
    public final Object target;
    public Object value;

    public AnimatorHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** The job finished: value becomes the target it worked for. */
    public void onComplete() {
        value = target;
    }

    /** The job failed: value keeps the error. */
    public void onError(Exception e) {
        value = e;
    }
}
