/*
 * Declares a single step that turns a Request into a Response.
 */
package net.dralafen;

public interface Interceptor {

    Response intercept(Request request);
}
