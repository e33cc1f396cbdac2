/*
 * Parses a string whose first four characters encode latitude and longitude and whose remainder is
 * the location name. Each character maps digits to 0-9, A-Z to 10-35 and a-z to 36-61. The first
 * pair gives latitude degrees and minutes, and the second pair gives longitude degrees and minutes
 * above 73. Strings shorter than four characters make substring throw.
 */
package cydavio.region;

public class GridLocation 
{
	private String locationName = "";
	private float latitude = 0.0f;
	private float longitude = 0.0f;
	
	public GridLocation(String maidenheadGrid)
	{		
		locationName = maidenheadGrid.substring(4);	
		String latlong = maidenheadGrid.substring(0, 4);

		String chLatlong[] = new String[4];
		int chLatlongInt[] = new int[4];
		chLatlong[0] = latlong.substring(0, 1);
		chLatlong[1] = latlong.substring(1, 2);
		chLatlong[2] = latlong.substring(2, 3);
		chLatlong[3] = latlong.substring(3, 4);
		
		for (int i = 0; i < chLatlong.length; ++i)
		{
			chLatlongInt[i] = chLatlong[i].charAt(0);
			// Examples: 'c' (99) becomes 38, 'Z' (90) becomes 35, and '7' becomes 7.
			if (chLatlongInt[i] >= 'a')
			{
				//  a = 97, z = 122, ascii
				chLatlongInt[i] -= 61; // eq. -97+36
			}
			else if (chLatlongInt[i] >= 'A')
			{
				//  A = 65, Z = 90, ascii
				chLatlongInt[i] -= 55; // eq. -65+10
			}
			else 
			{
				chLatlongInt[i] -= 48; // eq. -48, 0=48, 1=49
			}
		}

		// 前两位为纬度的度与分，后两位为经度的度（加 73）与分
		longitude = (float) (3.141592653589793 * (
									(chLatlongInt[2] + (chLatlongInt[3] / 60.0f) + 73) / 180.0f
			             ) / 3.141592653589793 * 180.0) ; 
		// As with longitude above, the pi and 180 factors cancel, leaving degrees plus minutes /
		// 60: for "Tq3f", T = 29 and q = 52 give 29.867 here, while 3 and f = 41 gave 3 + 41/60 +
		// 73 = 76.683 above.
		latitude = (float) (3.141592653589793 *(
									(chLatlongInt[0] + (chLatlongInt[1] / 60.0f)) / 180.0f
							 ) / 3.141592653589793 * 180.0); 
	}		
	
	public String getLocationName()
	{
		return locationName;
	}
	
	public float getLatitude()
	{
		return latitude;
	}
	
	public float getLongitude()
	{
		return longitude;
	}
}
