/*
 * Reacts to shadow compass changes by mirroring the reported degree, then filling three info lines
 * from the sun longitude lookup: sitting and facing, the 72 and 120 pillars, and the hexagram with
 * its fate and element.
 */
package cydavio.DwellingFungShui;

class CompassReadingListener implements ShadowCompassListener{
	  final actMain activity;
	  
	  CompassReadingListener(actMain activity) {
		  this.activity = activity;
	  }
	    public void onCompassChanged(shadowCompass view, float tilt, float degree) {
	        // Mirrors the degree, so 90 becomes 270; zero stays zero instead of becoming 360.
	        if (degree != 0) {
	            degree = 360 - degree;
	        }
	        // Rounds to two decimals for display: 123.456 shows as 123.46°.
	        activity.degreeText2.setText((Math.round(degree * 100) / 100f) + "°");
	        cydavio.bazi.SunLongitude sunLongitude = new cydavio.bazi.SunLongitude(degree);
	        activity.infoText1.setText(sunLongitude.getSittingFacing());
	        String infoText2 = "";
	        if(sunLongitude.getPillarFrom72()!= null)
	        {
	        	infoText2 = sunLongitude.getPillarFrom72().getGanZhi() + activity.getResources().getString(R.string.dragon) + "(" + sunLongitude.getPillarFrom72().getElement().getName() + ")";
	        }
	        if(sunLongitude.getPillarFrom120()!= null)
	        {
	            // The spacer goes in only when the 72 pillar part already produced text.
	            if(infoText2.equals(""))
	            {
	            	infoText2 = infoText2 + sunLongitude.getPillarFrom120().getGanZhi() + "分金" + "(" + sunLongitude.getPillarFrom120().getElement().getName() + ")";
	            }
	            else
	            {
	            	infoText2 = infoText2 + activity.getResources().getString(R.string.spacer) + sunLongitude.getPillarFrom120().getGanZhi() + "分金" + "(" + sunLongitude.getPillarFrom120().getElement().getName() + ")";
	            }
	        }
	        activity.infoText2.setText(infoText2);
	        cydavio.bazi.Hexagram position = sunLongitude.getPosition();
	        // The name variant is chosen by whether the locale tag is exactly zh-CN.
	        String infoText3 = position.getName(activity.getLocaleTag().equals("zh-CN"));
	        infoText3 = infoText3 + "(" + position.getStemBranch().getGanZhi() + ")";
	        infoText3 = infoText3 + " " + activity.getResources().getString(R.string.fate) + position.getFate() + " " + activity.getResources().getString(R.string.five) + position.getFiveElement();
	        // An asterisk marks degrees that the sun longitude flags.
	        if(sunLongitude.hasFlag())
	        {
	        	infoText3 = infoText3 + " *";
	        }
	        
	        activity.infoText3.setText(infoText3);
	        // shadowDegree keeps the mirrored degree. ResultConfirmListener displays it and
	        // ResultLauncher sends it.
	        activity.shadowDegree = degree;
	    }
	}
