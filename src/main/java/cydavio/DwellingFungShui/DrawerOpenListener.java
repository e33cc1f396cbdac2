/*
 * Drawer open listener that sets drawerOpen and switches the handle to its open background;
 * DrawerCloseListener undoes both on close.
 */
package cydavio.DwellingFungShui;

import android.widget.SlidingDrawer;

class DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
	  final actMain activity;
	  
	  DrawerOpenListener(actMain activity) {
		  this.activity = activity;
	  }
	    public void onDrawerOpened() {
	    	activity.drawerOpen = true;
	    	activity.drawerHandleLayout.setBackgroundResource(R.drawable.drawerhandle2);
	    }
	}
