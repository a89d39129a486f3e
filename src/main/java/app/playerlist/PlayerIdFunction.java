/*
 * Stateless mapper from a Player to its playerId, shared as INSTANCE; non-Player input fails the
 * cast.
 */
package app.playerlist;

import model.Player;

import java.util.function.Function;

public final class PlayerIdFunction implements Function {
    public static final PlayerIdFunction INSTANCE = new PlayerIdFunction();

    @Override
    public final Object apply(Object player) {
        return ((Player) player).playerId;
    }
}
