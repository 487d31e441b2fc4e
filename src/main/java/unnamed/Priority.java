package unnamed;

/**
 * How urgent a request is: the priority of the thread that runs it.
 */
public enum Priority {
    /**
     * Thread.NORM_PRIORITY, 5 on Java's 1 to 10 scale.
     */
    MEDIUM(Thread.NORM_PRIORITY);

    public final int threadPriority;

    Priority(int threadPriority) {
        this.threadPriority = threadPriority;
    }
}
