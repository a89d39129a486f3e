/*
 * Abstract logger with four level methods that take a tag, a message and optional throwables, plus
 * a lazily created shared instance. By default getInstance builds a LogcatLogger at Log.DEBUG that
 * forwards to android.util.Log, and createTag adds a WM- prefix to tags and caps their length.
 */
package app.work;

import android.util.Log;

public abstract class Logger2 {

    /**
     * Public and non-final: assigning it before the first getInstance call keeps the default
     * logger from being created.
     */
    public static Logger2 instance;

    /**
     * @return the singleton instance of {@link Logger2}.
     */
    public static synchronized Logger2 getInstance() {
        // The synchronized method keeps two threads from creating separate default loggers on the
        // first call.
        if (instance == null) {
            instance = new LogcatLogger(Log.DEBUG);
        }
        return instance;
    }


    public static class LogcatLogger extends Logger2 {

        /**
         * Each method logs only when minLevel is at or below its level: with Log.WARN, debug and
         * info are dropped, while warning and error pass.
         */
        public int minLevel;

        public LogcatLogger(int minLevel) {
            this.minLevel = minLevel;
        }

        @Override
        public void debug(String tag, String message, Throwable... throwables) {
            if (minLevel <= Log.DEBUG) {
                // Only the first throwable is passed on; any extra ones are ignored.
                if (throwables.length >= 1) {
                    Log.d(tag, message, throwables[0]);
                } else {
                    Log.d(tag, message);
                }
            }
        }

        @Override
        public void error(String tag, String message, Throwable... throwables) {
            if (minLevel <= Log.ERROR) {
                if (throwables.length >= 1) {
                    Log.e(tag, message, throwables[0]);
                } else {
                    Log.e(tag, message);
                }
            }
        }

        @Override
        public void info(String tag, String message, Throwable... throwables) {
            if (minLevel <= Log.INFO) {
                if (throwables.length >= 1) {
                    Log.i(tag, message, throwables[0]);
                } else {
                    Log.i(tag, message);
                }
            }
        }

        @Override
        public void warning(String tag, String message, Throwable... throwables) {
            if (minLevel <= Log.WARN) {
                if (throwables.length >= 1) {
                    Log.w(tag, message, throwables[0]);
                } else {
                    Log.w(tag, message);
                }
            }
        }
    }

    public static String createTag(String tag) {
        int length = tag.length();

        // "WM-" plus at most 20 characters of the tag
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        // Example: a 25-character tag keeps its first 20 characters, 23 in total with the prefix;
        // "Scheduler" gives "WM-Scheduler".
        if (length >= 20) {
            builder.append(tag.substring(0, 20));
        } else {
            builder.append(tag);
        }
        return builder.toString();
    }


    public abstract void debug(String tag, String message, Throwable... throwables);

    public abstract void info(String tag, String message, Throwable... throwables);

    public abstract void warning(String tag, String message, Throwable... throwables);

    public abstract void error(String tag, String message, Throwable... throwables);

}
