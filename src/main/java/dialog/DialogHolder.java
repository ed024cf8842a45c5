package dialog;

import android.app.Dialog;

/** Holds a dialog so a posted runnable can dismiss it. */
public class DialogHolder {
    public final Dialog dialog;

    public DialogHolder(Dialog dialog) {
        this.dialog = dialog;
    }
}
