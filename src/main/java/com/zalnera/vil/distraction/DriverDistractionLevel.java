/*
 * DriverDistractionImpl holds one of these values, starting at NONE, and reports each change.
 */
package com.zalnera.vil.distraction;

/**
 * How much the driving situation demands of the driver, from none to the highest. NONE is the
 * level before any change.
 */
public enum DriverDistractionLevel {
	NONE,
	LOW,
	MEDIUM,
	HIGH
}
