package cydavio.DwellingFungShui;

/**********************************************
 * Listener for events fired by a turn table.
 **********************************************/
public interface TurnTableListener
{
	/**************************************
	 * Called with the turn table that fired the event and two values.
	 **************************************/
	void onTurnTableChanged(turnTable compass, int oldDeg, int newDeg);
} // TurnTableListener
