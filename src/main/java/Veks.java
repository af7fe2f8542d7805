/**
 * Holds a point's three double coordinates and an int, all set by the constructor.
 */
class Veks {
	double x, y, z;
	int m;
	public Veks(double a, double b, double c, int d) {
		x = a;
		y = b;
		z = c;
		m = d;
	}
}
