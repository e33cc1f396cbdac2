/*
 * Drawer scroll listener whose start and end callbacks both do nothing, so dragging the drawer
 * changes no state.
 */
package cydavio.DwellingFungShui;

import android.widget.SlidingDrawer;

class DrawerScrollListener implements SlidingDrawer.OnDrawerScrollListener {
	  final actMain activity;
	  
	  DrawerScrollListener(actMain activity) {
		  this.activity = activity;
	  }
	  
	    public void onScrollEnded() {
	    }
	    public void onScrollStarted() {
	    }
	}
