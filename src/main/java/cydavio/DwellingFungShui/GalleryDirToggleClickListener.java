/*
 * Back-style toggle for actGallery: when the directory grid is hidden it is shown and raised above
 * its siblings; when the grid is already visible, the activity finishes.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.widget.GridView;

class GalleryDirToggleClickListener implements android.view.View.OnClickListener
{
	final actGallery gallery;

	GalleryDirToggleClickListener(actGallery actGallery)
	{
		gallery = actGallery;
	} // GalleryDirToggleClickListener


    public void onClick(View v)
	{
		GridView gridviewDir = (GridView) gallery.findViewById(R.id.gridviewDir);
		if (gridviewDir.getVisibility() == View.GONE)
		{
			gridviewDir.setVisibility(View.VISIBLE);
			gridviewDir.bringToFront();
		}
		else
			gallery.finish();
	} // onClick
	
	
}
