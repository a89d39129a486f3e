/*
 * Stateless shared function that maps a game row item to the game it wraps, for use in stream
 * mapping.
 */
package app.observers;

import java.util.function.Function;

public final class GameExtractor implements Function {
    public static final GameExtractor INSTANCE = new GameExtractor();

    @Override
    public final Object apply(final Object object) {
        return ((GameItem) object).game;
    }
}
