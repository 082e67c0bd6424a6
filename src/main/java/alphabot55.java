/*
 * Robot model
 *
 * Keys A-Z select a preset pose; dragging the mouse rotates the view.
 */

public class alphabot55 extends BApplet {

	/**
	 * Horizontal mouse drag accumulated in pixels; loop turns it into a view rotation of 0.005
	 * radians per pixel, so a 100-pixel drag to the right turns the model by -0.5 radians about X.
	 */
	float rotX;
	/**
	 * Vertical mouse drag accumulated in pixels, summed the same way as rotX.
	 */
	float rotY;
	
	void setup(){
		size(400,400);
		background(255);
		rotX = 0;
		rotY = 0;
		lights();
		
		// Sizing these arrays relies on POS_NUM already being 19, which the constructor sets
		// through initPresets before setup runs. pos_current starts as all zeros by Java default,
		// so the first frames animate from the zero pose toward pose A.
		pos_preset = new float[POS_NUM];
		pos_current = new float[POS_NUM];
		// Copying element by element keeps pos_preset a separate array, so later key presses
		// overwrite it without touching preset_a.
		for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_a[i];
	}
	
	void mouseDragged(){
		// Differences from the previous mouse position are added, so the total follows the whole
		// drag and does not reset when a new drag begins.
		rotX += mouseX-pmouseX;
		rotY += mouseY-pmouseY;
	}
	
	/**
	 * A letter in either case replaces the target with the matching preset, and fold_bot walks
	 * pos_current toward it over the following frames. Keys outside A-Z leave the target
	 * unchanged. A new letter pressed mid-motion only changes the target, and joints head for it
	 * from wherever they are.
	 */
	void keyPressed(){
		if(key == 'A' || key == 'a'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_a[i];
		}
		else if(key == 'B' || key == 'b'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_b[i];
		}
		else if(key == 'C' || key == 'c'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_c[i];
		}
		else if(key == 'D' || key == 'd'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_d[i];
		}
		else if(key == 'E' || key == 'e'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_e[i];
		}
		else if(key == 'F' || key == 'f'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_f[i];
		}
		else if(key == 'G' || key == 'g'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_g[i];
		}
		else if(key == 'H' || key == 'h'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_h[i];
		}
		else if(key == 'I' || key == 'i'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_i[i];
		}
		else if(key == 'J' || key == 'j'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_j[i];
		}
		else if(key == 'K' || key == 'k'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_k[i];
		}
		else if(key == 'L' || key == 'l'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_l[i];
		}
		else if(key == 'M' || key == 'm'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_m[i];
		}
		else if(key == 'N' || key == 'n'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_n[i];
		}
		else if(key == 'O' || key == 'o'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_o[i];
		}
		else if(key == 'P' || key == 'p'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_p[i];
		}
		else if(key == 'Q' || key == 'q'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_q[i];
		}
		else if(key == 'R' || key == 'r'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_r[i];
		}
		else if(key == 'S' || key == 's'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_s[i];
		}
		else if(key == 'T' || key == 't'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_t[i];
		}
		else if(key == 'U' || key == 'u'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_u[i];
		}
		else if(key == 'V' || key == 'v'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_v[i];
		}
		else if(key == 'W' || key == 'w'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_w[i];
		}
		else if(key == 'X' || key == 'x'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_x[i];
		}
		else if(key == 'Y' || key == 'y'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_y[i];
		}
		else if(key == 'Z' || key == 'z'){
			for(int i=0; i<POS_NUM; i++) pos_preset[i] = preset_z[i];
		}
	}
	
	void loop(){
	// Puts the origin at the centre of the 400x400 window and 75 up in Z. The closing
	// translate(0,0,-75) makes the rotations pivot about that raised point rather than about the
	// model's base.
	translate(200,200,75);
	scale(0.65f);
	rotateZ(-PI/2);
	rotateX(PI*0.9f);
	rotateX(-rotX*0.005f);
	translate(0,0,-75);
	
	fill(102, 153, 102);
	// Drawing comes before fold_bot, so each frame shows the pose from before that frame's
	// one-unit step.
	draw_bot();
    fold_bot();
	}

	/**
	 * Number of values per pose, set to 19 in initPresets. Every preset and both working arrays
	 * need at least this many entries.
	 */
	int POS_NUM;
	float[] preset_a, preset_b, preset_c, preset_d, preset_e, preset_f, preset_g, preset_h, preset_i, preset_j;
	float[] preset_k, preset_l, preset_m, preset_n, preset_o, preset_p, preset_q, preset_r, preset_s, preset_t;
	float[] preset_u, preset_v, preset_w, preset_x, preset_y, preset_z; 

	/**
	 * Target pose picked by the last letter key; fold_bot moves pos_current toward it.
	 */
	float[] pos_preset;
	/**
	 * Pose actually drawn. draw_bot converts indices 0 to 15 and 18 from degrees to radians with
	 * PI/180, and uses 16 and 17 as offsets along Y.
	 */
	float[] pos_current;
	
	void draw_bot(){
		// The four hip plates get !bot_mirror, which draws their wall with draw_part_v1. The three
		// segments of each limb get bot_mirror, which uses draw_part_v2.
		boolean bot_mirror = true;
		
		// front, right front leg
		translate(-150,50-pos_current[16],0);
		// Transforms are never undone between the four groups, so each group starts where the
		// previous one ended. Changing an earlier translate or rotate moves every later group.
		rotateZ(pos_current[0]*PI/180);
		draw_part(160,40,70,!bot_mirror);
			// push and pop bracket each three-segment chain so the matrix returns to the hip
			// plate's frame afterwards. Inside, each translate and rotateZ is relative to the
			// segment before, so the chain bends joint by joint.
			push();
			translate(10,0,10);
			rotateZ(-pos_current[10]*PI/180);
			draw_part(140,35,50, bot_mirror);
				translate(110,12,10);
				// PI minus the joint angle means an angle of 0 folds the segment straight back
				// over its parent. preset_a's -90 at index 11 gives a turn of 270 degrees.
				rotateZ(PI-pos_current[11]*PI/180);
				draw_part(122.5f,30.625f,30,bot_mirror);
					translate(95,5,10);
					rotateZ(PI-pos_current[12]*PI/180);
					draw_part(107,26.8f,10,bot_mirror);
			pop();
			
		// back, right front leg
		translate(150,0,0);
		rotateZ(-pos_current[1]*PI/180);
		translate(150,0,70);
		// The Z shift of 70 equals the plate's thickness. After the flip about Y, this plate again
		// spans Z 0 to 70 but faces the opposite way.
		rotateY(PI);
		draw_part(160,40,70,!bot_mirror);
			push();
			translate(10,0,10);
			rotateZ(-pos_current[2]*PI/180);
			draw_part(140,35,50, bot_mirror);
				translate(110,12,10);
				rotateZ(PI-pos_current[3]*PI/180);
				draw_part(122.5f,30.625f,30,bot_mirror);
					translate(94,5,10);
					rotateZ(PI-pos_current[4]*PI/180);
					draw_part(107,26.8f,10,bot_mirror);
			pop();
			
		// front, left front leg
		rotateX(PI);
		// Index 18 turns the whole left side relative to the right side, and index 17 slides it
		// along Y.
		rotateZ(pos_current[18]*PI/180);
		translate(0,pos_current[17],0);
		rotateZ(pos_current[5]*PI/180);
		draw_part(160,40,70,!bot_mirror);
			push();
			translate(10,0,10);
			rotateZ(-pos_current[7]*PI/180);
			draw_part(140,35,50, bot_mirror);
				translate(110,12,10);
				rotateZ(PI-pos_current[8]*PI/180);
				draw_part(122.5f,30.625f,30,bot_mirror);
					translate(96,5,10);
					rotateZ(PI-pos_current[9]*PI/180);
					draw_part(107,26.8f,10,bot_mirror);
			pop();
		
		// back, left front leg
		translate(150,0,0);
		rotateZ(-pos_current[6]*PI/180);
		translate(150,0,70);
		rotateY(PI);
		draw_part(160,40,70,!bot_mirror);
			push();
			translate(10,0,10);
			rotateZ(pos_current[13]*PI/180);
			draw_part(140,35,50, bot_mirror);
				translate(110,12,10);
				rotate(PI-pos_current[14]*PI/180);
				draw_part(122.5f,30.625f,30,bot_mirror);
					translate(94,5,10);
					rotate(PI-pos_current[15]*PI/180);
					draw_part(107,26.8f,10,bot_mirror);
			pop();
	}
	
	// bottom plate, and for parts thicker than 10 a wall plus a top plate
	void draw_part(float x1, float y1, float z1, boolean mirror){
		// Shifting by (-10,-20) puts the outline point (10,20) on the pivot the caller rotated
		// around. For the 40-wide hip plate, that point is halfway across.
		push();
		translate(-10,-20,0);
		// For draw_part(160,40,70,...), the bottom plate spans Z 0 to 10, the wall 10 to 60 and
		// the top plate 60 to 70. With z1 = 10 only the bottom plate is drawn.
		draw_part_h(0,x1,0,y1,0,10);
		if(z1 > 10){
			if(mirror)
				draw_part_v2(0,x1,0,y1,0,z1); // mirrored version
			else
				draw_part_v1(0,x1,0,y1,0,z1);
			draw_part_h(0,x1,0,y1,z1-10,z1);
		}
		pop();
	}
	
	/**
	 * Six quads of four vertices build a 10-thick wall along the outline's lower edge at y =
	 * 1.5·dy, angled down to y = 1.33·dy. For the 160x40 plate it runs from x 60 to 120 at y 60,
	 * then from x 40 at y 53.2. Z runs from z1+10 to z2-10, which exactly fills the gap between
	 * the plates.
	 */
	void draw_part_v1(float x1, float x2, float y1, float y2, float z1, float z2){
		float dx = x2-x1;
		float dy = y2-y1;
		beginShape(128);
		vertex(dx*0.375f,dy*1.5f,z1+10);
		vertex(dx*0.75f,dy*1.5f,z1+10);
		vertex(dx*0.75f,dy*1.5f,z2-10);
		vertex(dx*0.375f,dy*1.5f,z2-10);
		vertex(dx*0.75f,dy*1.5f,z1+10);
		vertex(dx*0.75f,dy*1.5f-10,z1+10);
		vertex(dx*0.75f,dy*1.5f-10,z2-10);
		vertex(dx*0.75f,dy*1.5f,z2-10);
		vertex(dx*0.75f,dy*1.5f-10,z1+10);
		vertex(dx*0.375f,dy*1.5f-10,z1+10);
		vertex(dx*0.375f,dy*1.5f-10,z2-10);
		vertex(dx*0.75f,dy*1.5f-10,z2-10);
		vertex(dx*0.25f,dy*1.33f,z1+10);
		vertex(dx*0.375f,dy*1.5f,z1+10);
		vertex(dx*0.375f,dy*1.5f,z2-10);
		vertex(dx*0.25f,dy*1.33f,z2-10);
		vertex(dx*0.25f,dy*1.33f,z1+10);
		vertex(dx*0.25f,dy*1.33f-10,z1+10);
		vertex(dx*0.25f,dy*1.33f-10,z2-10);
		vertex(dx*0.25f,dy*1.33f,z2-10);
		vertex(dx*0.25f,dy*1.33f-10,z1+10);
		vertex(dx*0.375f,dy*1.5f-10,z1+10);
		vertex(dx*0.375f,dy*1.5f-10,z2-10);
		vertex(dx*0.25f,dy*1.33f-10,z2-10);
		endShape();
	}

	/**
	 * Six quads build a 10-thick wall along the y1 edge from x = 2/8·dx to 5/8·dx, then angled out
	 * to (6/8·dx, dy/6). For the 140x35 segment that is x 35 to 87.5, then out to (105, about
	 * 5.83), filling Z z1+10 to z2-10.
	 */
	void draw_part_v2(float x1, float x2, float y1, float y2, float z1, float z2){
		float dx = x2-x1;
		float dy = y2-y1;
		beginShape(128);
		vertex(dx*2.0f/8,y1,z1+10);
		vertex(dx*5.0f/8,y1,z1+10);
		vertex(dx*5.0f/8,y1,z2-10);
		vertex(dx*2.0f/8,y1,z2-10);
		vertex(dx*5.0f/8,y1,z1+10);
		vertex(dx*6.0f/8,dy/6,z1+10);
		vertex(dx*6.0f/8,dy/6,z2-10);
		vertex(dx*5.0f/8,y1,z2-10);
		vertex(dx*6.0f/8,dy/6,z1+10);
		vertex(dx*6.0f/8,dy/6+10,z1+10);
		vertex(dx*6.0f/8,dy/6+10,z2-10);
		vertex(dx*6.0f/8,dy/6,z2-10);
		vertex(dx*5.0f/8,y1+10,z1+10);
		vertex(dx*6.0f/8,dy/6+10,z1+10);
		vertex(dx*6.0f/8,dy/6+10,z2-10);
		vertex(dx*5.0f/8,y1+10,z2-10);
		vertex(dx*2.0f/8,y1+10,z1+10);
		vertex(dx*5.0f/8,y1+10,z1+10);
		vertex(dx*5.0f/8,y1+10,z2-10);
		vertex(dx*2.0f/8,y1+10,z2-10);
		vertex(dx*2.0f/8,y1,z1+10);
		vertex(dx*2.0f/8,y1+10,z1+10);
		vertex(dx*2.0f/8,y1+10,z2-10);
		vertex(dx*2.0f/8,y1,z2-10);
		endShape();
	}
	
	/**
	 * The outline has six corners: (0,0), (0.625·dx,0), (dx,0.5·dy), (dx,1.5·dy),
	 * (0.375·dx,1.5·dy) and (0,dy). For 160x40 these are (0,0), (100,0), (160,20), (160,60),
	 * (60,60) and (0,40). The absolute x1, x2, y1, y2 and the dx, dy multiples coincide only
	 * because draw_part always passes x1 = y1 = 0.
	 */
	void draw_part_h(float x1, float x2, float y1, float y2, float z1, float z2){
		float dx = x2-x1;
		float dy = y2-y1;
		
		// face 1
		beginShape(256);
		vertex(x1,y1,z1);
		vertex(dx*0.625f,y1,z1);
		vertex(x2,dy*0.5f,z1);
		vertex(x2,dy*1.5f,z1);
		vertex(dx*0.375f,dy*1.5f,z1);
		vertex(x1,y2,z1);
		endShape();
		
		// face 2
		beginShape(256);
		vertex(x1,y1,z2);
		vertex(dx*0.625f,y1,z2);
		vertex(x2,dy*0.5f,z2);
		vertex(x2,dy*1.5f,z2);
		vertex(dx*0.375f,dy*1.5f,z2);
		vertex(x1,y2,z2);
		endShape();
		
		// Side 1
		beginShape(128);
		vertex(x1,y1,z1);
		vertex(x1,dy,z1);
		vertex(x1,dy,z2);
		vertex(x1,y1,z2);
		
		vertex(x1,dy,z1);
		vertex(dx*0.375f,dy*1.5f,z1);
		vertex(dx*0.375f,dy*1.5f,z2);
		vertex(x1,dy,z2);
		
		vertex(dx*0.375f,dy*1.5f,z1);
		vertex(dx,dy*1.5f,z1);
		vertex(dx,dy*1.5f,z2);
		vertex(dx*0.375f,dy*1.5f,z2);
		
		vertex(dx,dy*1.5f,z1);
		vertex(dx,dy*0.5f,z1);
		vertex(dx,dy*0.5f,z2);
		vertex(dx,dy*1.5f,z2);
		
		vertex(dx,dy*0.5f,z1);
		vertex(dx*5.0f/8,y1,z1);
		vertex(dx*5.0f/8,y1,z2);
		vertex(dx,dy*0.5f,z2);
		
		vertex(dx*5.0f/8,y1,z1);
		vertex(x1,y1,z1);
		vertex(x1,y1,z2);
		vertex(dx*5.0f/8,y1,z2);
		endShape();
	}

	// moves each joint one step per frame toward the selected pose
	void fold_bot(){
		// Each call moves every joint exactly 1 toward its target and leaves equal values alone.
		// From zero, preset_a's -90 at index 11 takes 90 calls, one per frame. All presets hold
		// whole numbers and pos_current starts at 0, so each value lands exactly on its target.
		for(int i=0; i<POS_NUM; i++){
			if(pos_current[i] >= pos_preset[i]){
				if(pos_current[i] > pos_preset[i])
					pos_current[i] -= 1;
			}
			else
				pos_current[i] += 1;
		}
	}
	
        /**
         * Filling the presets in the constructor makes POS_NUM and the preset arrays ready before
         * setup sizes its arrays from POS_NUM.
         */
        public alphabot55() {
                initPresets();
        }
        private void initPresets() {
                // Each preset row below holds 19 entries to match this count, since keyPressed and
                // fold_bot read indices up to POS_NUM - 1.
                POS_NUM = 19;
                // Columns follow pos_current's indices: 0 to 15 and 18 are angles in degrees, and
                // 16 and 17 are Y offsets used by draw_bot.
                preset_a = new float[] { 0, 30,   0,   0,   0,  60,30,   0,   0,   0, 0, -90,   0,   0,   0,   0,  0,   0,0};
                preset_b = new float[] { 0,  0,   0,   0,   0, -10,-20,-90,-100,-110,80, 100, 110,   0,   0,   0,  0,   0,0};
                preset_c = new float[] {10, 20,  90,   0,   0,   0,-20,  0,   0,   0,90,   0,   0,   0,   0,   0,  0,   0,0};
                preset_d = new float[] { 0,  0,  80, 120,   0,   0,  0,  0,   0,   0,80, 120,   0,   0,   0,   0,  0,   0,0};
                preset_e = new float[] { 0,  0,   0, 270,   0,   0,  0,-90,   0,   0,90,   0,   0,   0,   0,   0,  0,   0,0};
                preset_f = new float[] { 0,  0,   0, 270,   0,  0,   0,-90,   0,   0, 0,   0,   0,   0,  0,   0,  0,   0, 0};
                preset_g = new float[] {10, 20,  90,   0,   0,   0,-20,  0,   0,   0,90, 100,   0,   0,   0,   0,  0,   0, 0};
                preset_h = new float[] { 0,  0,   0,   0,   0,   0,  0,  0,   0,   0, 0, -90,   0,   0, -90,   0,  0, 150, 0};
                preset_i = new float[] { 0,  0,   0,   0,   0,   0,  0,  0,   0,   0, 0,   0,   0,   0,   0,   0, 75,   0, 0};
                preset_j = new float[] {-20, -25, 0,   0,   0,   0, 20,  0,   0,   0,-90,-120,   0,   0,   0,   0,110,   0,0};
                preset_k = new float[] { 0,  0,   0, -60,-150,-10,-90,  0,   0,   0,0,  0,   0, -130, 0,   0,  0,   0, 0};
                preset_l = new float[] { 0,  0,   0,   0,   0,  0,  0,  0,   0,   0,90,   0,   0,   0,   0,   0,  0,   0, 0};
                preset_m = new float[] { 0,  0,  40, 160,   0,  0,  0, 40, 160,   0,0,  0,   0,   0,  0,   0,-50, 200, 0};
                preset_n = new float[] { 0,  0,  30, 180, 180,  0,  0,  0, 180,180, 0,  0,   0, -30, 180, 180,  0, 160, 0};
                preset_o = new float[] { 0,  0,  90,   0,   0,  0,  0, 90,   0,  0,90,   0,   0, -90,   0,  0,  0, 150, 0};
                preset_p = new float[] { 0,  0,  90,  90, 110,  0,  0,  0,   0,  0,0,   0,   0,   0,   0,  0,  0,   0,0};
                preset_q = new float[] { 0,  0,  90,   0,   0,  0,  0, 90,   0,  0,90,-165,   0, -90,   0,  0,  0, 150, 0};
                preset_r = new float[] { 0,  0,  90,  90, 125,-10,-90,  0,   0,  0, 0,   0,   0, -130,  0,  0,  0,   0, 0};
                preset_s = new float[] { 0,-90,   0,   0,   0, 90, 90,  0,   0,  0,-90,  0,   0,   0,   0,  0,125,   0, 0};
                preset_t = new float[] { 0,  0,  90,   0,   0,  0,  0, 90,   0,  0, 0,   0,   0,   0,   0,  0, 75,   0, 0};
                preset_u = new float[] { 0,  0,   0,   0,   0,  0,  0,  0,   0,  0,90,   0,   0, -90,   0,  0,  0, 150, 0};
                preset_v = new float[] { 20, 20,  0,   0,   0,  0, 15,  0,   0,  0, 0,   0,   0,   0,   0,  0, 30, 140, 0};
                preset_w = new float[] { 20, 20,  0,   0,   0,  0, 15,  0,   0,  0,50, 140,   0, -50, 140,  0,  0, 210, 0};
                preset_x = new float[] {-30, 0,   0,   0,   0, 30,  0,  0,   0,  0, 0,   0,   0,   0,   0,  0,  0,-135,30};
                preset_y = new float[] { 0, 30,   0,   0,   0,  0,120,  0,   0,  0, 0,   0,   0,   0,   0,  0, 75,   0, 0};
                preset_z = new float[] {-20, 0,   0,   0,   0,  0,  0, 70,   0,  0,70,   0,   0,   0,   0,  0,  0,   0, 0};
        }
}
