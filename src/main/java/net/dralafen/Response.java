package net.dralafen;

/**
 * An HTTP response, as interceptors, chains and callbacks pass it on; a marker type that declares
 * no methods.
 */
public interface Response {}
