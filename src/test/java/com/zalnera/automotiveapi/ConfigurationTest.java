/*
 * Checks that the configuration answers match configuration.txt. Signal information is read
 * through a manager, and the null cases go directly through ConfigurationFactory. Every expected
 * value here is copied from that file, so editing the file means editing these assertions.
 */
package com.zalnera.automotiveapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.swedspot.automotiveapi.AutomotiveSignalId;
import android.swedspot.automotiveapi.AutomotiveSignalInfo;
import android.swedspot.automotiveapi.unit.AutomotiveUnit;
import android.swedspot.scs.data.DataType;
import android.swedspot.scs.data.SCSData;
import android.swedspot.sdp.configuration.Configuration;
import android.swedspot.sdp.util.Tuple;

import com.zalnera.vil.configuration.ConfigurationFactory;
import com.zalnera.vil.policy.AutomotiveCertificate;

import java.util.List;

import org.junit.After;
import org.junit.Test;

public class ConfigurationTest {
	private final AutomotiveManagerWithCleanup manager =
			AutomotiveFactory.createAutomotiveManagerInstance(new AutomotiveCertificate("dashboard"), null, null);

	@After
	public void stop() {
		manager.destroy();
	}

	@Test
	public void managerAnswersFromTheConfigurationFile() {
		assertTrue(manager.isSignalAvailable(AutomotiveSignalId.FMS_WHEEL_BASED_SPEED));
		// 8 bytes, the size of one FLOAT64 payload.
		assertEquals(8, manager.getMaxAutomotiveSignalDataSize());

		AutomotiveSignalInfo speed = manager.getSignalInformation(AutomotiveSignalId.FMS_WHEEL_BASED_SPEED);
		assertEquals("Wheel based speed", speed.getName());
		assertEquals("Speed of the vehicle as calculated from wheel or tailshaft speed.", speed.getDescription());
		assertEquals(100, speed.getRepetitionRate());
		// The file's unit short name comes back mapped to an AutomotiveUnit constant rather than
		// as the raw Unit.
		assertEquals(AutomotiveUnit.KILOMETERS_PER_HOUR, speed.getUnit());
		assertEquals(DataType.FLOAT64, speed.getDataType());
		assertFalse(speed.isDiscrete());
		assertEquals(0, speed.getMinValue(), 0);
		assertEquals(250.996, speed.getMaxValue(), 0);
		assertEquals(0.00390625, speed.getResolution(), 0);
		assertTrue(speed.getAllowedDiscreteValues().isEmpty());
	}

	@Test
	public void discreteSignalListsItsAllowedValues() {
		AutomotiveSignalInfo brake = manager.getSignalInformation(AutomotiveSignalId.FMS_PARKING_BRAKE);
		assertTrue(brake.isDiscrete());
		assertEquals(DataType.UINT8, brake.getDataType());
		assertEquals(AutomotiveUnit.ENUMERATION, brake.getUnit());
		List<Tuple<SCSData, String>> values = brake.getAllowedDiscreteValues();
		assertEquals(4, values.size());
		// Entries keep the file's order, so index 1 is the pair encoded from 1=Parking brake set;
		// because this is a UINT8 signal, its payload is a single byte.
		assertArrayEquals(new byte[] { 1 }, values.get(1).getFirst().getData());
		assertEquals("Parking brake set", values.get(1).getSecond());
		assertArrayEquals(new byte[] { 3 }, values.get(3).getFirst().getData());
		assertEquals("Not available", values.get(3).getSecond());
	}

	@Test
	public void unconfiguredSignalIsNotAvailable() {
		Configuration configuration = ConfigurationFactory.getConfiguration();
		// An unconfigured id is reported as unavailable, and the configuration gives null for both
		// its information and its unit.
		assertFalse(manager.isSignalAvailable(AutomotiveSignalId.FMS_VEHICLE_IDENTIFICATION_NUMBER));
		assertNull(configuration.getSignalInformation(AutomotiveSignalId.FMS_VEHICLE_IDENTIFICATION_NUMBER));
		assertNull(configuration.getUnit(AutomotiveSignalId.FMS_VEHICLE_IDENTIFICATION_NUMBER));
	}
}
