/*
 * Each run calls a(null) on the job held in NoteContent.job, if any. It then starts a
 * ResetHighlightJob with the stored delay in the scope kept by k and saves the result back to
 * NoteContent.job. Calling it repeatedly therefore leaves the field holding only the newest job
 * started here.
 */
package app.richtext;

import J9.z_2;

import app.ads.base.ResultWrapper;

import ga.B_2;
import ga.D_2;
import ga.g0_2;

public final class RestartJobCoroutine extends P9.i_2 implements W9.e_2 {
    public Object scope;
    public final NoteContent owner;
    public final long delay;

    public RestartJobCoroutine(NoteContent noteContent, long j, N9.d_2 continuation) {
        super(2, continuation);
        this.owner = noteContent;
        this.delay = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        B_2 coroutineScope = (B_2) obj;
        RestartJobCoroutine restartJobCoroutine = (RestartJobCoroutine) k((N9.d_2) obj2, coroutineScope);
        z_2 unit = z_2.a;
        restartJobCoroutine.n(unit);
        return unit;
    }

    @Override
    public final N9.d_2 k(N9.d_2 continuation, Object obj) {
        RestartJobCoroutine restartJobCoroutine = new RestartJobCoroutine(this.owner, this.delay, continuation);
        // n casts this field to the scope, so a copy made without going through k would have a
        // null scope.
        restartJobCoroutine.scope = obj;
        return restartJobCoroutine;
    }

    @Override
    public final Object n(Object obj) {
        O9.a coroutineSuspended = O9.a.COROUTINE_SUSPENDED;
        ResultWrapper.throwOnFailure(obj);
        B_2 coroutineScope = (B_2) this.scope;
        NoteContent noteContent = this.owner;
        // A null job, as on the first run, skips straight to starting the new one.
        g0_2 job = noteContent.job;
        if (job != null) {
            job.a(null);
        }
        // The value D_2.y returns replaces the old job.
        noteContent.job = D_2.y(coroutineScope, null, null, new ResetHighlightJob(noteContent, this.delay, null), 3);
        return z_2.a;
    }
}
