/* Stand-in for the simulator's framework (package theater), which no registry serves: it keeps the
 * state that the simulation reads and writes, and draws nothing. */
package theater;

/** A thing on a stage: its cell (-1 until placed), image, Z coordinate and visibility. */
public abstract class Component {
	int column = -1;
	int row = -1;
	Stage stage;
	String image;
	int zCoordinate;
	boolean visible = true;

	public int getColumn() {
		return column;
	}

	public int getRow() {
		return row;
	}

	public Stage getStage() {
		return stage;
	}

	public void setLocation(int column, int row) {
		this.column = column;
		this.row = row;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getImage() {
		return image;
	}

	public void setZCoordinate(int zCoordinate) {
		this.zCoordinate = zCoordinate;
	}

	public int getZCoordinate() {
		return zCoordinate;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	/** Called by the stage once the component is on it. */
	public void addedToStage(Stage stage) {
	}

	/** Called by the stage once the component is off it. */
	public void removedFromStage(Stage stage) {
	}
}
