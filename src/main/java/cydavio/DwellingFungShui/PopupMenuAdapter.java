package cydavio.DwellingFungShui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Supplies the three popup menu rows. Label order is clear, export, import, and each row's
 * position is what PopupItemClickListener branches on. Reordering the labels therefore changes
 * which action a row runs. Rows are recycled through a PopupItemHolder kept in the view's tag.
 */
final class PopupMenuAdapter extends BaseAdapter {
	final actRecordList m;
	private ArrayList labels;
	private Context context;
	
	public PopupMenuAdapter(actRecordList M, Context context) {
		m = M;
		this.context = context;
		labels = new ArrayList(3);
		labels.add(M.getResources().getString(R.string.clear));
		labels.add(M.getResources().getString(R.string.exportdb));
		labels.add(M.getResources().getString(R.string.importdb));
	}
	
	@Override
	public int getCount() {
		return labels.size();
	}
	
	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The id is just the position, since the label list never changes after construction.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PopupItemHolder holder;
		// A fresh row is inflated only when there is nothing to recycle; the holder saves repeated
		// findViewById calls.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.popmenu_item, null);
			holder = new PopupItemHolder(this);
			convertView.setTag(holder);
			holder.label = (TextView) convertView.findViewById(R.id.textView);
		} else {
			holder = (PopupItemHolder) convertView.getTag();
		}
		// The click listener is replaced on every bind, because a recycled row may previously have
		// shown a different position.
		holder.label.setOnClickListener(new PopupItemClickListener(this,
				position));
		holder.label.setText((CharSequence) labels.get(position));
		return convertView;
	}
}
