package com.lordalia.mt2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UniTVContentProviderTest {

	@Test
	public void queryReturnsWhatWasInserted() {
		Robolectric.setupContentProvider(UniTVContentProvider.class, "stbconfig");
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		ContentValues values = new ContentValues();
		values.put("name", "username");
		values.put("value", "player1");
		Uri row = resolver.insert(UniTVContentProvider.CONTENT_URI, values);
		assertTrue(ContentUris.parseId(row) > 0);

		Cursor c = resolver.query(UniTVContentProvider.CONTENT_URI, new String[] {"value"}, "name=?",
				new String[] {"username"}, null);
		assertTrue(c.moveToFirst());
		assertEquals("player1", c.getString(0));
		c.close();
	}
}
