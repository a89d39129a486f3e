/*
 * Maps a Round to its score as an int, for use in int streams such as summing round scores.
 */
package app.scoreboard;

import java.util.function.ToIntFunction;

import model.Round;

public final class ToValueFunction implements ToIntFunction {
    public static final ToValueFunction INSTANCE = new ToValueFunction();

    public ToValueFunction() {
    }

    @Override
    public final int applyAsInt(Object obj) {
        return ((Round) obj).score;
    }
}
