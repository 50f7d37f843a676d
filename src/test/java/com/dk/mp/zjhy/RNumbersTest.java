/*
 * Compares, by reflection, the resource numbers in each library's generated R class with the
 * same-named static int fields of the application's R class. Nested classes or fields that the
 * application's R lacks are skipped. It then confirms that Robolectric's loaded resource table
 * agrees.
 */
package com.dk.mp.zjhy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every R member that aapt generates and com.dk.mp.zjhy.R also names carries zjhy.R's number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RNumbersTest {
	private static final String[] GENERATED = { "com.dk.mp.core", "com.dk.mp.apps.ky", "com.dk.mp.apps.sign",
			"com.dk.mp.apps.library", "com.example.mp_leaveschstas", "com.dk.mp.app.studentwork", "com.easemob.chatuidemo" };

	@Test
	public void generatedNumbersMatchTheApplicationR() throws Exception {
		int compared = 0;
		for (String pkg : GENERATED) {
			for (Class<?> type : Class.forName(pkg + ".R").getClasses()) {
				Class<?> given;
				try {
					given = Class.forName("com.dk.mp.zjhy.R$" + type.getSimpleName());
				} catch (ClassNotFoundException e) {
					continue;
				}
				for (Field f : type.getFields()) {
					// Only static int fields are compared; int[] styleable arrays and all other
					// fields are skipped.
					if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
					Field g;
					try {
						g = given.getField(f.getName());
					} catch (NoSuchFieldException e) {
						continue;
					}
					// The failure message names the library field whose number differs.
					assertEquals(pkg + ".R." + type.getSimpleName() + "." + f.getName(), g.getInt(null), f.getInt(null));
					compared++;
				}
			}
		}
		// At least one field must have been compared, so a run with nothing to compare cannot pass
		// vacuously.
		assertTrue(compared > 0);
		// the resource table Robolectric loaded answers the same numbers
		assertEquals("mp_splash", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(R.layout.mp_splash));
	}
}
