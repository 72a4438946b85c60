/* Stand-in for the simulator's framework (package theater), which no registry serves: it keeps the
 * state that the simulation reads and writes, and draws nothing. */
package theater;

import java.util.concurrent.locks.ReentrantLock;

/** Runs the active stage's solist's program; its lock guards the stage. */
public class Performance {
	private static Performance performance;
	private final ReentrantLock lock = new ReentrantLock();
	private Stage activeStage;

	/** The new performance is the one that getPerformance() returns. */
	public Performance() {
		performance = this;
	}

	public static Performance getPerformance() {
		return performance;
	}

	public void lock() {
		lock.lock();
	}

	public void unlock() {
		lock.unlock();
	}

	public Stage getActiveStage() {
		return activeStage;
	}

	public void setActiveStage(Stage activeStage) {
		this.activeStage = activeStage;
	}

	/** Runs the solist's main() between started() and stopped(), also when it throws. */
	public void run() {
		started();
		try {
			activeStage.getSolist().main();
		} finally {
			stopped();
		}
	}

	public void started() {
	}

	public void stopped() {
	}
}
