/*
 * A stored player that doubles as an entry the player list can show and as a Parcelable for
 * passing between screens. Equality and hashing look only at playerId, so copies loaded by
 * different queries match in lists.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of player_table. Equal by playerId, so players from different queries match in lists.
 */
public class Player implements app.playerlist.Player, Parcelable {
    public long playerId;
    public String name;

    public Player(long playerId, String name) {
        this.playerId = playerId;
        this.name = name;
    }

    /**
     * The id starts at 0 for a player not yet stored; the tests build a second Player from the id
     * insertPlayer returns.
     */
    public Player(String name) {
        this(0, name);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getItemId() {
        return playerId;
    }

    @Override
    public boolean equals(Object o) {
        // The name is ignored, so two unsaved players, both with id 0, compare equal.
        return o instanceof Player && ((Player) o).playerId == playerId;
    }

    @Override
    public int hashCode() {
        // Hashes the same field equals compares, so equal players land in the same hash bucket.
        return Long.hashCode(playerId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(playerId);
        dest.writeString(name);
    }

    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            // Reads in the order writeToParcel wrote: the long first, then the string.
            return new Player(in.readLong(), in.readString());
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };
}
