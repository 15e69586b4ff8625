/*
 * Dialog click listener that does nothing, shared as one stateless INSTANCE for buttons that need
 * no action.
 */
package app.logbook;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    public final void onClick(DialogInterface dialogInterface, int i) { }
}
