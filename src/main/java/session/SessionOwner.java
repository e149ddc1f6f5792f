package session;

/**
 * Owns a session that is known by name; a kind-19 TypedHolder keeps one with that name in lower
 * case.
 */
public interface SessionOwner {
}
