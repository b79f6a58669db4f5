package app.ads.base;

import kotlin.ResultKt;

/**
 * A coroutine body's resumed result, as the compiled coroutines read it (kotlin.ResultKt): a
 * failure is rethrown, a value passes.
 */
public final class ResultWrapper {

    private ResultWrapper() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void unwrap(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
