package cydavio.DwellingFungShui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void startsOnTheMagneticFaceWithTheHelpOverIt() {
		actMain main = Robolectric.buildActivity(actMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.llMainOne).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.llMainTwo).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.rlMainHelp).getVisibility());
		assertEquals("120.00E\u300023.00N", ((TextView) main.findViewById(R.id.tvCoor)).getText().toString());
	}
}
