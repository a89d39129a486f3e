package model;

import java.util.Date;

/**
 * A row of game_table: the game's name, start date and score rules.
 */
public class Game {
    public long gameId;
    public String name;
    public Date date;
    public int maxScore;
    public int openCount;
    public int middleCount;
    public int fullCount;
    public boolean reEntryPlusOne;

    public Game(long gameId, String name, Date date, int maxScore, int openCount, int middleCount, int fullCount,
                boolean reEntryPlusOne) {
        this.gameId = gameId;
        this.name = name;
        this.date = date;
        this.maxScore = maxScore;
        this.openCount = openCount;
        this.middleCount = middleCount;
        this.fullCount = fullCount;
        this.reEntryPlusOne = reEntryPlusOne;
    }

    public Game(String name, Date date, int maxScore, int openCount, int middleCount, int fullCount,
                boolean reEntryPlusOne) {
        this(0, name, date, maxScore, openCount, middleCount, fullCount, reEntryPlusOne);
    }

    /**
     * The date column's converter: epoch milliseconds to a Date, null stays null.
     */
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
