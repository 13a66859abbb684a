/*
 * Contract for the password screen's presenter: validate the input, then send the change.
 */
package net.torbevan.app2.features.settings.password;

public interface InterfacePasswordPresenter {
    public void updatePassword(String ori_password, String password);
    public void checkPattern(String ori_password, String password,String check_password);
}
