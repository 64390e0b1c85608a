/*
 * Stand-in for the Rabbit converter (not served by any registry here): the device renders
 * Unicode, so text passes unchanged.
 */
package me.myatminsoe.mdetect;

public final class Rabbit {

    private Rabbit() {
    }

    public static String uni2zg(String text) {
        return text;
    }
}
