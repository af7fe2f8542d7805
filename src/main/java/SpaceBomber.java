/*
 * Applet that holds a 400×440 game canvas and a status label. It shows the start dialog on first
 * init and keeps itself in a static field for the resource helpers. Arrow keys turn the view by
 * π/45, DELETE fires, and ENTER replaces the canvas with a fresh one that starts at once, without
 * the dialog.
 */
import java.applet.Applet;
import java.awt.Event;
import java.awt.Image;
import java.awt.Label;
import java.io.InputStream;
import java.net.URL;

/** Klasse Apllikation. Startet Spiel. */
public class SpaceBomber extends java.applet.Applet{

	/** Statuszeile */
	Label l;
	/** Spiel */
	SpaceCanvas sc;
	/** Indiziert ob schon gespielt wurde. */
	boolean b;	
	/**
	 * Set in init; until then both helpers fail, catch the NullPointerException and return null.
	 */
	static Applet app;

	/** Init */
	public void init(){

		app = this;

		this.resize(400, 440);
		l = new Label();
		sc = new SpaceCanvas();
		add(sc);
		add(l);
		sc.reshape(0, 0, 400, 440);

		if(!b){
			PDialog pg = new PDialog(this);
			pg.show();
		}

		b = true;
	}

	public static InputStream getInputStream(String filename){
		try{
			Class c = app.getClass();
			// The leading "/" resolves filename from the classpath root rather than from this
			// class's package.
			return c.getResourceAsStream("/" + filename);
		}
		catch(Exception ex){
			ex.printStackTrace(System.out);
			return null;
		}
	}

	public static Image getImage(String filename){
		try{
			Class c = app.getClass();
			URL url = c.getResource("/" + filename);
			return app.getToolkit().getImage(url);
		}
		catch(Exception ex){
		}
		return null;
	}

	/** Behandelt Kontrolltasten. */
	public boolean handleEvent(Event evt){

		if(evt.id == Event.WINDOW_DESTROY)
			System.exit(0);

		// Arrow keys arrive as KEY_ACTION and ENTER and DELETE as KEY_PRESS, so both ids are
		// checked.
		if(evt.id == Event.KEY_PRESS || evt.id == Event.KEY_ACTION){

			if(evt.key == Event.LEFT)
				sc.rotl(Math.PI / 45);		
			if(evt.key == Event.RIGHT)
				sc.rotl(-Math.PI / 45);
			if(evt.key == Event.UP)
				sc.rotu(Math.PI / 45);
			if(evt.key == Event.DOWN)
				sc.rotu(-Math.PI / 45);
			if(evt.key == Event.ENTER){
				// The old canvas is flagged halted before it is removed; the new one gets the same
				// bounds and is started here.
				sc.halted = true;
				this.remove(sc);
				sc = new SpaceCanvas();
				this.add(sc);
				sc.reshape(0, 0, 400, 440);
				sc.start();
			} 

			if(evt.key == Event.DELETE)
				sc.newShot();
			}

			return false;
		}    
	}
