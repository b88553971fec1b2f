package com.zalnera.automotiveapi.exception;

/**
 * 
 * Is thrown when unit conversion can not be done.
 *
 */
public class UnitConversionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so conversion callers are not forced to catch or declare it.
	 */
	public UnitConversionException(String message) {
	    super(message);
	}
	
	public UnitConversionException(Throwable cause) {
		super(cause);
	}
}
