/*
 * Drawer close listener that clears the activity's drawerOpen flag and restores the closed handle
 * background, undoing DrawerOpenListener.
 */
package cydavio.DwellingFungShui;

import android.widget.SlidingDrawer;

class DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
	  final actMain activity;
	 
	  DrawerCloseListener(actMain activity) {
		  this.activity = activity;
	  }
	    public void onDrawerClosed() {
	    	activity.drawerOpen = false;
	    	activity.drawerHandleLayout.setBackgroundResource(R.drawable.drawerhandle);
	    }
	}
