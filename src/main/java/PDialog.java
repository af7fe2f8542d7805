/*
 * Shows the start dialog with the game's instructions and a Start button. Pressing the button or
 * closing the window hides the dialog and starts the canvas that the game holds at that moment.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;

/** Klasse fuer Dialog beim Spielstart */
class PDialog extends Dialog{

	/** Titel */
	Label a;
	/** Start-Knopf */
	Button but;
	/** Status */
	Label l;
	/** Erläuterungstext */
	TextArea ta;

	/** Applet */
	SpaceBomber pt;

	public PDialog(SpaceBomber game){

		// A Dialog needs a Frame as owner and the applet is not one, so a new frame is passed.
		super(new Frame());
		this.setTitle("SpaceBomber");
		this.pt = game;
		this.resize(300, 300);
		l = new Label("");
		but = new Button("Start");
		ta = new TextArea("Space Bomber 3D" + "\n");
		ta.appendText("(c) Nova Works 2003" + "\n");
		ta.appendText("You fly through space and have to" + "\n");
		ta.appendText("bomb asteroids. " + "\n");
		ta.appendText("Move your spacecraft with the cursor keys.  " + "\n");
		ta.appendText("Press DELETE to shoot, ENTER to restart. " + "\n");
		ta.appendText("http://www.novaworks.example");
		this.add(ta);
		this.add(but);
		this.add(l);
		ta.reshape(10, 30, 280, 200);
		but.reshape(10, 240, 100, 27);
	}

	/** Behandelt Events. Startet Spiel. */
	public boolean handleEvent(Event evt){

		// Button action and window close take the same path. Returning false leaves the event to
		// default handling.
		if(evt.id == Event.ACTION_EVENT){
			this.hide();
			pt.sc.start();
		}

		if(evt.id == Event.WINDOW_DESTROY){
			this.hide();
			pt.sc.start();
		}

		return false;
	}

}
