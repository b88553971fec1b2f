/*
 * Created eagerly with the class, so every caller of getInstance gets the same proxy and its
 * registrations.
 */
package com.zalnera.vil.proxy;

/**
 * Hands out the one VilSignalProxy that every manager and the vehicle share.
 */
public final class VilSignalProxyFactory {

	private static final VilSignalProxy INSTANCE = new VilSignalProxy();

	private VilSignalProxyFactory() {
	}

	public static VilSignalProxy getInstance() {
		return INSTANCE;
	}
}
