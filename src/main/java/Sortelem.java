import java.awt.Color;

/** Klasse zur Speicherung eines Elements vom Sortier-Array */
class Sortelem{

	/** Typ */
	int type = 0;
	/** Polygon */
	Quartle t;
	/** Punkt */
	Vector v;
	/** Entfernung */
	double entf;
	/** Farbe */
	Color col;

	/**
	 * Only type is set here; t, v, entf and col start as null or zero.
	 */
	public Sortelem(int type){

		this.type = type;
	}

}
