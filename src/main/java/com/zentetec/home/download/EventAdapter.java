/*
 * Turns event records into rows of the event_item layout, showing each record's title, content and
 * date. A new row is inflated only when no recycled view is offered, and its TextViews are cached
 * in a ViewHolder kept as the view's tag. Rows read the items list given to the constructor.
 */
package com.zentetec.home.download;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zentetec.R;
import com.zentetec.home.model.EventItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the event center list: title, content and date of each event. The Handler is the
 * event center's loading handler; the rows start no request, so it is not kept.
 */
class EventAdapter extends ArrayAdapter<EventItem> {
	private final Context context;
	private final ArrayList items;

	/**
	 * objects sets the ArrayAdapter's count and items, while items is what getView reads. Both
	 * must list the same events in the same order. rowContext inflates the rows, and handler is
	 * accepted but never stored.
	 */
	EventAdapter(Context context, int resource, List objects, Context rowContext,
			ArrayList items, Handler handler) {
		super(context, resource, objects);
		this.context = rowContext;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		if (convertView == null) {
			view = View.inflate(context, R.layout.event_item, null);
			holder = new ViewHolder();
			holder.title = (TextView) view.findViewById(R.id.event_title);
			holder.content = (TextView) view.findViewById(R.id.event_content);
			holder.date = (TextView) view.findViewById(R.id.event_date);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) convertView.getTag();
		}
		// Uses the list passed as items, not the adapter's own item store.
		EventItem item = (EventItem) items.get(position);
		holder.title.setText(item.getTitle());
		holder.content.setText(item.getContent());
		holder.date.setText(item.getDate());
		return view;
	}

	class ViewHolder {
		TextView title;
		TextView content;
		TextView date;
	}
}
