package cydavio.DwellingFungShui;

import android.view.View;
import android.widget.GridView;

class DirectoryToggleClickListener implements android.view.View.OnClickListener
{
	final actGallery gallery;

	DirectoryToggleClickListener(actGallery actGallery)
	{
		gallery = actGallery;
	} // DirectoryToggleClickListener


    public void onClick(View v)
	{
		// The media is rescanned first; then, with the grid hidden, the selected directory's photos
		// reload, else the directories do.
		gallery.scanMedia();
		GridView gridviewDir = (GridView) gallery.findViewById(R.id.gridviewDir);
		if (gridviewDir.getVisibility() == View.GONE) gallery.loadImages((String) gallery.buckets
			.get(gallery.selectedIndex));
		else gallery.loadBuckets();
	} // onClick
}
