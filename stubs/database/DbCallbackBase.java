// Stand-in for Room's open-delegate marker (Room's runtime is an AAR, not on a Maven class path):
// what a database's generated code hands over to set up and check its schema.
package database;

public interface DbCallbackBase {
}
