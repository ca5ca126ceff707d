/*
 * Holds one mutable flag, set by the constructor and changeable later through setRegister.
 */
package util;

/** What ApiResponseUtils.showSessionExpired hands back: whether the alert came from registration. */
public class SessionAlert {
    private boolean register;

    public SessionAlert(boolean register) {
        this.register = register;
    }

    public boolean getRegister() { return register; }

    public void setRegister(boolean register) { this.register = register; }
}
