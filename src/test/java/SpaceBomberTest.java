/*
 * Drives a SpaceBomber the way its applet host would: a fresh instance is built and initialised
 * before each test, keys arrive as synthetic AWT Events through handleEvent, and frames are drawn
 * by calling the canvas update on an offscreen image. Tests read the canvas state (asteroids,
 * stars, hits, halted, thread) directly to check the start dialog, cursor-key rotation, shooting,
 * game over, restarting with Enter and Vector rotation.
 */
import static org.junit.Assert.*;

import java.awt.Event;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** Spielt SpaceBomber wie sein Applet-Host: init(), Events an handleEvent, ein update() je Bild. */
public class SpaceBomberTest {

	SpaceBomber app;
	/**
	 * Offscreen 400x440 graphics lets update draw without a visible window.
	 */
	Graphics g = new BufferedImage(400, 440, BufferedImage.TYPE_INT_RGB).getGraphics();

	@Before
	public void init() {
		app = new SpaceBomber();
		app.init();
	}

	/**
	 * Only id and key code vary; time, position and modifiers are zero.
	 */
	void key(int id, int key) {
		app.handleEvent(new Event(app, 0, id, 0, 0, key, 0));
	}

	/** Spielt n Bilder; nur der Asteroid geradeaus ist im Spiel. */
	void frames(int n) {
		for(int i = 0; i < n; i++) {
			// Nulls slots 1 to 999 before every frame, so any asteroid added since is dropped and
			// slot 0 is left alone.
			Arrays.fill(app.sc.boules, 1, 1000, null);
			app.sc.update(g);
		}
	}

	@Test
	public void startButtonStartsGame() {
		// Finds this app's PDialog and sends it a Start action from its button.
		for(Window w : Window.getWindows()) {
			if(w instanceof PDialog && ((PDialog) w).pt == app) {
				w.handleEvent(new Event(((PDialog) w).but, Event.ACTION_EVENT, "Start"));
				assertFalse(w.isVisible());
			}
		}
		assertTrue(app.sc.t.isAlive());
	}

	@Test
	public void cursorKeysTurnAsteroidAndStars() throws Exception {
		BufferedReader stg = new BufferedReader(new InputStreamReader(SpaceBomber.getInputStream("stg")));
		int lines = 0;
		while(stg.readLine() != null) lines++;
		// Four resource lines per star, so 400 lines would give 100 stars.
		assertEquals(lines / 4, app.sc.veksCount);

		// References are kept, so later rotation is seen in place.
		Vector p = app.sc.boules[0].surface[20].a;
		Vector k = app.sc.boules[0].kern;
		Veks s = null;
		// Keeps the last star whose z is above 500.
		for(Veks w : app.sc.v) if(w.z > 500) s = w;
		double px = Math.atan2(p.y, p.x), pz = Math.atan2(p.z, p.x);
		double sx = Math.atan2(s.x, s.z), sy = Math.atan2(s.y, s.z);
		// One key press turns by PI/45 (4 degrees); the kern is expected to start at angle zero.
		key(Event.KEY_ACTION, Event.LEFT);
		assertEquals(px + Math.PI / 45, Math.atan2(p.y, p.x), 1e-9);
		assertEquals(sx + Math.PI / 45, Math.atan2(s.x, s.z), 1e-9);
		assertEquals(Math.PI / 45, Math.atan2(k.y, k.x), 1e-9);
		// RIGHT undoes LEFT, so UP is measured from the start orientation.
		key(Event.KEY_ACTION, Event.RIGHT);
		key(Event.KEY_ACTION, Event.UP);
		assertEquals(pz + Math.PI / 45, Math.atan2(p.z, p.x), 1e-9);
		assertEquals(sy + Math.PI / 45, Math.atan2(s.y, s.z), 1e-9);
		assertEquals(Math.PI / 45, Math.atan2(k.z, k.x), 1e-9);
		// DOWN undoes UP, so all four angles return to their start values.
		key(Event.KEY_ACTION, Event.DOWN);
		assertEquals(px, Math.atan2(p.y, p.x), 1e-9);
		assertEquals(pz, Math.atan2(p.z, p.x), 1e-9);
		assertEquals(sx, Math.atan2(s.x, s.z), 1e-9);
		assertEquals(sy, Math.atan2(s.y, s.z), 1e-9);
	}

	@Test
	public void deleteShootsAsteroidAhead() {
		Ball first = app.sc.boules[0];
		key(Event.KEY_PRESS, Event.DELETE);
		// Waits at most 60 frames, stopping at the first hit.
		for(int i = 0; i < 60 && app.sc.hits == 0; i++) frames(1);
		assertEquals(1, app.sc.hits);
		assertTrue(first.fading);
		frames(30);
		assertFalse(Arrays.asList(app.sc.boules).contains(first));
	}

	@Test
	public void asteroidAheadEndsGame() {
		// The asteroid ahead has not arrived after 10 frames but has by 160.
		frames(10);
		assertFalse(app.sc.halted);
		frames(150);
		assertTrue(app.sc.halted);
	}

	@Test
	public void enterStartsNewGame() {
		SpaceCanvas old = app.sc;
		key(Event.KEY_PRESS, Event.ENTER);
		assertNotSame(old, app.sc);
		assertNull(old.getParent());
		assertSame(app, app.sc.getParent());
		assertTrue(app.sc.t.isAlive());
	}

	@Test
	public void rotationKeepsDistanceAndTurnsBack() {
		// Covers all four sign combinations; length is sqrt(9+16+16) = sqrt(41).
		for(int sx = -1; sx <= 1; sx += 2) {
			for(int sy = -1; sy <= 1; sy += 2) {
				Vector p = new Vector(3 * sx, 4 * sy, 4 * sy);
				p.rotRight(0.5);
				assertEquals(Math.sqrt(41), p.entf(), 1e-9);
				// Each rotation is undone by the same angle negated, so the start coordinates must
				// come back.
				p.rotRight(-0.5);
				p.rotDown(0.5);
				assertEquals(Math.sqrt(41), p.entf(), 1e-9);
				p.rotDown(-0.5);
				assertEquals(3 * sx, p.x, 1e-9);
				assertEquals(4 * sy, p.y, 1e-9);
				assertEquals(4 * sy, p.z, 1e-9);
			}
		}
	}
}
