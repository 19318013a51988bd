/*
 * Checks the generated R class against the app's real resources under Robolectric. Each R constant
 * must resolve back to a resource of the same type, name and package. Every id must appear in some
 * inflated layout or menu. Every animation and raw file must load. All three tests share one
 * application context and its Resources.
 */
package com.quavatix.kipang.tahsinhijaiyah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.PopupMenu;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final Resources res = context.getResources();

	@Test
	public void everyFieldOfRNamesItsResource() throws Exception {
		// Walks each nested type of R, such as R.layout or R.id, and reads its public static
		// fields by reflection.
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// Styleable entries are arrays and indexes, not resource ids, so they get their
				// own check and skip the generic one.
				if (type == R.styleable.class) {
					if (field.getType() == int.class) {
						// An index field such as Foo_bar splits at the first underscore into the
						// array Foo and the attribute bar. The limit of 2 keeps any later
						// underscores in the attribute name.
						String[] parts = field.getName().split("_", 2);
						int[] array = (int[]) R.styleable.class.getField(parts[0]).get(null);
						// The index field's value picks the slot in its styleable array, and that
						// slot must hold the id of the named attr.
						int attr = array[field.getInt(null)];
						assertEquals(R.attr.class.getField(parts[1]).getInt(null), attr);
						assertEquals("attr", res.getResourceTypeName(attr));
					}
					continue;
				}
				int id = field.getInt(null);
				// The resource type name must equal the nested class name, for example layout for
				// R.layout.
				assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
				// Resource names may contain dots, which become underscores in R field names, so
				// the entry name is converted before comparing.
				assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
				assertEquals(context.getPackageName(), res.getResourcePackageName(id));
			}
		}
	}

	@Test
	public void layoutsAndMenusHoldEveryId() throws Exception {
		// A created plain Activity supplies the themed context and menu inflater that layouts and
		// menus need.
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		List<View> views = new ArrayList<View>();
		for (Field layout : R.layout.class.getFields()) {
			views.add(LayoutInflater.from(activity).inflate(layout.getInt(null), null));
		}
		List<Menu> menus = new ArrayList<Menu>();
		MenuInflater inflater = activity.getMenuInflater();
		for (Field field : R.menu.class.getFields()) {
			// A PopupMenu is used only to obtain an empty Menu to inflate into. Anchoring it on
			// the first layout requires at least one layout to exist.
			Menu menu = new PopupMenu(activity, views.get(0)).getMenu();
			inflater.inflate(field.getInt(null), menu);
			assertTrue(field.getName(), menu.size() > 0);
			menus.add(menu);
		}
		for (Field field : R.id.class.getFields()) {
			int id = field.getInt(null);
			if (id >= R.id.none && id <= R.id.hybrid) {
				continue; // mapType's values, not views or items
			}
			boolean found = false;
			for (View view : views) {
				// Results are OR-ed, so one match in any layout or menu is enough.
				found |= view.findViewById(id) != null;
			}
			for (Menu menu : menus) {
				found |= menu.findItem(id) != null;
			}
			assertTrue(field.getName(), found);
		}
	}

	@Test
	public void animsLoadAndRawSoundsOpen() throws Exception {
		for (Field field : R.anim.class.getFields()) {
			assertNotNull(AnimationUtils.loadAnimation(context, field.getInt(null)));
		}
		for (Field field : R.raw.class.getFields()) {
			InputStream in = res.openRawResource(field.getInt(null));
			// read returns -1 at end of stream, so an empty raw file fails here.
			assertTrue(field.getName(), in.read() >= 0);
			in.close();
		}
	}
}
