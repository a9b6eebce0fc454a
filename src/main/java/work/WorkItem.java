/*
 * Wraps a Runnable and runs it synchronously on the caller's thread.
 */
package work;

public final class WorkItem {

    public final Runnable work;


    public WorkItem(Runnable work) {
        this.work = work;
    }

    public void handle() {
        work.run();
    }
}
