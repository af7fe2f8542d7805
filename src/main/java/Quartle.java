import java.awt.Color;

/** Speicherungsklasse Element fuer 3D-Animation. Flaeche zwischen 4 Vectoren */
class Quartle{

	/** Vektoren der Polygonelemente */
	Vector a, b, c, d;
	/** Farbe */
	Color colo;

	/**
	 * The given Vector objects are stored directly, so moving this quad moves them.
	 */
	public Quartle(Vector v0, Vector v1, Vector v2, Vector v3, Color color){

		this.a = v0;
		this.b = v1;
		this.c = v2;
		this.d = v3;
		this.colo = color;
	}

	/** Verschiebt Quartle */
	public void translate(double x, double y, double z){

		a.translate(x, y, z);
		b.translate(x, y, z);
		c.translate(x, y, z);
		d.translate(x, y, z);
	}

	/** Rotiert Quartle nach rechts. */
	public void rotRight(double alpha){

		a.rotRight(alpha);
		b.rotRight(alpha);
		c.rotRight(alpha);
		d.rotRight(alpha);
	}

	/** Rotiert Quartle nach unten. */
	public void rotDown(double alpha){

		a.rotDown(alpha);
		b.rotDown(alpha);
		c.rotDown(alpha);
		d.rotDown(alpha);
	}

	/** Liefert Abstand  um Sortierungskriterium herzustellen. */
	public double entf(){

		// Mean distance of the four corners, used as the sort key.
		return (a.entf() + b.entf() + c.entf() + d.entf()) / 4;
	}

	/** Liefert Laenge der Diagonale des Polygons. */
	public double radi(){

		// Only corners a and c are measured. For cap quads, c is the pole.
		return Math.sqrt((a.x - c.x) * (a.x - c.x) + (a.y - c.y) * (a.y - c.y) + (a.z - c.z) * (a.z - c.z));
	}

	/** Liefert Mittelpunkt des Elements. */
	public Vector getMid(){

		// For cap quads c and d are both the pole, so it counts twice in the mean.
		double x = (a.x + b.x + c.x + d.x) / 4;
		double y = (a.y + b.y + c.y + d.y) / 4;
		double z = (a.z + b.z + c.z + d.z) / 4;
		return new Vector(x, y, z);
	}
}
