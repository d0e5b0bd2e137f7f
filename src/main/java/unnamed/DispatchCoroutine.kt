/*
 * Bundles three small suspending actions on a Scheduler into one lambda class, and caseIndex picks
 * which one runs. invoke builds a fresh copy through create, handing over its first argument, and
 * runs that copy's invokeSuspend. Cases 0 and 2 suspend on awaitDispatch, with Default or
 * UserInput mode, and resume back into invokeSuspend. Case 1 stores its boolean argument in
 * started and calls unschedule when it is false. The started flag therefore has two jobs: it marks
 * a resume in cases 0 and 2, and it is the argument in case 1.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Arity 2 is passed to SuspendLambda to match the Function2 shape of (scope or flag,
 * continuation).
 */
class DispatchCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * In cases 0 and 2 it is false until the first invokeSuspend starts awaitDispatch, so any
     * later entry is taken as the resume. In case 1 it holds the boolean given to invoke.
     */
    @JvmField
    var started = false

    /**
     * 0 selects Default dispatch, 1 selects conditional unschedule, and any other value selects
     * UserInput dispatch; create only ever produces 0, 1 or 2.
     */
    @JvmField
    val caseIndex: Byte

    /**
     * Every copy made by create shares this scheduler. invokeSuspend dereferences it with !!, so a
     * null throws only when the action runs.
     */
    @JvmField
    val disposables: Scheduler?

    constructor(
        disposables: Scheduler?,
        completion: Continuation<Any?>?,
        caseIndex: Byte,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.disposables = disposables
    }

    /**
     * invoke never runs on this instance's own state: it makes a new instance via create and
     * starts it with Unit as its result. It returns either COROUTINE_SUSPENDED or Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (caseIndex.toInt()) {
            0 -> {
                val scope = p1 as CoroutineScope?
                return (create(p2 as Continuation<Any?>?, scope) as DispatchCoroutine).invokeSuspend(unit)
            }
            1 -> {
                val flag = p1 as Boolean
                (create(p2 as Continuation<Any?>?, flag) as DispatchCoroutine).invokeSuspend(unit)
                // Case 1 never suspends, so Unit is returned and invokeSuspend's value is dropped.
                return unit
            }
            else -> {
                val scope = p1 as CoroutineScope?
                return (create(p2 as Continuation<Any?>?, scope) as DispatchCoroutine).invokeSuspend(unit)
            }
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (caseIndex.toInt()) {
            0 -> return DispatchCoroutine(disposables, completion, 0.toByte())
            1 -> {
                val coroutine = DispatchCoroutine(disposables, completion, 1.toByte())
                // The boolean argument is kept in started. For example, invoke(false, cont)
                // reaches unschedule, while invoke(true, cont) does nothing.
                coroutine.started = value as Boolean
                return coroutine
            }
            else -> return DispatchCoroutine(disposables, completion, 2.toByte())
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        val scheduler = disposables
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex.toInt()) {
            // dispatch with default priority
            0 -> {
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // This is the resume entry: a failed awaitDispatch result is rethrown here
                    // before Unit is returned.
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // started is set before awaitDispatch begins, so that when it resumes this
                    // continuation the call takes the branch above and does not dispatch a second
                    // time.
                    started = true
                    // The call runs with this as its continuation. If it suspends, the marker is
                    // passed up and invokeSuspend is entered again on resume; if it finishes at
                    // once, Unit is returned directly.
                    if ((suspend { scheduler!!.awaitDispatch(DispatchMode.Default) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            // here started holds the boolean argument; unschedule when it is false
            1 -> {
                ResultChecks.throwOnFailure(result)
                if (!started) {
                    scheduler!!.unschedule()
                }
                return unit
            }

            // dispatch with user-input priority
            else -> {
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    // This follows the same start-then-resume pattern as case 0, but with
                    // UserInput mode.
                    if ((suspend { scheduler!!.awaitDispatch(DispatchMode.UserInput) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
