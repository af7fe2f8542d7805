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
		Vector kop = new Vector(x, y, z);
		return kop;
	}
	public void rotRight(double y) {
		if(x == 0 && this.y == 0) return;
		double alpha = Math.atan(this.y/x);
		if(x < 0) alpha += Math.PI;
		alpha += y; 
		double abst = Math.sqrt(x*x + this.y*this.y);
		x = Math.cos(alpha)*abst; 
		this.y = Math.sin(alpha)*abst;
	} 
	public void rotDown(double y) {
		if(x == 0 && this.z == 0) return;
		double alpha = Math.atan(this.z/x);
		if(x < 0) alpha += Math.PI;
		alpha += y;
		double abst = Math.sqrt(x*x + this.z*this.z);
		x = Math.cos(alpha)*abst;
		this.z = Math.sin(alpha)*abst;
	}

	public double entf() {
		return Math.sqrt(x*x + y*y + z*z);
	}

}
