/* Stand-in for the simulator's framework (package theater), which no registry serves: it keeps the
 * state that the simulation reads and writes, and draws nothing. */
package theater;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A grid of cells with the components on it and a solist. */
public class Stage {
	private int columns;
	private int rows;
	private final int cellSize;
	private String background;
	/** changed by a performance's thread while the host reads it */
	private final List<Component> components = new CopyOnWriteArrayList<>();
	private Actor solist;

	public Stage(int columns, int rows, int cellSize) {
		this.columns = columns;
		this.rows = rows;
		this.cellSize = cellSize;
	}

	public void setBackground(String image) {
		background = image;
	}

	public void setSize(int columns, int rows) {
		this.columns = columns;
		this.rows = rows;
	}

	public int getNumberOfRows() {
		return rows;
	}

	/** Puts the prop on this stage and calls its setLocation, which may take it off again. */
	public void add(Prop prop, int column, int row) {
		components.add(prop);
		prop.stage = this;
		prop.setLocation(column, row);
		if (components.contains(prop)) prop.addedToStage(this);
	}

	public void remove(Component component) {
		if (components.remove(component)) component.removedFromStage(this);
	}

	public void remove(List<Component> components) {
		for (Component component : components) remove(component);
	}

	/** @return the components on the cell, also outside the current size, that are instances of one of the classes */
	public List<Component> getComponentsAt(int column, int row, Class[] classes) {
		List<Component> found = new ArrayList<>();
		for (Component component : components) {
			if (component.column != column || component.row != row) continue;
			for (Class type : classes) {
				if (type.isInstance(component)) {
					found.add(component);
					break;
				}
			}
		}
		return found;
	}

	public void setSolist(Actor solist, int column, int row) {
		this.solist = solist;
		solist.stage = this;
		solist.setLocation(column, row);
	}

	public Actor getSolist() {
		return solist;
	}
}
