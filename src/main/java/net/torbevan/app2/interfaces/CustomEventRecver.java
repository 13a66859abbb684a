/*
 * Callback contract for receiving an event as a category, an action and a text payload.
 */
package net.torbevan.app2.interfaces;

public interface CustomEventRecver {
    public void onEvent(int category, int action, String data);
}
