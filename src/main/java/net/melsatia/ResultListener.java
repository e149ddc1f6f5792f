/*
 * Declares a message sink with String-taking write methods and ValueSupplier-taking emit methods,
 * some tagged with an object and some marked alert or detail, plus entries for failures,
 * throwables, a DeferredMessage and flush.
 */
package net.melsatia;

import failure.FailureContext;

import supplier.ValueSupplier;

public interface ResultListener {
    void emitTagged(Object tag, ValueSupplier message);

    void writeTagged(Object tag, String message);

    void write(String message);

    void writeFailure(FailureContext context, Throwable throwable);

    void emitTaggedAlert(Object tag, ValueSupplier message);

    void writeAlert(String message);

    void emitTaggedDetail(Object tag, ValueSupplier message);

    void emit(ValueSupplier message);

    void emitAlert(ValueSupplier message);

    void writeThrowable(Throwable throwable);

    void writeDetail(String message);

    void emitDeferred(DeferredMessage message);

    void flush();
}
