/*
 * Runnable that acts according to type. Type 0 disconnects a MessengerConnection with code 2 and
 * "Service disconnected". Type 1 calls C.f on a pd target unless its T flag is set. Any other
 * value calls a() on a g51 target.
 */
package app.ipc;

import l4.g51;
import l4.pd;

public final class TaskRunnable implements Runnable {

    public final int type;
    public final Object target;
    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((MessengerConnection) this.target).disconnect(2, "Service disconnected");
                break;

            case 1: {
                pd _PC = (pd) this.target;
                // When T is true, case 1 does nothing.
                if (!_PC.T) {
                    _PC.C.f(_PC);
                }
            }
            break;

            default:
                ((g51) this.target).a();
        }
    }
}
