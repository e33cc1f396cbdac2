/*
 * Click listener that gets the OffersManager instance for the activity's context and shows its
 * offers wall dialog over the main activity.
 */
package cydavio.DwellingFungShui;

import android.view.View;

import net.slidingmenu.tools.os.OffersManager;

class OffersWallClickListener2 implements View.OnClickListener {
	  final actMain activity;
	  
	  OffersWallClickListener2(actMain activity) {
		  this.activity = activity;
	  }
	  
	  public void onClick(View v)
        {
		  OffersManager.getInstance(activity.context).showOffersWallDialog(activity);
        }
	}
