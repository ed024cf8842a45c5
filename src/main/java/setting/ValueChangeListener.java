package setting;

/** Told a setting's new value; returns whether it was taken. */
public interface ValueChangeListener {
    boolean onValueChanged(String value);
}
