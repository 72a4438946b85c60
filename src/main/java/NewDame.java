import theater.NewPropHandler;
import theater.Performance;
import theater.Prop;

/**
 * Klasse zum anlegen von neuen Damen wenn Cursor danach klickt
 */
public class NewDame extends NewPropHandler {
	/**
	 * legt neue Dame an, wenn auf Spielfeld geklickt, solange keine Aufführung läuft
	 * @return neues Dame-Objekt, falls angelegt, sonst null
	 */
	public Prop newProp() {
		// Returning null while a performance runs means no queen is created.
		if (((MyPerformance) Performance.getPerformance()).isRunning()) return null;
		return new Dame();
	}
}
