import java.awt.Frame;
import java.awt.Image;

/** Klasse zur Abspeicherung der temporären Bilder */
class ImageFrame extends Frame{

	/** Bild */
	Image img;

	public ImageFrame(){

		// pack creates the native peer first, since createImage returns null without one.
		pack();
		img = this.createImage(800, 600);
		dispose();
	}
}
