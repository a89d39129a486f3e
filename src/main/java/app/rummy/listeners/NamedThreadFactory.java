package app.rummy.listeners;

import java.util.concurrent.ThreadFactory;

/**
 * Creates named threads for executors.
 *
 *   ADD_ROUNDS   -> the executor used by AddRoundActivity
 *   SCORE_BOARD  -> the executor used by ScoreBoardActivity2
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    /** Instance for the AddRoundActivity executor. */
    public static final NamedThreadFactory ADD_ROUNDS = new NamedThreadFactory(0);

    /** Instance for the ScoreBoardActivity2 executor. */
    public static final NamedThreadFactory SCORE_BOARD = new NamedThreadFactory(1);

    @Override
    public Thread newThread(Runnable r) {
        // Any kind other than 0 gets the score board name. A new Thread inherits daemon status and
        // priority from the thread that calls newThread.
        switch (kind) {
            case 0: {
                return new Thread(r, "add_rounds_thread");
            }
            default: {
                return new Thread(r, "score_board_thread");
            }
        }
    }
}
