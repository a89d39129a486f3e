package app.settings;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The game list's formats: the day of a header and the time of a game.
 */
public final class DateFormats {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("hh:mm a", Locale.getDefault());

    private DateFormats() {
    }
}
