/*
 * Stand-in for BApplet, the host class of an early Processing release, which no registry serves.
 * It holds only the members that the sketch uses and hands window, input and drawing on to
 * Processing's P3D renderer (org.processing:core).
 */

import processing.core.PApplet;

public class BApplet {

	static final float PI = PApplet.PI;

	char key;
	int mouseX, mouseY, pmouseX, pmouseY;

	// what setup() asks for, applied when the window opens and at each frame
	int size_w = 100, size_h = 100;
	int back = 204;
	boolean lit;

	// the running window, set by run()
	PApplet app;

	// hooks for the sketch
	void setup(){}
	void loop(){}
	void mouseDragged(){}
	void keyPressed(){}

	void size(int w, int h){ size_w = w; size_h = h; }
	void background(int grey){ back = grey; }
	void lights(){ lit = true; }

	void translate(float x, float y, float z){ app.translate(x, y, z); }
	void scale(float s){ app.scale(s); }
	void rotate(float a){ app.rotate(a); }
	void rotateX(float a){ app.rotateX(a); }
	void rotateY(float a){ app.rotateY(a); }
	void rotateZ(float a){ app.rotateZ(a); }
	void fill(int r, int g, int b){ app.fill(r, g, b); }
	void push(){ app.pushMatrix(); }
	void pop(){ app.popMatrix(); }
	// 128 draws quads, 256 one polygon
	void beginShape(int kind){ app.beginShape(kind == 128 ? PApplet.QUADS : PApplet.POLYGON); }
	void vertex(float x, float y, float z){ app.vertex(x, y, z); }
	void endShape(){ app.endShape(); }

	// opens the window and runs the sketch in it
	void run(){
		app = new window();
		PApplet.runSketch(new String[]{ getClass().getName() }, app);
	}

	// takes the sketch's class name, as the host's launcher did
	public static void main(String[] args) throws Exception {
		((BApplet)Class.forName(args[0]).getDeclaredConstructor().newInstance()).run();
	}

	// inside, setup, loop, key and the mouse fields are PApplet's own
	class window extends PApplet {
		public void settings(){
			BApplet.this.setup();
			size(size_w, size_h, P3D);
		}
		public void draw(){
			background(back);
			if(lit) lights();
			BApplet.this.loop();
		}
		public void mouseDragged(){
			BApplet.this.mouseX = mouseX;
			BApplet.this.mouseY = mouseY;
			BApplet.this.pmouseX = pmouseX;
			BApplet.this.pmouseY = pmouseY;
			BApplet.this.mouseDragged();
		}
		public void keyPressed(){
			BApplet.this.key = key;
			BApplet.this.keyPressed();
		}
	}
}
