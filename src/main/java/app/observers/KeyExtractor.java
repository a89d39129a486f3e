/*
 * Stateless shared function that maps a game to its id, used to turn a list of games into the id
 * list for deletion.
 */
package app.observers;

import model.Game;

import java.util.function.Function;

public final class KeyExtractor implements Function {
    public static final KeyExtractor INSTANCE = new KeyExtractor();

    @Override
    public final Object apply(final Object object) {
        return ((Game) object).gameId;
    }
}
