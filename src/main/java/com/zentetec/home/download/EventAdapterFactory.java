/*
 * Builds the event adapter, passing one list both as the adapter's items and as the list its rows
 * read. The handler is handed on to the constructor.
 */
package com.zentetec.home.download;

import android.content.Context;
import android.os.Handler;
import android.widget.ArrayAdapter;

import com.zentetec.R;
import com.zentetec.home.model.EventItem;

import java.util.ArrayList;

public class EventAdapterFactory {
    public static ArrayAdapter<EventItem> createAdapter(Context context, ArrayList<EventItem> list, Handler handler) {
        return new EventAdapter(context, R.layout.event_item, list, context, list, handler);
    }
}
