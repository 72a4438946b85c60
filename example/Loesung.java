/** Example solist program: places getSize() queens by backtracking with the solist's commands. */
public class Loesung extends Spieler {
	public Loesung(Spieler other) {
		super(other);
	}

	@Override
	public void main() {
		setze(0);
	}

	/** places a queen in each row from the given one on; false if there is no way */
	private boolean setze(int row) {
		if (row == getSize()) return true;
		for (int column = 0; column < getSize(); column++) {
			// setQueen throws when the cell breaks the rules and leaves the board unchanged, so
			// the column is just skipped.
			try {
				setQueen(row, column);
			} catch (RuntimeException e) {
				continue;
			}
			if (setze(row + 1)) return true;
			// Undo before the next column, so that only queens of earlier rows stay.
			removeQueen(row, column);
		}
		return false;
	}
}
