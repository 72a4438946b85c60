import theater.Prop;

/** Klasse für die schwarzen Kacheln des Schachbretts */
public class KachelSchwarz extends Prop {
	/**
	 * legt neue schwarze Kachel an, setzt Bild (Z-Koordinate bleibt Standard)
	 */
	public KachelSchwarz() {
		// The board printer shows this tile as 'k'.
		setImage("kachel-schwarz.gif");
	}
}
