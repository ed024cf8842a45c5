package dialog;

import android.app.Dialog;

/** Holds a dialog so a posted runnable can dismiss it. */
public class DialogHolder {
    public final Dialog dialog;

    public DialogHolder(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Dismisses the dialog after delay ms. */
    public void dismissAfter(long delay) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new com.facebook.ads.MultiRoleRunnable(this, 12), delay);
    }
}
