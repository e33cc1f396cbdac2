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
		// Directories reload first; with the grid hidden the selected directory's photos reload,
		// so selectedIndex must fit the new list.
		gallery.reloadDirectories();
		GridView gridviewDir = (GridView) gallery.findViewById(R.id.gridviewDir);
		if (gridviewDir.getVisibility() == View.GONE) gallery.loadPhotos((String) gallery.directoryPaths
			.get(gallery.selectedIndex));
		else gallery.showGallery();
	} // onClick
}
