/*
 * Checks AutomotiveUnit's two static services. valueOf maps a configured Unit by its short name to
 * a constant, or to null. convert changes a value between units of one group, and refuses units
 * from different groups or null units, each case with its own exception.
 */
package android.swedspot.automotiveapi.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.swedspot.scs.data.Unit;

import com.zalnera.automotiveapi.exception.UnitConversionException;

import org.junit.Test;

public class AutomotiveUnitTest {

	@Test
	public void configuredUnitResolvesByShortName() {
		assertEquals(AutomotiveUnit.REVOLUTIONS_PER_MINUTE, AutomotiveUnit.valueOf(new Unit("rpm")));
		// MONTH and MILLIMETERS share "mm"; the later constant wins.
		assertEquals(AutomotiveUnit.MILLIMETERS, AutomotiveUnit.valueOf(new Unit("mm")));
		assertNull(AutomotiveUnit.valueOf(new Unit("furlong")));
		assertNull(AutomotiveUnit.valueOf((Unit) null));
	}

	@Test
	public void convertsWithinEachGroup() {
		// 10 m/s is 10 × 3.6 = 36 km/h, and the other linear cases scale the same way; Celsius to
		// Fahrenheit also adds an offset: 100 × 1.8 + 32 = 212.
		assertEquals(36, AutomotiveUnit.convert(10, AutomotiveUnit.METERS_PER_SECOND, AutomotiveUnit.KILOMETERS_PER_HOUR), 1e-9);
		assertEquals(1.609344, AutomotiveUnit.convert(1, AutomotiveUnit.MILES, AutomotiveUnit.KILOMETERS), 1e-9);
		assertEquals(500, AutomotiveUnit.convert(0.5, AutomotiveUnit.LITER, AutomotiveUnit.MILLILITER), 1e-9);
		assertEquals(212, AutomotiveUnit.convert(100, AutomotiveUnit.CELSIUS, AutomotiveUnit.FAHRENHEIT), 1e-9);
		assertEquals(100, AutomotiveUnit.convert(212, AutomotiveUnit.FAHRENHEIT, AutomotiveUnit.CELSIUS), 1e-9);
		assertEquals(7, AutomotiveUnit.convert(7, AutomotiveUnit.BOOLEAN, AutomotiveUnit.BOOLEAN), 0);
	}

	@Test
	public void fuelEconomyConvertsByReciprocal() {
		// Fuel economy flips between distance per volume and volume per distance: 100 / 5 L/100 km
		// gives 20 km/L, and 1 / 2 mpg gives 0.5 gallons per mile.
		assertEquals(20, AutomotiveUnit.convert(5, AutomotiveUnit.LITERS_PER_100_KILOMETERS, AutomotiveUnit.KILOMETERS_PER_LITER), 1e-9);
		assertEquals(0.5, AutomotiveUnit.convert(2, AutomotiveUnit.MILES_PER_US_GALLON, AutomotiveUnit.US_GALLONS_PER_MILE), 1e-9);
		// Same group, no reciprocal: 10 km/L × 3.785411784 L per US gallon / 1.609344 km per mile
		// ≈ 23.52.
		assertEquals(23.52, AutomotiveUnit.convert(10, AutomotiveUnit.KILOMETERS_PER_LITER, AutomotiveUnit.MILES_PER_US_GALLON), 0.01);
	}

	@Test
	public void refusesPairsAcrossGroupsAndNullUnits() {
		assertThrows(UnitConversionException.class,
				() -> AutomotiveUnit.convert(1, AutomotiveUnit.CELSIUS, AutomotiveUnit.LITER));
		// Speed and distance are different groups, even though both use kilometers.
		assertThrows(UnitConversionException.class,
				() -> AutomotiveUnit.convert(1, AutomotiveUnit.KILOMETERS_PER_HOUR, AutomotiveUnit.KILOMETERS));
		assertThrows(IllegalArgumentException.class,
				() -> AutomotiveUnit.convert(1, null, AutomotiveUnit.LITER));
		assertThrows(IllegalArgumentException.class,
				() -> AutomotiveUnit.convert(1, AutomotiveUnit.LITER, null));
	}
}
