/*
 * Wraps ProtocolClient.getActivityList(1) for EventCenter: onPreExecute sends message 1 to show
 * the loading dialog, doInBackground makes the call off the main thread, and onPostExecute hands
 * the result to showEvents.
 */
package com.zentetec.home.activity.eventcenter;

import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.EventItem;

import java.util.ArrayList;

class LoadEventsTask extends AsyncTask<Void, Void, ArrayList<EventItem>> {
	
	final EventCenter center;
	
	LoadEventsTask(EventCenter center) {
		
		this.center = center;
		
	}
	
	@Override
	protected void onPreExecute() {
		this.center.handler.sendEmptyMessage(1);
	}

	@Override
	protected ArrayList<EventItem> doInBackground(Void... params) {

		return ProtocolClient.getActivityList(1);

	}
	
	@Override
	protected void onPostExecute(ArrayList<EventItem> result) {
		
		showEvents(result);
		
	}
	
	protected void showEvents(ArrayList<EventItem> events) {
		
		this.center.handler.sendEmptyMessage(2);
		
		// A null result only hides the dialog, and the events already on screen stay.
		if (events != null) {
			
			EventCenter.events.clear();
			System.out.println(events.toString());
			EventCenter.events.addAll(events);
			EventCenter.adapter.notifyDataSetChanged();
			
		}
		
	}
	
	
	

}
