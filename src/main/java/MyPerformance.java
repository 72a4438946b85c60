import theater.Performance;

/** Klasse für die Aufführung. Weiß, ob gerade ein Programm läuft. */
public class MyPerformance extends Performance {
	/** gibt an, ob die Aufführung läuft; der Host liest es aus einem anderen Thread */
	private volatile boolean running = false;

	/** Aufführung gestartet */
	@Override
	public void started() {
		running = true;
	}

	/** Aufführung beendet */
	@Override
	public void stopped() {
		running = false;
	}

	/**
	 * prüft, ob die Aufführung läuft
	 * @return true, falls Aufführung läuft, sonst false
	 */
	public boolean isRunning() {
		// True only between started() and stopped(). The tests call these directly to act as if a
		// program were running.
		return running;
	}
}
