package net.dralafen;

/**
 * A request a chain makes in answer to a response, still to be sent; a marker type that declares
 * no methods.
 */
public interface PendingRequest {}
