/**
 * Integer 2D point; shift moves it by (3,2).
 */
class ZDpoint {
	int x;
	int y;
	public ZDpoint(int mo, int mp) {
		x = mo;
		y = mp;
	}
	
	public void shift() {
		x += 3;
		y += 2;
	}
}
