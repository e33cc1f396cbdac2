package cydavio.DwellingFungShui;

/**********************************************
* Listener for events fired by a shadow compass.
**********************************************/
public interface ShadowCompassListener
{
	/**************************************
	* Called with the shadow compass that fired the event and two values.
	**************************************/
	void onCompassChanged(shadowCompass shadow, float x, float y);
}// ShadowCompassListener
