/*
 * Shared factory that names every thread it creates score_board_thread, so all its threads carry
 * that one name.
 */
package app.scoreboard;

import java.util.concurrent.ThreadFactory;

public final class ScoreBoardThreadFactory implements ThreadFactory {
    public static final ScoreBoardThreadFactory INSTANCE;

    static {
        ScoreBoardThreadFactory factory = new ScoreBoardThreadFactory();
        INSTANCE = factory;
    }

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "score_board_thread");
    }
}
