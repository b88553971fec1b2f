/*
 * Drives two views through the automotive API against one Vehicle. Both views and the vehicle meet
 * on the shared signal proxy, so a value set on the vehicle or sent by one view reaches the
 * registered views through each view's receive. main runs its steps in a fixed order because each
 * step relies on the one before: the vehicle's values exist before the request, the fuel monitor
 * registers for cruise control before the dashboard writes it, and destroy comes last. View prints
 * every callback, and float64 and uint8 build payloads in the byte layouts that View.receive
 * decodes.
 */
package com.zalnera.example;

import android.swedspot.automotiveapi.AutomotiveSignal;
import android.swedspot.automotiveapi.AutomotiveSignalId;
import android.swedspot.automotiveapi.AutomotiveSignalInfo;
import android.swedspot.automotiveapi.unit.AutomotiveUnit;
import android.swedspot.scs.data.DataType;
import android.swedspot.scs.data.SCSData;
import android.swedspot.sdp.util.Tuple;

import com.zalnera.automotiveapi.AutomotiveFactory;
import com.zalnera.automotiveapi.AutomotiveListener;
import com.zalnera.automotiveapi.AutomotiveManagerWithCleanup;
import com.zalnera.vil.distraction.DriverDistractionLevel;
import com.zalnera.vil.distraction.DriverDistractionListener;
import com.zalnera.vil.distraction.impl.DriverDistractionImpl;
import com.zalnera.vil.policy.AutomotiveCertificate;
import com.zalnera.vil.vehicle.Vehicle;

import java.nio.ByteBuffer;

/**
 * Uses the library as two views would, against the vehicle stand-in of stubs/.
 */
public final class Example {

	private Example() {
	}

	public static void main(String[] args) {
		Vehicle vehicle = new Vehicle();
		// Set before any view exists, so only the vehicle holds it; the fuel monitor's one-off
		// request below is answered with 62.4 from here.
		vehicle.set(AutomotiveSignalId.FMS_FUEL_LEVEL_1, float64(62.4));
		vehicle.set(AutomotiveSignalId.FMS_CRUISE_CONTROL_ACTIVE, uint8(0));

		// Each view prints the current distraction level, NONE, while its manager is being
		// created.
		View dashboard = new View("dashboard");
		View fuelMonitor = new View("fuel-monitor");

		// Configuration
		AutomotiveManagerWithCleanup manager = dashboard.manager;
		System.out.println("wheel based speed available: " + manager.isSignalAvailable(AutomotiveSignalId.FMS_WHEEL_BASED_SPEED));
		System.out.println("vehicle identification number available: " + manager.isSignalAvailable(AutomotiveSignalId.FMS_VEHICLE_IDENTIFICATION_NUMBER));
		AutomotiveSignalInfo speed = manager.getSignalInformation(AutomotiveSignalId.FMS_WHEEL_BASED_SPEED);
		System.out.println(speed.getName() + ": " + speed.getDescription() + " " + speed.getMinValue() + " to "
				+ speed.getMaxValue() + " " + speed.getUnit() + ", resolution " + speed.getResolution() + ", "
				+ speed.getDataType() + " every " + speed.getRepetitionRate() + " ms");
		AutomotiveSignalInfo cruise = manager.getSignalInformation(AutomotiveSignalId.FMS_CRUISE_CONTROL_ACTIVE);
		System.out.println(cruise.getName() + " is discrete: " + cruise.isDiscrete() + ", values:");
		for (Tuple<SCSData, String> value : cruise.getAllowedDiscreteValues()) {
			System.out.println("  " + value.getFirst().getData()[0] + " = " + value.getSecond());
		}
		System.out.println("maximum signal data size: " + manager.getMaxAutomotiveSignalDataSize() + " bytes");

		// Subscribe: the vehicle's new speed reaches the registered view.
		dashboard.manager.register(AutomotiveSignalId.FMS_WHEEL_BASED_SPEED);
		// Only the dashboard is registered for this signal, so it alone prints 87.5 km/h and,
		// through the conversion in View.receive, about 54.37 mph.
		vehicle.set(AutomotiveSignalId.FMS_WHEEL_BASED_SPEED, float64(87.5));

		// One-off read of the vehicle's current value.
		fuelMonitor.manager.requestValue(AutomotiveSignalId.FMS_FUEL_LEVEL_1);

		// Write: reaches the vehicle and the other registered view.
		fuelMonitor.manager.register(AutomotiveSignalId.FMS_CRUISE_CONTROL_ACTIVE);
		// The sender is left out of the delivery, so the vehicle stores 1 and only the fuel
		// monitor prints it.
		dashboard.manager.send(new AutomotiveSignal(AutomotiveSignalId.FMS_CRUISE_CONTROL_ACTIVE, uint8(1), AutomotiveUnit.ENUMERATION));
		System.out.println("vehicle holds cruise control active = "
				+ vehicle.request(AutomotiveSignalId.FMS_CRUISE_CONTROL_ACTIVE).getData()[0]);

		// Refused by the policy: the fuel monitor may not read engine speed nor write cruise control.
		fuelMonitor.manager.register(AutomotiveSignalId.FMS_ENGINE_SPEED);
		// Each refusal reaches the fuel monitor's notAllowed, and the vehicle keeps the 1 written
		// above.
		fuelMonitor.manager.send(new AutomotiveSignal(AutomotiveSignalId.FMS_CRUISE_CONTROL_ACTIVE, uint8(0), AutomotiveUnit.ENUMERATION));

		// The vehicle side reports a new driver distraction level.
		DriverDistractionImpl.getInstance().setLevel(DriverDistractionLevel.HIGH);

		// Destroying every manager detaches the views from the proxy and the distraction level, so
		// later changes no longer reach them.
		for (View view : new View[] { dashboard, fuelMonitor }) {
			view.manager.destroy();
		}
		System.out.println("done");
	}

	private static SCSData float64(double value) {
		return new SCSData(ByteBuffer.allocate(Double.BYTES).putDouble(value).array());
	}

	/**
	 * Keeps only the low eight bits, so 300 would become 44.
	 */
	private static SCSData uint8(int value) {
		return new SCSData(new byte[] { (byte) value });
	}

	/**
	 * A view that prints what its manager hands it.
	 */
	private static final class View implements AutomotiveListener, DriverDistractionListener {
		private final String name;
		private final AutomotiveManagerWithCleanup manager;

		View(String name) {
			this.name = name;
			// name is assigned first because creating the manager calls levelChanged at once with
			// the current level, and that print uses name; manager is still null during that call.
			this.manager = AutomotiveFactory.createAutomotiveManagerInstance(new AutomotiveCertificate(name), this, this);
		}

		@Override
		public void receive(AutomotiveSignal signal) {
			AutomotiveSignalInfo info = manager.getSignalInformation(signal.getSignalId());
			byte[] data = signal.getData().getData();
			// UINT8 payloads are one byte, printed as a signed Java byte; other payloads are read
			// as the big-endian double that float64 writes.
			if (info.getDataType() == DataType.UINT8) {
				System.out.println(name + " received " + info.getName() + " = " + data[0]);
				return;
			}
			double value = ByteBuffer.wrap(data).getDouble();
			String text = name + " received " + info.getName() + " = " + value + " " + signal.getUnit();
			if (signal.getUnit() == AutomotiveUnit.KILOMETERS_PER_HOUR) {
				text += String.format(" (%.2f %s)", AutomotiveUnit.convert(value, signal.getUnit(),
						AutomotiveUnit.MILES_PER_HOUR), AutomotiveUnit.MILES_PER_HOUR);
			}
			System.out.println(text);
		}

		@Override
		public void timeout(int signalId) {
			System.out.println(name + ": request for " + signalId + " timed out");
		}

		@Override
		public void notAllowed(int signalId) {
			System.out.println(name + ": signal " + signalId + " not allowed");
		}

		@Override
		public void levelChanged(DriverDistractionLevel level) {
			System.out.println(name + ": driver distraction level " + level);
		}
	}
}
