/*
 * Shows a list of events: onCreate builds the list around the static events list and starts
 * LoadEventsTask, which shows a loading dialog through EventCenterHandler, fetches off the main
 * thread, then refills events and refreshes the static adapter. Both fields are static and outlive
 * one activity instance, so onDestroy empties events and the next screen starts blank.
 */
package com.zentetec.home.activity.eventcenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.home.model.EventItem;
import com.zentetec.home.download.EventAdapterFactory;
import com.zentetec.view.LoadingDialog;

import java.util.ArrayList;

public class EventCenter extends Activity{
	
	/**
	 * Shared with LoadEventsTask, which replaces its contents after each fetch.
	 */
	public static ArrayList<EventItem> events = new ArrayList<EventItem>();
	public static ArrayAdapter<EventItem> adapter = null;
	
	private ListView eventList = null;
	private Button backButton;
	
	LoadingDialog loadingDialog = null;
	
	Handler handler = new EventCenterHandler(this);
	
	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_event_center);
		
		loadingDialog = LoadingDialog.create(this);
		
		backButton = (Button) findViewById(R.id.common_back);
		backButton.setOnClickListener(new EventCenterCloseListener(this));
		
		eventList = (ListView) findViewById(R.id.eventcenter_list);
		// This static adapter is the one LoadEventsTask notifies, so it has to be set before the
		// task below runs.
		adapter = EventAdapterFactory.createAdapter(this, events, handler);
		
		eventList.setAdapter(adapter);
		
		new LoadEventsTask(this).execute();
		
		
	}
	
	@Override
	protected void onDestroy() {
		events.clear();
		super.onDestroy();
	}
	

}
