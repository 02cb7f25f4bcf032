/*
 * Tests the event center opened from Home's event tile. Its list must show the events the server
 * returns, one row per event with title, content and date. The back button must close it, and a
 * second opening must show the same rows again rather than adding to the first ones. A backend
 * with no events must leave the list empty, while the loading dialog still closes. Each check
 * first waits for the dialog's dismissal, which is the sign that loading has ended.
 */
package com.zentetec.home.activity.eventcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentetec.HomeActivity;
import com.zentetec.R;
import com.zentetec.api.ProtocolClient;
import com.zentetec.backend.Backend;
import com.zentetec.backend.Phone;
import com.zentetec.home.model.EventItem;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EventCenterTest {

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
	}

	@After
	public void tearDown() {
		Phone.tearDown();
	}

	@Test
	public void tileListsTheServersEventsAndReopensAfresh() {
		HomeActivity home = Phone.startHome();
		List<EventItem> events = ProtocolClient.getActivityList(1);
		assertTrue(events.size() > 0);
		ActivityController<EventCenter> first = open(home);
		EventCenter center = first.get();
		assertRows(center, events);

		center.findViewById(R.id.common_back).performClick();
		assertTrue(center.isFinishing());
		// The first controller is taken through pause, stop and destroy before the screen opens
		// again, so the second screen is built only after the first is gone.
		first.pause().stop().destroy();
		EventCenter again = open(home).get();
		assertRows(again, events);// the same rows once, not kept from the closed screen
	}

	@Test
	public void noEventsLeaveTheListEmptyAndCloseTheDialog() throws Exception {
		HomeActivity home = Phone.startHome();
		// Clearing the backend's events before the screen opens makes the server return none.
		Backend.clearEvents();
		EventCenter center = open(home).get();
		Phone.waitFor(() -> shadowOf(center.loadingDialog).hasBeenDismissed());
		assertEquals(0, ((ListView) center.findViewById(R.id.eventcenter_list)).getCount());
	}

	/** Taps Home's event tile; the screen opens when the tile's spring-back animation ends. */
	private static ActivityController<EventCenter> open(HomeActivity home) {
		Intent intent = Phone.tapTile(home, R.id.home_event_center);
		assertEquals(EventCenter.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(EventCenter.class, intent).setup();
	}

	private static void assertRows(EventCenter center, List<EventItem> events) {
		// Rows are read only after the loading dialog is dismissed, when the list has its data.
		Phone.waitFor(() -> shadowOf(center.loadingDialog).hasBeenDismissed());
		ListView list = (ListView) center.findViewById(R.id.eventcenter_list);
		assertEquals(events.size(), list.getCount());
		for (int i = 0; i < events.size(); i++) {
			// getView with no view to reuse inflates each row fresh, so every position is checked
			// without laying out the list.
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(events.get(i).getTitle(), text(row, R.id.event_title));
			assertEquals(events.get(i).getContent(), text(row, R.id.event_content));
			assertEquals(events.get(i).getDate(), text(row, R.id.event_date));
		}
		assertFalse(center.isFinishing());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
