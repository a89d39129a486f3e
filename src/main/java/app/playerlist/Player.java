/*
 * Minimal contract for a listed player: a display name and an item id.
 */
package app.playerlist;

public interface Player {
    String getName();

    long getItemId();
}
