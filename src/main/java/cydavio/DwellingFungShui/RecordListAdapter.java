package cydavio.DwellingFungShui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Shows record rows from a list of HashMaps. Each map holds "item_name", "item_note" and
 * "item_time" strings. The list is read on every call rather than copied, so changes to it appear
 * after notifyDataSetChanged.
 */
public class RecordListAdapter extends BaseAdapter {
	final actRecordList m;
	List items;
	private Context context;
	
	public RecordListAdapter(actRecordList M, Context context, List items) {
		m = M;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The id is the position, so ids move when an earlier entry is removed.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row view is inflated on every call and convertView is not reused.
		View v = LayoutInflater.from(context).inflate(R.layout.recordlistitem,
				null);
		// A missing key yields null and an empty text.
		String item_name = (String) ((HashMap<String, Object>) items.get(position))
				.get("item_name");
		String item_note = (String) ((HashMap<String, Object>) items.get(position))
				.get("item_note");
		String item_time = (String) ((HashMap<String, Object>) items.get(position))
				.get("item_time");
		
		TextView name = (TextView) v.findViewById(R.id.tvItemName);
		TextView note = (TextView) v.findViewById(R.id.tvItemNote);
		TextView time = (TextView) v.findViewById(R.id.tvItemTime);
		name.setText(item_name);
		note.setText(item_note);
		time.setText(item_time);
		
		return v;
	}
}
