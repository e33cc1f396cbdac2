package cydavio.bazi;

public class NamedSymbol {
	//Variables
	protected String name;
	
	//Constructors
	public NamedSymbol(String name) {
		this.name = name;
	}
	
	/**
	 * A non-negative modulo, so wrapIndex(-1, 10) is 9.
	 */
	protected static int wrapIndex(int value, int modulus) {
		return ((value % modulus) + modulus) % modulus;
	}
}
