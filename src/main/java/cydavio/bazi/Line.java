/*
 * Holds a single yin (0) or yang (1) line value, storing -1 for anything else, and toggles it in
 * place; flip returns false and leaves the value unchanged when it is -1.
 */
package cydavio.bazi;

public class Line {
	private static byte YANG = 1;
	private static byte YIN = 0;
	private static byte INVALID = -1;
	
	private byte value; 
	
	
	public Line(byte value) {
		this.setValue(value);
	}
	
	public byte getValue() {
		return this.value;
	}
	
	public void setValue(byte value) {
		if (value == Line.YANG || value == Line.YIN) {
			this.value = value;
		} else {
			this.value = Line.INVALID;
		}
	}
	
	public boolean flip() {
		boolean result = false;
		if (this.value == Line.YIN) {
			this.setValue(Line.YANG);
			result = true;
		} else if (this.value == Line.YANG) {
			this.setValue(Line.YIN);
			result = true;
		}
		return result;
	}
}
