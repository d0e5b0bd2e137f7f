// Stand-in for the state that a retried task's run gives: how many runs it has made.
package unnamed;

public final class RetryState {
    public final int runs;

    public RetryState(int runs) {
        this.runs = runs;
    }
}
