/** Speicherungsklasse fuer Ringe  eines Asteroiden */
class Circles{

	/* Rings */
	Circle c[] = new Circle[9];

	/**
	 * Holds the 9 rings, from z = -rx at index 0 to +rx at 8.
	 */
	public Circles(){}
}
