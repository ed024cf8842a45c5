package dialog;

import android.content.DialogInterface;

/** A button that only closes its dialog. */
public class NoopDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
