/*
 * Builds one asteroid as a closed mesh of 144 four-cornered patches and moves it in place. The
 * constructor samples 9 rings of 16 points over an ellipsoid, optionally jitters the inner rings,
 * and joins them into 16 cap patches and 128 band patches, each in a random shade of gray.
 * rotRight, rotDown and translate pass each call to the core point kern and to every patch.
 * leftturn and downturn turn only the patches, in the x-y or x-z plane, around kern offset by 0.5
 * on each axis, and they leave kern where it started.
 */
import java.awt.Color;

/** Klasse fuer einen Asteroiden. Setzt sich zusammen aus Quartle-Elementen */

class Ball{

	/** Radius-Elemente */
	int a, b, c;
	/** Determiniert Asteroiden-Typ */
	int type;
	/** Speichert Quartle */
	Quartle surface[] = new Quartle[12 * 12]; 
	/** Kernpunkt des Asteroiden */
	Vector kern = new Vector(0, 0, 0); 
	/** Determiniert, dass ein Asteroid explodiert. */
	boolean fading = false;
	/** Flug Richtung */
	Vector flugdir;
	/** Bewegung des Kernpunktes  links / rechts */
	double linksrot;
	/** Bewegung des Kernpunktes  auf /abwärts */
	double untenrot;

	/** Konstruktor. Erzeugt einen Ball aus 9 Kreisen. */
	public Ball(int rx, int ry, int rz, int type){

		// rx scales z, ry scales x and rz scales y in the ring formulas below.
		this.a = rx;
		this.b = ry;
		this.c = rz;
		this.type = type;

		int counter = 0;
		double x, y, z, ax, ay, az, alpha;
		// The loop adds π/8 before each use, so ring i sits at (i-4)·π/8: from -π/2 at ring 0 to
		// +π/2 at ring 8.
		alpha = -5 * Math.PI / 8;
		flugdir = new Vector(0, 0, 0);
		Circles circles = new Circles();
		// abw is 0 or 1 with equal chance. Traced with abw=1: ring 0 sets abw2=1 and then abw=0;
		// ring 1 clears abw2 and restores abw=1 for rings 1 to 7; ring 8 sets abw2 again, so
		// abw=0. Only the inner rings are jittered, and with abw=0 no ring is.
		int abw = (int)(Math.random() * 2);
		int abw2 = 0;

		/* Erzeugt 9 Kreise. */
		for(int i = 0; i < 9; i++){
			circles.c[i] = new Circle();
			alpha += Math.PI / 8;

			if(i == 0 || i == 8){

				if(abw == 1){
					abw2 = 1;
				}
			}

			if(abw2 == 1){
				abw = 0;
			}

			if(abw2 == 1 && i > 0 && i < 8){
				abw2 = 0;
				abw = 1;
			}

			// Because x and y scale with cos(alpha), rings 0 and 8 shrink to single points at
			// z=-rx and z=+rx. Jitter adds up to 10 units.
			z = rx * Math.sin(alpha) + abw * Math.random() * 10;
			x = ry * Math.cos(alpha);
			y = rz * Math.cos(alpha);
			int j = 0;
			double beta = 0;

			/* erzeugt die 16 knoten pro Ring. */
			while(j < 16){
				// beta grows before use, so j=0 sits at π/8 and j=15 at 2π, one full turn.
				beta += Math.PI / 8;
				ax = (Math.sin(beta) * x) + abw * Math.random() * 10;
				ay = (Math.cos(beta) * y) + abw * Math.random() * 10;
				az = z;	
				circles.c[i].vs[j] = new Vector(ax, ay, az);
				j++;
			}
		}

		/* erzeugt 16 polygone der obersten Kreis */

		int i = 0;
		Vector v0, v1, v2, v3;
		Circle c = circles.c[0];	
		Color color = Color.gray;

		Color color2;

		// Each cap patch joins two neighbouring points of ring 0 to the pole (0,0,-rx), which
		// fills two corners, so the patch is a triangle. i==0 pairs vs[15] with vs[0] to close the
		// ring.
		while(i < 16){
			if(i == 0){
				v0 = c.vs[15].copyVec();
				v1 = c.vs[0].copyVec();
				v2 = new Vector(0, 0,   - rx);
				v3 = new Vector(0, 0,   - rx);
			}
			else{
				v0 = c.vs[i - 1].copyVec();
				v1 = c.vs[i].copyVec();
				v2 = new Vector(0, 0,  -rx);
				v3 = new Vector(0, 0,  -rx);
			}

			color2 = color;
			int grb = 0;

			// Five random steps, each brighter or darker from gray, give a shade between five
			// darker and five brighter steps of gray.
			while(grb < 5){
				int zvf = (int)(Math.random() * 2);

				if(zvf == 0){
					color2 = color2.brighter();
				}
				else
					color2 = color2.darker();

				grb++;
			}

			surface[counter] = new Quartle(v0, v1, v2, v3, color2);
			counter++;
			i++;
		}

		/*erzeugt die polygone aus Punkten eines Rings */

		for(int j = 0; j < 8; j++){

			// Rings j and j+1 for j from 0 to 7 give 8×16=128 patches. Together with the 16 cap
			// patches, counter ends at 144 and fills surface exactly, and the transform loops rely
			// on that fixed count. (k+1)%16 wraps k=15 back to point 0.
			Circle c1 = circles.c[j];
			Circle c2 = circles.c[j + 1];

			for(int k = 0; k < 16; k++){
				v0 = c1.vs[k].copyVec();
				v1 = c1.vs[(k + 1) % 16].copyVec();
				v2 = c2.vs[(k + 1) % 16].copyVec();
				v3 = c2.vs[k].copyVec();

				color2 = Color.gray;
				int grb = 0;

				/* Konturiert Farbe. */
				while(grb < 5){

					int zvf = (int)(Math.random() * 2);

					if(zvf == 0){
						color2 = color2.brighter();
					}
					else
						color2 = color2.darker();

					grb++;
				}

				surface[counter] = new Quartle(v0, v1, v2, v3, color2);
				counter++;
			}
		}
	}

	/** Rotiert Ball nach rechts. */
	public void rotRight(double alpha){

		kern.rotRight(alpha);

		for(int i = 0; i < 144; i++){

			surface[i].rotRight(alpha);
		}
	}

	/** Rotiert Ball nach unten. */
	public void rotDown(double alpha){

		kern.rotDown(alpha);

		for(int i = 0; i < 144; i++){

			surface[i].rotDown(alpha);
		}
	}

	/**Verschiebt Ball */
	public void translate(double x, double y, double z){

		kern.translate(x, y, z);

		for(int i = 0; i < 144; i++){

			surface[i].translate(x, y, z);
		}
	}

	/** Drehung des Balls nach links */
	public  void leftturn(double alpha){

		// The pivot is saved before translate moves kern. After the shift, kern is at -0.5 on each
		// axis, and the final translate returns it to its old place.
		double xpos = kern.x + 0.5;
		double ypos = kern.y + 0.5;
		double zpos = kern.z + 0.5;
		translate(-kern.x - 0.5, -kern.y - 0.5, -kern.z - 0.5);

		for(int i = 0; i < 144; i++){

			Vector v0 = surface[i].a;
			Vector v1 = surface[i].b;
			Vector v2 = surface[i].c;
			Vector v3 = surface[i].d;
			double rad;
			double x = v0.x;
			double y = v0.y;
			// atan alone gives only -π/2 to π/2, so π is added when x<0. For example, (-1,1) gives
			// atan(-1)=-π/4, and adding π gives 3π/4. The radius √2 is kept, and alpha is then
			// added to the angle.
			double winkel = Math.atan(y / x);

			if(x < 0)
				winkel += Math.PI;

			winkel = winkel + alpha;
			rad = Math.sqrt(x * x + y * y);
			x = Math.cos(winkel) * rad;
			y = Math.sin(winkel) * rad;
			v0.x = x;
			v0.y = y;
			x = v1.x;
			y = v1.y;
			winkel = Math.atan(y / x);

			if(x < 0)
				winkel += Math.PI;

			winkel = winkel + alpha;
			rad = Math.sqrt(x * x + y * y);
			x = Math.cos(winkel) * rad;
			y = Math.sin(winkel) * rad;
			v1.x = x;
			v1.y = y;
			x = v2.x;
			y = v2.y;
			winkel = Math.atan(y / x);

			if(x < 0)
				winkel += Math.PI;

			winkel = winkel + alpha;
			rad = Math.sqrt(x * x + y * y);
			x = Math.cos(winkel) * rad;
			y = Math.sin(winkel) * rad;
			v2.x = x;
			v2.y = y;
			x = v3.x;
			y = v3.y;
			winkel = Math.atan(y / x);

			if(x < 0)
				winkel += Math.PI;

			winkel = winkel + alpha;
			rad = Math.sqrt(x * x + y * y);
			x = Math.cos(winkel) * rad;
			y = Math.sin(winkel) * rad;
			v3.x = x;
			v3.y = y;
		}

		translate(xpos, ypos, zpos);
	}

	/** Drehung des Balls nach unten */
	public  void downturn(double alpha){

		// This is the same pivot and angle method as leftturn, but in the x-z plane, so y never
		// changes.
		double xpos = kern.x + 0.5;
		double ypos = kern.y + 0.5;
		double zpos = kern.z + 0.5;
		translate(-kern.x - 0.5, -kern.y - 0.5, -kern.z - 0.5);

		for(int i = 0; i < 144; i++){

			Vector v0 = surface[i].a;
			Vector v1 = surface[i].b;
			Vector v2 = surface[i].c;
			Vector v3 = surface[i].d;
			double rad;
			double x = v0.x;
			double z = v0.z;
			double winkel = Math.atan(z / x);

			if(x < 0)
				winkel += Math.PI;

			winkel = winkel + alpha;
			rad = Math.sqrt(x * x + z * z);
			x = Math.cos(winkel) * rad;
			z = Math.sin(winkel) * rad;
			v0.x = x;
			v0.z = z;
			x = v1.x;
			z = v1.z;
			winkel = Math.atan(z / x);

			if(x < 0)
				winkel += Math.PI;

			winkel = winkel + alpha;
			rad = Math.sqrt(x * x + z * z);
			x = Math.cos(winkel) * rad;
			z = Math.sin(winkel) * rad;
			v1.x = x;
			v1.z = z;
			x = v2.x;
			z = v2.z;
			winkel = Math.atan(z / x);

			if(x < 0)
				winkel += Math.PI;

			winkel = winkel + alpha;
			rad = Math.sqrt(x * x + z * z);
			x = Math.cos(winkel) * rad;
			z = Math.sin(winkel) * rad;
			v2.x = x;
			v2.z = z;
			x = v3.x;
			z = v3.z;
			winkel = Math.atan(z / x);

			if(x < 0)
				winkel += Math.PI;

			winkel = winkel + alpha;
			rad = Math.sqrt(x * x + z * z);
			x = Math.cos(winkel) * rad;
			z = Math.sin(winkel) * rad;
			v3.x = x;
			v3.z = z;
		}

		translate(xpos, ypos, zpos);
	}
}
