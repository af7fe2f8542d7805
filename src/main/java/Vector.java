/**
 * Mutable 3D point. rotRight turns (x,y) by rot and rotDown turns (x,z), both keeping the radius
 * in that plane and returning early at the plane's origin, where no angle exists. entf gives the
 * distance from the origin.
 */
class Vector {
	double x, y, z;
	public Vector(double a, double b, double c) {
		x = a;
		y = b;
		z = c;
	}
	public void translate(double a, double b, double c) {
		x += a;
		y += b;
		z += c;
	}
	public Vector copyVec() {
		return new Vector(x, y, z);
	}
	public void rotRight(double rot) {
		if(x == 0 && y == 0) return;
		double alpha = Math.atan(y/x);
		if(x < 0) alpha += Math.PI;
		alpha += rot; 
		double abst = Math.sqrt(x*x + y*y);
		x = Math.cos(alpha)*abst; 
		y = Math.sin(alpha)*abst;
	} 
	public void rotDown(double rot) {
		if(x == 0 && z == 0) return;
		double alpha = Math.atan(z/x);
		if(x < 0) alpha += Math.PI;
		alpha += rot;
		double abst = Math.sqrt(x*x + z*z);
		x = Math.cos(alpha)*abst;
		z = Math.sin(alpha)*abst;
	}

	public double entf() {
		return Math.sqrt(x*x + y*y + z*z);
	}

}
