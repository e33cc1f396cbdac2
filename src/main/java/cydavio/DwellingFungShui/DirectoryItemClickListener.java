/*
 * Tapping a directory cell records its position as actGallery's selected index, loads that
 * bucket's images and hides the directory grid.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

class DirectoryItemClickListener implements AdapterView.OnItemClickListener
{

	private final GridView gridView;
	final actGallery gallery;

	DirectoryItemClickListener(actGallery actGallery, GridView gridView)
	{
		gallery = actGallery;
		this.gridView = gridView;
	} // DirectoryItemClickListener

	@Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{// show this directory
		gallery.selectedIndex = position;
		// The position indexes gallery.buckets, so that list must keep the grid adapter's order.
		gallery.loadImages((String) gallery.buckets.get(gallery.selectedIndex));
		gridView.setVisibility(View.GONE);
	} // onItemClick
	
	
}
