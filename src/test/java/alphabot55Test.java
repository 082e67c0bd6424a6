/*
 * Tests the alphabot55 sketch by setting its key and mouse fields, calling its hooks directly, and
 * then reading its pose arrays and view angle. Most tests build the sketch with setup() alone and
 * open no window. Only the start test opens a real window with run() and waits for its frames.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class alphabot55Test {

	/**
	 * Without run() no window opens and no frames are drawn, so the pose changes only through
	 * explicit fold_bot calls.
	 */
	alphabot55 bot(){
		alphabot55 bot = new alphabot55();
		bot.setup();
		return bot;
	}

	void press(alphabot55 bot, char key){
		// The key is set before the hook is called, in the same order the window's key handler
		// uses.
		bot.key = key;
		bot.keyPressed();
	}

	// start: in the window, as main starts it, the frames draw and move the zero pose toward A
	@Test
	public void start_moves_toward_pose_a() throws Exception {
		alphabot55 bot = new alphabot55();
		bot.run();
		long end = System.currentTimeMillis() + 60000;
		while(bot.pos_current[1] < 5 && System.currentTimeMillis() < end) Thread.sleep(50);
		// The clone freezes the pose, because the frames keep moving it while the asserts run.
		float[] now = bot.pos_current.clone();
		assertTrue(now[1] >= 5 && now[1] <= 30);
		assertTrue(now[11] <= -5 && now[11] >= -90);
		assertEquals(0, now[0], 0);
	}

	// poses: each letter, either case, picks its own preset
	@Test
	public void letters_pick_their_preset() throws Exception {
		alphabot55 bot = bot();
		for(char c = 'a'; c <= 'z'; c++){
			float[] preset = (float[])alphabot55.class.getDeclaredField("preset_" + c).get(bot);
			// Filling with 999 first makes a key that sets nothing fail, instead of passing on a
			// preset left over from the last letter.
			Arrays.fill(bot.pos_preset, 999);
			press(bot, c);
			assertArrayEquals("key " + c, preset, bot.pos_preset, 0);
			Arrays.fill(bot.pos_preset, 999);
			press(bot, Character.toUpperCase(c));
			assertArrayEquals("key " + Character.toUpperCase(c), preset, bot.pos_preset, 0);
		}
	}

	@Test
	public void other_keys_leave_the_target(){
		alphabot55 bot = bot();
		press(bot, 'c');
		press(bot, '5');
		press(bot, ' ');
		assertArrayEquals(bot.preset_c, bot.pos_preset, 0);
	}

	@Test
	public void fold_steps_one_unit_and_stops_on_target(){
		alphabot55 bot = bot();
		press(bot, 'e');
		bot.fold_bot();
		// One step moves each joint one unit toward the target: joint 3 goes up, joint 7 goes
		// down, and joint 0 stays where it is.
		assertEquals(1, bot.pos_current[3], 0);
		assertEquals(-1, bot.pos_current[7], 0);
		assertEquals(0, bot.pos_current[0], 0);
		// 300 steps are enough here to land exactly on every joint of preset_e.
		for(int i=0; i<300; i++) bot.fold_bot();
		assertArrayEquals(bot.preset_e, bot.pos_current, 0);
	}

	@Test
	public void new_target_goes_on_from_current_pose(){
		alphabot55 bot = bot();
		for(int i=0; i<20; i++) bot.fold_bot();
		// Twenty steps toward the default target take joint 1 from 0 to 20.
		assertEquals(20, bot.pos_current[1], 0);
		press(bot, 'b');
		bot.fold_bot();
		// The step toward b starts from that pose, not from zero, so joint 1 drops from 20 to 19.
		assertEquals(19, bot.pos_current[1], 0);
		assertEquals(-19, bot.pos_current[11], 0);
		assertEquals(-1, bot.pos_current[7], 0);
	}

	// view: each drag adds the horizontal mouse move to the view angle
	@Test
	public void drag_turns_the_view(){
		alphabot55 bot = bot();
		bot.pmouseX = 100;
		bot.mouseX = 130;
		bot.mouseDragged();
		bot.pmouseX = 130;
		bot.mouseX = 120;
		bot.mouseDragged();
		// (130 − 100) + (120 − 130) = 20, which holds when the angle starts at zero.
		assertEquals(20, bot.rotX, 0);
	}
}
