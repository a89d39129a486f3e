// Stand-in for the ironSource SDK logger; logs nothing.
package com.ironsource.sdk.utils;

public final class Logger {
    public static void i(String tag, String message) {
    }
}
