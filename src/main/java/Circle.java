/** Klasse zur Speicherung der Polygon-Punkte eines Asteroiden */
class Circle{

	/** Speicher für Vektoren  */
	Vector vs[] = new Vector[16];

	/**
	 * Holds the 16 nodes of one ring, filled by Ball.
	 */
	public Circle(){}
}
