/*
 * Answers read and write checks by membership in the two id sets it was given, kept by reference;
 * an id in neither set is refused for both reading and writing.
 */
package com.zalnera.vil.policy;

import java.util.Set;

/**
 * The signal ids that one certificate may read and may write.
 */
public class Authorizations {

	private final Set<Integer> readable;
	private final Set<Integer> writable;

	public Authorizations(Set<Integer> readable, Set<Integer> writable) {
		this.readable = readable;
		this.writable = writable;
	}

	public boolean isReadAllowed(int signalId) {
		return readable.contains(signalId);
	}

	public boolean isWriteAllowed(int signalId) {
		return writable.contains(signalId);
	}
}
