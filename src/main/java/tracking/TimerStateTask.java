package tracking;

import app.util.CyreLioSession;
import app.velmetro.VelmeTroHelper;

/**
 * Moves an event's CyreLio timer at the elapsed-realtime time (ms): state 1 starts it, 2 pauses
 * it, 0 resumes it; another state changes nothing.
 */
public final class TimerStateTask implements Runnable {

    private final String eventName;
    private final long time;
    private final int state;

    public TimerStateTask(String eventName, long time, int state) {
        this.eventName = eventName;
        this.time = time;
        this.state = state;
    }

    @Override
    public void run() {
        CyreLioSession session = VelmeTroHelper.getRegistry();
        switch (state) {
            case 1:
                session.timerStart(eventName, time);
                break;
            case 2:
                session.timerPause(eventName, time);
                break;
            case 0:
                session.timerResume(eventName, time);
                break;
            default:
                break;
        }
    }
}
