/*
 * Tapping a photo cell opens actGraph for the URI at the same position in the given list, started
 * for a result with request code 1.
 */
package cydavio.DwellingFungShui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class PhotoItemClickListener implements AdapterView.OnItemClickListener
{
	final actGallery gallery;

	PhotoItemClickListener(actGallery actGallery, List<Uri> uriList)
	{
		gallery = actGallery;
		photoUris = uriList;
	} // PhotoItemClickListener


    private final List photoUris;

    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{// Open the selected image
		Intent myIntent = new Intent(gallery.getBaseContext(), actGraph.class);
		// The list and the grid must share order and length, since the position indexes photoUris
		// directly.
		myIntent.setData((Uri) photoUris.get(position));
		gallery.startActivityForResult(myIntent, 1);
	} // onItemClick
	
	
}
