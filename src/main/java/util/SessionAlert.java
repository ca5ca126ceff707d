package util;

import android.app.AlertDialog;

/** What ApiResponseUtils.showSessionExpired hands back: the alert shown and whether it came from registration. */
public class SessionAlert {
    private final AlertDialog dialog;
    private boolean register;

    public SessionAlert(AlertDialog dialog, boolean register) {
        this.dialog = dialog;
        this.register = register;
    }

    public AlertDialog getDialog() { return dialog; }

    public boolean getRegister() { return register; }

    public void setRegister(boolean register) { this.register = register; }
}
