/*
 * Runs signals end to end through AutomotiveFactory managers, the policy and the shared proxy,
 * against a Vehicle. It covers registering, one-off requests and their timeout, sends, refusals by
 * the policy, and the lifecycle of the listener and the cleanup thread. Each test creates its
 * managers through manager so that @After can destroy them, and removes its vehicle from the
 * shared proxy, which outlives a single test. Assertions run right after each call because
 * delivery is synchronous; the timeout is the exception, since it comes from a background thread.
 */
package com.zalnera.automotiveapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.swedspot.automotiveapi.AutomotiveSignal;
import android.swedspot.automotiveapi.AutomotiveSignalId;
import android.swedspot.automotiveapi.unit.AutomotiveUnit;
import android.swedspot.scs.SCSDataListener;
import android.swedspot.scs.data.SCSData;

import com.zalnera.automotiveapi.policy.PolicyManager;
import com.zalnera.automotiveapi.policy.PolicyManagerFactory;
import com.zalnera.vil.policy.AutomotiveCertificate;
import com.zalnera.vil.proxy.VilSignalProxyFactory;
import com.zalnera.vil.vehicle.Vehicle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class SignalJobsTest {
	private static final int SPEED = AutomotiveSignalId.FMS_WHEEL_BASED_SPEED;
	private static final int ENGINE_SPEED = AutomotiveSignalId.FMS_ENGINE_SPEED;
	private static final int FUEL_LEVEL = AutomotiveSignalId.FMS_FUEL_LEVEL_1;
	private static final int CRUISE = AutomotiveSignalId.FMS_CRUISE_CONTROL_ACTIVE;
	/**
	 * Name of the thread that reports unanswered requests; cleanupThreadRuns finds the thread by
	 * this exact name.
	 */
	private static final String CLEANUP_THREAD = "AutomotiveServiceImpl.isRunningCleanUpOldRequests";

	private final Vehicle vehicle = new Vehicle();
	private final List<AutomotiveManagerWithCleanup> managers = new ArrayList<AutomotiveManagerWithCleanup>();

	private AutomotiveManagerWithCleanup manager(String certificate, Recorder listener) {
		AutomotiveManagerWithCleanup manager =
				AutomotiveFactory.createAutomotiveManagerInstance(new AutomotiveCertificate(certificate), listener, null);
		managers.add(manager);
		return manager;
	}

	private static SCSData data(int value) {
		return new SCSData(new byte[] { (byte) value });
	}

	@After
	public void stop() {
		for (AutomotiveManagerWithCleanup manager : managers) {
			manager.destroy();
		}
		// The proxy is a singleton, so without this the vehicle would keep answering requests and
		// receiving sends in later tests.
		VilSignalProxyFactory.getInstance().removeListener(vehicle);
	}

	@Test
	public void registeredViewReceivesValuesUntilUnregistered() {
		Recorder view = new Recorder();
		AutomotiveManagerWithCleanup manager = manager("dashboard", view);
		manager.register(SPEED);
		SCSData speed = data(80);
		vehicle.set(SPEED, speed);
		assertEquals(List.of("receive " + SPEED), view.calls);
		// assertSame shows that the payload object passes through the manager uncopied, and the
		// unit comes from the configuration.
		assertSame(speed, view.signals.get(0).getData());
		assertEquals(AutomotiveUnit.KILOMETERS_PER_HOUR, view.signals.get(0).getUnit());

		manager.unregister(SPEED);
		vehicle.set(SPEED, data(90));
		assertEquals(1, view.calls.size());
	}

	@Test
	public void requestedValueComesFromTheVehicle() {
		SCSData level = data(62);
		vehicle.set(FUEL_LEVEL, level);
		Recorder view = new Recorder();
		manager("fuel-monitor", view).requestValue(FUEL_LEVEL);
		assertEquals(List.of("receive " + FUEL_LEVEL), view.calls);
		assertSame(level, view.signals.get(0).getData());
	}

	@Test(timeout = 20000)
	public void unansweredRequestTimesOut() throws InterruptedException {
		Recorder view = new Recorder();
		// Nothing holds an engine speed value in this test, so no listener answers; the timeout is
		// reported later from another thread, and the loop waits for it within the 20 s bound.
		manager("dashboard", view).requestValue(ENGINE_SPEED);
		while (view.calls.isEmpty()) {
			Thread.sleep(200);
		}
		assertEquals(List.of("timeout " + ENGINE_SPEED), view.calls);
	}

	@Test
	public void sentValueReachesVehicleAndOtherViewsButNotTheSender() {
		vehicle.set(CRUISE, data(0));
		Recorder sender = new Recorder();
		Recorder other = new Recorder();
		AutomotiveManagerWithCleanup dashboard = manager("dashboard", sender);
		AutomotiveManagerWithCleanup fuelMonitor = manager("fuel-monitor", other);
		dashboard.register(CRUISE);
		fuelMonitor.register(CRUISE);

		SCSData on = data(1);
		dashboard.send(new AutomotiveSignal(CRUISE, on, AutomotiveUnit.ENUMERATION));
		assertSame(on, vehicle.request(CRUISE));
		assertEquals(List.of("receive " + CRUISE), other.calls);
		// The dashboard is registered for cruise control too, yet hears nothing of its own write.
		assertTrue(sender.calls.isEmpty());

		// fuel-monitor may read cruise control active but not write it.
		fuelMonitor.send(new AutomotiveSignal(CRUISE, data(0), AutomotiveUnit.ENUMERATION));
		assertEquals(List.of("receive " + CRUISE, "notAllowed " + CRUISE), other.calls);
		assertSame(on, vehicle.request(CRUISE));
		assertTrue(sender.calls.isEmpty());
	}

	@Test
	public void refusedAndRepeatedIdsAreFilteredBeforeRegistering() {
		Recorder view = new Recorder();
		manager("fuel-monitor", view).register(SPEED, ENGINE_SPEED, SPEED, ENGINE_SPEED);
		// Each refused occurrence is reported on its own, while the allowed SPEED is registered
		// once, so 50 arrives once and 90 never arrives.
		assertEquals(List.of("notAllowed " + ENGINE_SPEED, "notAllowed " + ENGINE_SPEED), view.calls);

		vehicle.set(SPEED, data(50));
		vehicle.set(ENGINE_SPEED, data(90));
		assertEquals(List.of("notAllowed " + ENGINE_SPEED, "notAllowed " + ENGINE_SPEED, "receive " + SPEED), view.calls);
	}

	@Test
	public void certificateUnknownToThePolicyMayDoNothing() {
		vehicle.set(CRUISE, data(0));
		Recorder view = new Recorder();
		AutomotiveManagerWithCleanup stranger = manager("stranger", view);
		stranger.register(SPEED);
		stranger.send(new AutomotiveSignal(CRUISE, data(1), AutomotiveUnit.ENUMERATION));
		vehicle.set(SPEED, data(50));
		// A certificate the policy does not name is refused both the register and the send, so the
		// vehicle keeps its 0.
		assertEquals(List.of("notAllowed " + SPEED, "notAllowed " + CRUISE), view.calls);
		assertEquals(0, vehicle.request(CRUISE).getData()[0]);
	}

	@Test
	public void dataForAnUnreadableIdIsDropped() throws Exception {
		Recorder view = new Recorder();
		PolicyManager policyManager = PolicyManagerFactory.createPolicyManagerInstance(new AutomotiveCertificate("fuel-monitor"));
		policyManager.setListener(view);
		// proxyListener is the private listener the policy manager gives the proxy; reading it by
		// reflection lets the test feed data straight in, and renaming that field breaks this
		// test.
		Field field = policyManager.getClass().getDeclaredField("proxyListener");
		field.setAccessible(true);
		SCSDataListener proxyListener = (SCSDataListener) field.get(policyManager);

		// fuel-monitor may not read engine speed, so that value is dropped silently, with no
		// notAllowed call either.
		proxyListener.receive(ENGINE_SPEED, data(90));
		proxyListener.receive(SPEED, data(50));
		policyManager.destroy();
		assertEquals(List.of("receive " + SPEED), view.calls);
	}

	@Test
	public void listenerIsSwappedThenDetachedAndCleanupStops() throws InterruptedException {
		Recorder first = new Recorder();
		Recorder second = new Recorder();
		AutomotiveManagerWithCleanup manager = manager("dashboard", first);
		manager.register(SPEED);
		manager.setListener(second);
		// Only the listener set last gets the value.
		vehicle.set(SPEED, data(50));
		assertTrue(first.calls.isEmpty());
		assertEquals(List.of("receive " + SPEED), second.calls);

		assertTrue(cleanupThreadRuns());
		manager.destroy();
		vehicle.set(SPEED, data(60));
		assertEquals(1, second.calls.size());

		// Cleared so that @After does not destroy this manager a second time.
		managers.clear();
		// The cleanup thread may take a moment to end after the last destroy, so the check polls
		// for up to 5 s.
		long deadline = System.currentTimeMillis() + 5000;
		while (cleanupThreadRuns() && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
		assertFalse(cleanupThreadRuns());
	}

	private static boolean cleanupThreadRuns() {
		return Thread.getAllStackTraces().keySet().stream()
				.anyMatch(thread -> thread.getName().equals(CLEANUP_THREAD) && thread.isAlive());
	}
}
