package garbevan.prominent.api.questing;

/** One player's run of a quest; finish ends it. */
public final class QuestProgress {

    private boolean finished;

    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
