package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.MediaCache;
import com.moloco.sdk.internal.ParseFailure;
import com.moloco.sdk.internal.ParseSuccess;
import com.moloco.sdk.internal.ortb.model.OrtbResponse;
import com.moloco.sdk.internal.publisher.CoroutineUtils;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.MissingFieldException;

/**
 * Coroutine that parses a raw OpenRTB JSON response.
 * Returns a ParseSuccess holding the processed OrtbResponse, or a ParseFailure.
 */
public final class ParseOrtbContinuation extends SuspendLambda implements Function2 {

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
        return ((ParseOrtbContinuation) create((CoroutineScope) value, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before parsing begins.
        CoroutineUtils.throwOnFailure(value);
        MediaCache result;
        try {
            ss.c_2 ortbParser = this.parser.jsonFormat;
            String json = this.json;
            // getClass throws NullPointerException on a null jsonFormat; caught below, that
            // becomes a GenericParseError.
            ortbParser.getClass();
            // process runs inside the try, so its exceptions are reported as parse failures too.
            MediaCache ok = new ParseSuccess(OrtbResponseProcessor.process((OrtbResponse) ortbParser.a(OrtbResponse.Companion.serializer(), json)));
            result = ok;
        } catch (MissingFieldException e) {
            result = new ParseFailure(new MissingFieldError(e.a));
        } catch (CancellationException e2) {
            throw e2;
        } catch (Exception e3) {
            result = new ParseFailure(new GenericParseError(e3));
        }
        return result;
    }
}
