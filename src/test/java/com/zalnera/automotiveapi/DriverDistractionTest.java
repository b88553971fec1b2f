/*
 * Checks how driver distraction levels reach views. A manager or policy manager adds its listener
 * to the shared DriverDistractionImpl, hands over the current level at once, passes on each
 * change, and stops once it is destroyed or its listener is replaced. The SDP node forwards both
 * kinds of callback.
 */
package com.zalnera.automotiveapi;

import static org.junit.Assert.assertEquals;

import android.swedspot.automotiveapi.AutomotiveSignalId;

import com.zalnera.automotiveapi.impl.AutomotiveManagerSdpNode;
import com.zalnera.automotiveapi.policy.PolicyManager;
import com.zalnera.automotiveapi.policy.PolicyManagerFactory;
import com.zalnera.vil.distraction.DriverDistractionLevel;
import com.zalnera.vil.distraction.impl.DriverDistractionImpl;
import com.zalnera.vil.policy.AutomotiveCertificate;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class DriverDistractionTest {
	private final DriverDistractionImpl distraction = DriverDistractionImpl.getInstance();

	@After
	public void reset() {
		// The level lives in a singleton, so each test puts it back to NONE for the next one; when
		// it is already NONE this tells nobody.
		distraction.setLevel(DriverDistractionLevel.NONE);
	}

	@Test
	public void viewGetsTheLevelAtOnceThenChangesUntilDestroyed() {
		distraction.setLevel(DriverDistractionLevel.LOW);
		Recorder view = new Recorder();
		AutomotiveManagerWithCleanup manager =
				AutomotiveFactory.createAutomotiveManagerInstance(new AutomotiveCertificate("dashboard"), view, view);
		distraction.setLevel(DriverDistractionLevel.HIGH);
		// Repeating HIGH tells nobody, and MEDIUM after destroy is not heard, which leaves exactly
		// the two calls asserted.
		distraction.setLevel(DriverDistractionLevel.HIGH);
		manager.destroy();
		distraction.setLevel(DriverDistractionLevel.MEDIUM);
		assertEquals(List.of("level LOW", "level HIGH"), view.calls);
	}

	@Test
	public void replacedListenerHearsNoMoreChanges() {
		Recorder first = new Recorder();
		Recorder second = new Recorder();
		PolicyManager policyManager = PolicyManagerFactory.createPolicyManagerInstance(new AutomotiveCertificate("dashboard"));
		policyManager.setDriverDistractionListener(first);
		policyManager.setDriverDistractionListener(second);
		distraction.setLevel(DriverDistractionLevel.MEDIUM);
		policyManager.destroy();
		// first heard only the level current when it was set, because replacing it removed it
		// before the change to MEDIUM.
		assertEquals(List.of("level NONE"), first.calls);
		assertEquals(List.of("level NONE", "level MEDIUM"), second.calls);
	}

	@Test
	public void sdpNodeForwardsToItsListeners() {
		List<Integer> refused = new ArrayList<Integer>();
		Recorder view = new Recorder();
		AutomotiveManagerSdpNode node = new AutomotiveManagerSdpNode(refused::add, view);
		node.callNotAllowed(AutomotiveSignalId.FMS_CRUISE_CONTROL_ACTIVE);
		node.levelChanged(DriverDistractionLevel.HIGH);
		assertEquals(List.of(AutomotiveSignalId.FMS_CRUISE_CONTROL_ACTIVE), refused);
		assertEquals(List.of("level HIGH"), view.calls);

		// A null distraction listener must be tolerated: the node drops the level instead of
		// throwing.
		new AutomotiveManagerSdpNode(refused::add, null).levelChanged(DriverDistractionLevel.LOW);
	}
}
