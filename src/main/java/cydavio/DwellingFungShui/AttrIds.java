package cydavio.DwellingFungShui;

/**
 * Styleable attribute ids and their indexes.
 */
public final class AttrIds
{
	/**
	 * Indexes into the WheelView array: textSize is entry 0, additionalItemHeight entry 1.
	 */
	public static final int WheelView_additionalItemHeight = 1;
	public static final int WheelView_textSize = 0;
	public static final int[] WheelView = {
		0x7f010001, 0x7f010002
		};
	public static final int fungshuiCompass_type = 0;
	public static final int[] fungshuiCompass = {0x7f010000};
}
