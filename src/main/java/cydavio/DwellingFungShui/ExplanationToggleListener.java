package cydavio.DwellingFungShui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class ExplanationToggleListener implements View.OnClickListener {
	  final actMain activity;
	  
	  ExplanationToggleListener(actMain activity) {
		  this.activity = activity;
	  }
	  
	  /**
	   * After the flip, true shows the graph with the on icon and false shows the parameter list with
	   * the off icon. Both icons always get the same image.
	   */
	  public void onClick(View v)
        {
		  LinearLayout llShPara = (LinearLayout) activity.findViewById(R.id.llShPara);
		  RelativeLayout rlShGraph = (RelativeLayout) activity.findViewById(R.id.rlShGraph);
    	if(activity.showExplanation == true)
        {
        	activity.showGraphImage.setImageResource(R.drawable.ms_explanation_off);
        	activity.showGraphAltImage.setImageResource(R.drawable.ms_explanation_off);
        	llShPara.setVisibility(View.VISIBLE);
        	rlShGraph.setVisibility(View.GONE);
        }
    	else
    	{
    		activity.showGraphImage.setImageResource(R.drawable.ms_explanation_on);
    		activity.showGraphAltImage.setImageResource(R.drawable.ms_explanation_on);
    		rlShGraph.setVisibility(View.VISIBLE);
        	llShPara.setVisibility(View.GONE);
    	}
    	activity.showExplanation = !activity.showExplanation;
        }
	}
