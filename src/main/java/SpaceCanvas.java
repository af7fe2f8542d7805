/*
 * Runs a 3D shooter on an AWT canvas. A background thread calls repaint every 100 ms, and the
 * overridden update advances the scene one frame, draws it into an offscreen image and copies that
 * image to the screen. Balls, shots and a star field read from the "stg" resource are held in
 * fixed arrays where null marks a free slot. The viewer stays at the origin, and rotl, rotu and
 * boulestranslate move the world around it. A ball touching the viewer sets halted, which ends the
 * thread loop and so stops new frames.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.io.DataInputStream;
import java.io.InputStream;

class SpaceCanvas extends Canvas implements Runnable {
	/**
	 * Ball slots: newBall fills the first null slot, and update clears a slot when its ball has
	 * faded to black or passed oob.
	 */
	Ball boules[] = new Ball[1000];
	/**
	 * Distance from the origin beyond which shots and balls are dropped; newBall also scales spawn
	 * positions and speeds from it.
	 */
	double oob = 1600f;
	Thread t;
	Image img;
	Graphics h;
	/**
	 * Once set, run leaves its loop after the current sleep, so no further frames are drawn.
	 */
	boolean halted = false;
	int hits;
	
	/**
	 * Stars whose magnitude is above this are not drawn.
	 */
	int grenze = 10;
	int veksCount;
	Veks v[];
	/**
	 * Half the star field of view: a star at this angle off the axis lands 200 pixels from the
	 * centre.
	 */
	double winkel = Math.PI/4f;
	ZDpoint zd[] = new ZDpoint[100];
	
	/**
	 * Shot positions and per-frame velocities; the two arrays share slot indices.
	 */
	Vector kug[] = new Vector[1000];
	Vector kugdir[] = new Vector[1000];


	public SpaceCanvas() {
		for(int i = 0; i < 100; i++) {
			zd[i] = new ZDpoint((int) (Math.random() * 400f), (int) (Math.random() * 400f));
		}

		boules[0] = new Ball(25, 25, 50, 0);
		boulestranslate(200, 0, 0);
		t = new Thread(this);

		img = new ImageFrame().img;
		h = img.getGraphics();
		loadVeks();
	}

	public void start() {
		t.start();
	}

	/**
	 * Because update is overridden, each repaint yields one full game frame. Exceptions from sleep
	 * are swallowed, so an interrupt does not end the loop.
	 */
	public void run() {
		do {
			try {
				t.sleep(100);	
				repaint();
			}
			catch (Exception e) {
			}
		} while (!halted);
	}

	/**
	 * Empty because update does all the drawing and copies the image itself.
	 */
	public void paint(Graphics g) {
	}
	
	/**
	 * Puts a shot at (10,0,0) moving 6 units per frame along x into the first free slot; with all
	 * 1000 slots in use nothing happens.
	 */
	public void newShot() {
		boolean geschossen = false;
		for(int i = 0; i < 1000; i++) {
			geschossen = false;
			if(kug[i] == null) {
				kug[i] = new Vector(10, 0, 0);		
				kugdir[i] = new Vector(6, 0, 0);
				geschossen = true;
			}
			if(geschossen) break;
		}
	}
	
	/**
	 * Stars turn in their x–z plane and balls in the x–y plane, and shot velocities turn with shot
	 * positions so shots keep heading the same way relative to the world.
	 */
	public void rotl(double rot) {
		rotLeftVeks(rot);
		for(int i = 0; i < 1000; i++) 
			if(boules[i] != null) boules[i].rotRight(rot);
		for(int i = 0; i < 1000; i++) {
			if(kug[i] != null) kug[i].rotRight(rot);
			if(kugdir[i] != null) kugdir[i].rotRight(rot);
		}
	}

	public void rotu(double rot) {
		rotUpVeks(rot);
		for(int i = 0; i < 1000; i++) 
			if(boules[i] != null) boules[i].rotDown(rot);
		for(int i = 0; i < 1000; i++) {
			if(kug[i] != null) kug[i].rotDown(rot);
			if(kugdir[i] != null) kugdir[i].rotDown(rot);
		}
	}	

	/**
	 * Only positions move; shot velocities are directions and stay unchanged.
	 */
	public void boulestranslate(double a, double b, double c) {
		for(int i = 0; i < 1000; i++) {
			if(boules[i] != null) {
				boules[i].translate(a, b, c);
			}
		}
		for(int i = 0; i < 1000; i++) {
			if(kug[i] != null) kug[i].translate(a, b, c);
		}
	}
	
	/**
	 * Reads the resource twice: the first pass counts lines to size v, the second parses four
	 * lines per star. Any I/O or number error is printed and loading stops there.
	 */
	public void loadVeks() {
		try { 
			InputStream stream = SpaceBomber.getInputStream("stg");
			DataInputStream dis = new DataInputStream(stream);
			
			// four lines per star: x, y, z, magnitude
			for(; dis.readLine() != null; veksCount++);
			dis.close();
			stream.close();
			// Integer division drops a trailing partial record, so 10 lines give 2 stars.
			veksCount /= 4;
			
			v = new Veks[veksCount];
			
			stream = SpaceBomber.getInputStream("stg");
			dis = new DataInputStream(stream);
			
			for (int i = 0; i < veksCount; i++) {
				double x = new Double(dis.readLine()).doubleValue();
				double y = new Double(dis.readLine()).doubleValue();
				double z = new Double(dis.readLine()).doubleValue();
				int m = new Integer(dis.readLine()).intValue();
				v[i] = new Veks(x, y, z, m);
			}

			dis.close();
			stream.close();
		}
		catch (Exception e) {
			System.out.println(e);
		}
	}

	public void rotLeftVeks(double rot) { 
		double xx, zz, alpha, abst;
		for(int i = 0; i < veksCount; i++) {
			xx = v[i].x;
			zz = v[i].z;
			alpha = Math.atan(zz/xx);
			// atan only returns values in -π/2..π/2, so x<0 adds π; x=-1, z=1 gives -π/4+π = 3π/4.
			if(xx < 0) alpha += Math.PI;
			if(alpha < 0) alpha = 2*Math.PI + alpha;
			alpha -= rot;
			abst = Math.sqrt(xx*xx + zz*zz);
			v[i].x = Math.cos(alpha)*abst;
			v[i].z = Math.sin(alpha)*abst;
		}
	} 

	public void rotUpVeks(double rot) {
		double yy, zz, alpha, abst;
		for(int i = 0; i < veksCount; i++) {
			yy = v[i].y;
			zz = v[i].z;
			alpha = Math.atan(zz/yy);
			if(yy < 0) alpha += Math.PI;
			if(alpha < 0) alpha = 2*Math.PI + alpha;
			alpha -= rot;
			abst = Math.sqrt(yy*yy + zz*zz);
			v[i].y = Math.cos(alpha)*abst;
			v[i].z = Math.sin(alpha)*abst;
		}
	}	
	/**
	 * Creates a ball with random sizes of 20–39 on each axis, a per-frame spin of up to ±π/32 in
	 * each direction, and a start far out along x.
	 */
	public void newBall() {
		boolean geschossen = false;
		for(int i = 0; i < 1000; i++) {
			geschossen = false;
			if(boules[i] == null) {
				int aa, bb, cc;
				aa = (int) (Math.random() * 20f + 20f);
				bb = (int) (Math.random() * 20f + 20f);
				cc = (int) (Math.random() * 20f + 20f);
				boules[i] = new Ball(aa, bb, cc, 0);
				boules[i].linksrot = Math.random() * Math.PI/16f - Math.PI/32f;
				boules[i].untenrot = Math.random() * Math.PI/16f - Math.PI/32f;
				double xx = 0.0f;
				while(xx < 7f * oob/10f) xx = Math.random() * 9f * oob/10f;
				double yy = Math.random() * 3f * oob/10f;
				double zz = Math.random() * 3f * oob/10f;
				// Velocity is the position divided by oob/20 = 80, so x = 1200 gives 15 per frame;
				// update subtracts it each frame, moving the ball back toward the viewer.
				boules[i].flugdir = new Vector(xx/(oob/20f), yy/(oob/20f), zz/(oob/20f));
				boules[i].translate(oob/10 + xx, yy,zz);
				geschossen = true;
			}
			if(geschossen) break;
		}
	}

	public void update(Graphics g) {
		h.setColor(Color.black);
		h.fillRect(0, 0, 500, 500);
		h.setColor(Color.white);
		h.drawString("Balls " + hits, 100, 80);

		// About one frame in 30 spawns a ball.
		if((int) (Math.random() * 30f) == 0) newBall();
		for(int i = 0; i < 1000; i++) {
			if(boules[i] != null) {
				boules[i].translate(-boules[i].flugdir.x, -boules[i].flugdir.y, -boules[i].flugdir.z);
				boules[i].downturn(boules[i].untenrot);
				boules[i].leftturn(boules[i].linksrot);
			}
		}

		for(int i = 0; i < 1000; i++) {
			if(boules[i] != null && boules[i].fading) {
				boolean blackout = true;
				for(int k = 0; k < 9*16; k++) {
					// darker dims each channel, so a hit ball fades over several frames and its
					// slot is freed only when all 144 quads are pure black.
					boules[i].surface[k].colo = boules[i].surface[k].colo.darker();
					if(!boules[i].surface[k].colo.equals(Color.black)) blackout = false;
				}
				if(blackout) {
					boules[i] = null;
				}
			}
		}
		
		for(int i = 0; i < 1000; i++) {
			if(kug[i] != null) {
				kug[i].x += kugdir[i].x;
				kug[i].y += kugdir[i].y;
				kug[i].z += kugdir[i].z;
			}
		}
		for(int i = 0; i < 1000; i++) {
			if(kug[i] != null && kug[i].entf() > oob) kug[i] = null;
			if(boules[i] != null && boules[i].kern.entf() > oob) boules[i] = null;
		}
		for(int i = 0; i < 1000; i++) {
			if(boules[i] != null) {
				for(int s = 0; s < 9*16; s++) {
					// The game ends when any surface quad's entf falls below its radi.
					if((boules[i].surface[s]).entf() < (boules[i].surface[s]).radi()) {
						halted = true;	
					}
				}
			}
		}
		// Drifting everything by -2 in x each frame gives the forward flight.
		boulestranslate(-2, 0, 0);
		if(halted) h.drawString("Game over! Planets: " + hits, 100, 100);
		h.setColor(Color.white);
		for(int i = 0; i < veksCount; i++) {
			if(v[i].z > 0) {
				// Stars are projected along z: their angle off the axis, divided by winkel and
				// multiplied by 200, gives the pixel offset from (200,240).
				double xx = Math.atan(v[i].x/v[i].z);
				double zz = Math.atan(v[i].y/v[i].z);
				int px = (int) (200 *(xx / winkel));
				int py = (int) (200 *(zz / winkel));
				if(Math.abs(px) < 200 && Math.abs(py) < 200) { 
					// A smaller m gives a larger dot; m = 2 draws 3 pixels wide.
					int br = 5 - v[i].m;
					if(v[i].m <= grenze) h.fillOval((200+px)-br/2, (240+py)-br/2, br, br);
				}
			}
		}
		int ii = 0;
		int kk = 0;
		int arr[] = new int[1000];
		int brr[] = new int[1000];
		// On the first shot that lies within a quad's radi of that quad's midpoint, the shot is
		// removed, the ball starts fading and every loop is ended, so at most one hit scores per
		// frame.
		for(int jj = 0; jj < 1000; jj++) {
			boolean solved = false;
			if(boules[jj] != null && !boules[jj].fading) {
				for(int z = 0; z < 1000; z++) {
					if(kug[z] != null) {
						for(int p = 0; p < 16*9; p++) {
							Vector bl = boules[jj].surface[p].getMid();
							Vector kl = kug[z];
							if(Math.sqrt((bl.x-kl.x)*(bl.x-kl.x) + (bl.y-kl.y)*(bl.y-kl.y) + (bl.z-kl.z)*(bl.z-kl.z)) < boules[jj].surface[p].radi()) {
								kug[z] = null;
								boules[jj].fading = true;
								solved = true;
								z = 1000;
								hits ++;
								break;
							}
							if(solved) { p = 16*9; break;}
						}
						if(solved) {z = 1000; break;}
					}
					if(solved) {jj = 1000; break;}
				}
			}	
		}
		for(int jj = 0; jj < 1000; jj++) {
			if(boules[jj] != null) arr[ii++] = jj;
			if(kug[jj] != null) brr[kk++] = jj;
		}
		// Each ball adds its 144 quads to the draw list and each shot adds one entry.
		final int nr = ii * 16 * 9 + kk;
		Sortelem sa[] = new Sortelem[nr];
		Sortelem sb[] = new Sortelem[nr];

		int sn = 0;
		for(int xx = 0; xx < ii; xx++) {
			for(int ww = 0; ww < 9*16; ww++) {
				sa[sn] = new Sortelem(0);
				sa[sn].t = boules[arr[xx]].surface[ww];
				sa[sn].entf = sa[sn].t.entf();
				sn ++;
			}
		}
		
		for(int zz = 0; zz < kk; zz++) {
			sa[sn] = new Sortelem(1);
			sa[sn].v = kug[brr[zz]];
			sa[sn].entf = sa[sn].v.entf();
			sn++;
		}	

		// sort farthest first so nearer elements are painted over
		int o = 0;
		boolean wahr[] = new boolean[sa.length];

		// Selection sort: each pass takes the farthest element not yet taken, O(n²) in the number
		// of elements.
		for(int nu = 0; nu < sa.length; nu++) {
			double gross = 0;
			int grossind = 0;
			for(int xx = 0; xx < sa.length; xx++) {
				if((!wahr[xx]) && sa[xx].entf > gross) {
					grossind = xx;
					gross = sa[xx].entf;
				}
			}
			sb[o] = sa[grossind];
			wahr[grossind] = true;
			o++;
		} 

		double halb = Math.PI/2.0;
		for(int d = 0; d < sa.length; d++) {
			if(sb[d].type == 0) {
				h.setColor(Color.black);
				Quartle quart = sb[d].t;
				Vector a = quart.a;
				Vector b = quart.b;
				Vector c = quart.c;
				Vector dd = quart.d;
				
				// Quads are projected along x and drawn only when all four corners lie in front of
				// the viewer. A corner at (100,100,0) is 45° off axis, so it lands 200 pixels
				// right of the centre at x = 200.
				if(a.x > 0 && b.x > 0 && c.x > 0 && dd.x > 0) {
					int sg = 200;
					int ax = (int) ((Math.atan(a.y/a.x)/(halb/2.0f)) * sg);
					int ay = (int) ((Math.atan(a.z/a.x)/(halb/2.0f)) * sg);
					int bx = (int) ((Math.atan(b.y/b.x)/(halb/2.0f)) * sg);
					int by = (int) ((Math.atan(b.z/b.x)/(halb/2.0f)) * sg);
					int cx = (int) ((Math.atan(c.y/c.x)/(halb/2.0f)) * sg);
					int cy = (int) ((Math.atan(c.z/c.x)/(halb/2.0f)) * sg);
					int dx = (int) ((Math.atan(dd.y/dd.x)/(halb/2.0f)) * sg);
					int dy = (int) ((Math.atan(dd.z/dd.x)/(halb/2.0f)) * sg);
					Polygon Quat = new Polygon();
					Quat.addPoint(200+ax, 240+ay);
					Quat.addPoint(200+bx, 240+by);
					Quat.addPoint(200+cx, 240+cy);
					Quat.addPoint(200+dx, 240+dy);
					h.setColor(sb[d].t.colo);
					h.fillPolygon(Quat);
					h.setColor(Color.black);
					h.drawPolygon(Quat);
				}
			}
			else {
				h.setColor(Color.gray);
				Vector ball = sb[d].v; 
				if(ball.x > 0) {
					int sg = 200;
					// The disc radius is the angle that a radius of 5 subtends at the shot's
					// distance, scaled the same way as the corners.
					int ballr = (int) ((Math.atan(5/sb[d].v.entf())/(halb/2.0f)) * sg);
					int wx = (int) ((Math.atan(ball.y/ball.x)/(halb/2.0f)) * sg);
					int wy = (int) ((Math.atan(ball.z/ball.x)/(halb/2.0f)) * sg);
					h.fillOval(200 + wx - ballr, 240 + wy -ballr, ballr*2, ballr*2);
				}
				
			}
		}
		// Copies the finished frame in one step, so the screen never shows a half-drawn image.
		g.drawImage(img, 0, 0, this);
		paint(g);	
	}
}
