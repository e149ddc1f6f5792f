/*
 * Runs as a coroutine body that decodes a JSON string into an OrtbResponse with the parser's Json
 * settings and passes it through OrtbResponseProcessor. Every outcome except cancellation is
 * turned into a MediaCache value instead of a thrown exception.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.MediaCache;
import com.moloco.sdk.internal.ParseFailure;
import com.moloco.sdk.internal.ParseSuccess;
import com.moloco.sdk.internal.ortb.model.OrtbResponse;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

/**
 * Coroutine that parses a raw OpenRTB JSON response.
 * Returns a ParseSuccess holding the processed OrtbResponse, or a ParseFailure.
 */
public final class ParseOrtbContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OrtbResponseParser parser;
    public final String json;

    public ParseOrtbContinuation(OrtbResponseParser parser, String json, Continuation completion) {
        super(2, completion);
        this.parser = parser;
        this.json = json;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ParseOrtbContinuation(parser, json, completion);
    }

    @Override
    public final Object invoke(Object value, Object second) {
        // Each call builds a fresh copy bound to the given continuation and runs its body at once.
        return ((ParseOrtbContinuation) create((CoroutineScope) value, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any parsing starts.
        ResultKt.throwOnFailure(value);
        MediaCache result;
        try {
            Json ortbParser = this.parser.jsonFormat;
            String json = this.json;
            // Throws NullPointerException if jsonFormat is null; the generic catch below turns
            // that into a GenericParseError.
            ortbParser.getClass();
            MediaCache ok = new ParseSuccess(OrtbResponseProcessor.process((OrtbResponse) ortbParser.decodeFromString(OrtbResponse.Companion.serializer(), json)));
            result = ok;
        } catch (MissingFieldException e) {
            result = new ParseFailure(new MissingFieldError(e.getMissingFields()));
        } catch (CancellationException e2) {
            // Cancellation is rethrown so the coroutine still stops, instead of being reported as
            // a parse failure.
            throw e2;
        } catch (Exception e3) {
            // Any other decode or processing error, for example malformed JSON, becomes a
            // ParseFailure that wraps the exception.
            result = new ParseFailure(new GenericParseError(e3));
        }
        return result;
    }
}
