package settings;

import setting.ValueChangeListener;

/** A value listener for settings that hold an int. */
public interface IntSettingListener extends ValueChangeListener {
}
