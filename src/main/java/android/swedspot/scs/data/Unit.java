/*
 * Wraps a unit's short name; AutomotiveUnit.valueOf matches configured units by that name.
 */
package android.swedspot.scs.data;

/**
 * The unit of a configured signal, named by its short name ("km/h", "rpm", "%", ...).
 */
public class Unit {

	private final String shortName;

	public Unit(String shortName) {
		this.shortName = shortName;
	}

	public String getShortName() {
		return shortName;
	}
}
