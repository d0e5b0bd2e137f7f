/*
 * Holds eight suspending actions for pet screens in one lambda class, and caseIndex chooses among
 * them. The actions are: draining a channel into launched item actions; uploading a photo;
 * removing a carer, a weight entry, a care task or a rota task through PetRepository; running a
 * gesture loop; and running a frame loop before detaching a lifecycle observer. Each constructor
 * puts its arguments into the generic holder and data slots, and create must read them back from
 * the same slots for each case. invoke always goes through create, and started separates a first
 * entry, which starts a suspending call with this as continuation, from the resume that carries
 * that call's result.
 */
package unnamed

import android.content.Context
import android.view.View
import com.devquake.pets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PetActionCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * This is false until a case starts its suspending call. If it is true on entry, result holds
     * that call's outcome.
     */
    @JvmField
    var started = false

    /**
     * Values 0 to 7 select the action; the channel-draining constructor fixes it at 0.
     */
    @JvmField
    val caseIndex: Byte

    /**
     * This is a mutable slot. In cases 4 to 7 it holds a constructor argument; in cases 0 to 3 it
     * holds state saved before suspending, such as the channel iterator or the callback.
     */
    @JvmField
    var holder1: Any? = null

    /**
     * data1 through data4 are set once per instance. Their types depend on the case, and create
     * and invokeSuspend recover them with casts.
     */
    @JvmField
    val data1: Any?

    @JvmField
    val data2: Any?

    @JvmField
    val data3: Any?

    @JvmField
    val data4: Any?

    @JvmField
    var holder2: Any? = null

    /**
     * Cases 4 and 5 use this layout: repository in holder1 and pet in holder2, then item,
     * listener, callback and message in data1 to data4.
     */
    constructor(
        repository: PetRepository?,
        pet: Pet?,
        item: Any?,
        onDone: DoneListener?,
        callback: PhotoCallback?,
        message: String?,
        completion: Continuation<Any?>?,
        caseIndex: Byte,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        holder1 = repository
        holder2 = pet
        data1 = item
        data2 = onDone
        data3 = callback
        data4 = message
    }

    /**
     * Cases 1 to 3 use this layout: the callback goes in holder2 and holder1 stays null until
     * invokeSuspend copies the callback there before suspending.
     */
    constructor(
        callback: PhotoCallback?,
        repository: PetRepository?,
        pet: Pet?,
        payload: Any?,
        context: Context?,
        completion: Continuation<Any?>?,
        caseIndex: Byte,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        holder2 = callback
        data1 = repository
        data2 = pet
        data3 = payload
        data4 = context
    }

    /**
     * This is the channel-draining layout. holder2 is left empty here, and create fills it with
     * the scope passed to invoke.
     */
    constructor(
        channel: Channel<Any?>?,
        handler: Function0<Any?>?,
        first: StateValue?,
        second: StateValue?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 0
        data1 = channel
        data2 = handler
        data3 = first
        data4 = second
    }

    /**
     * This layout stores values by position: the first in holder1 and the rest in data1 to data4.
     * create sets holder2 to the scope afterwards for cases 6 and 7.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Byte,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        holder1 = first
        data1 = second
        data2 = third
        data3 = fourth
        data4 = fifth
    }

    /**
     * p1 is always cast to a scope. create ignores it for cases 1 to 5 and stores it in holder2
     * for case 0, case 6 and the last case. The fresh instance starts with Unit as its result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<Any?>?, scope) as PetActionCoroutine).invokeSuspend(unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (caseIndex.toInt()) {
            0 -> {
                val coroutine = PetActionCoroutine(
                    data1 as Channel<Any?>?,
                    data2 as Function0<Any?>?,
                    data3 as StateValue?,
                    data4 as StateValue?,
                    completion
                )
                // The scope from invoke is parked in holder2 and read on invokeSuspend's first
                // entry.
                coroutine.holder2 = value
                return coroutine
            }
            // Cases 1, 2 and 3 rebuild the same slot layout; they differ only in how data3 is
            // cast: photo data, member or weight.
            1 -> return PetActionCoroutine(
                holder2 as PhotoCallback?,
                data1 as PetRepository?,
                data2 as Pet?,
                data3 as PhotoData?,
                data4 as Context?,
                completion,
                1.toByte()
            )
            2 -> return PetActionCoroutine(
                holder2 as PhotoCallback?,
                data1 as PetRepository?,
                data2 as Pet?,
                data3 as Member?,
                data4 as Context?,
                completion,
                2.toByte()
            )
            3 -> return PetActionCoroutine(
                holder2 as PhotoCallback?,
                data1 as PetRepository?,
                data2 as Pet?,
                data3 as Weight?,
                data4 as Context?,
                completion,
                3.toByte()
            )
            4 -> return PetActionCoroutine(
                holder1 as PetRepository?,
                holder2 as Pet?,
                data1 as CareTask?,
                data2 as DoneListener?,
                data3 as PhotoCallback?,
                data4 as String?,
                completion,
                4.toByte()
            )
            5 -> return PetActionCoroutine(
                holder1 as PetRepository?,
                holder2 as Pet?,
                data1 as RotaTask?,
                data2 as DoneListener?,
                data3 as PhotoCallback?,
                data4 as String?,
                completion,
                5.toByte()
            )
            6 -> {
                val coroutine = PetActionCoroutine(
                    holder1 as GestureScope?,
                    data1 as PressHandler?,
                    data2 as TapHandler?,
                    data3 as TapHandler?,
                    data4 as TapHandler?,
                    completion,
                    6.toByte()
                )
                coroutine.holder2 = value
                return coroutine
            }
            else -> {
                val coroutine = PetActionCoroutine(
                    holder1 as ObjectHolder?,
                    data1 as RecomposeLoop?,
                    data2 as LifecycleHolder?,
                    data3 as ViewLifecycleObserver?,
                    data4 as View?,
                    completion,
                    7.toByte()
                )
                coroutine.holder2 = value
                return coroutine
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Fields are copied to locals once. The copies stay accurate across re-entries because
        // data1 to data4 never change.
        val data1 = this.data1
        val data4 = this.data4
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        val data2 = this.data2
        val data3 = this.data3
        when (caseIndex.toInt()) {
            // ---- drain the channel, launching an action per element ----
            0 -> {
                val channel = data1 as Channel<Any?>?
                val wasStarted = started
                val iterator: ChannelIterator<Any?>?
                val scope: CoroutineScope?
                var hasNext: Any?
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // This is the resume after a suspended hasNext: the iterator and scope come
                    // from holder1 and holder2, and result is the Boolean answer.
                    iterator = holder1 as ChannelIterator<Any?>?
                    scope = holder2 as CoroutineScope?
                    ResultChecks.throwOnFailure(result)
                    hasNext = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = holder2 as CoroutineScope?
                    iterator = channel!!.iterator()
                    // Both values are saved in fields before hasNext may suspend, because locals
                    // are lost when this method returns the suspension marker.
                    holder2 = scope
                    holder1 = iterator
                    started = true
                    // If hasNext answers at once, the value falls into the loop below. Otherwise
                    // this returns, and the next entry takes the resume branch with the answer as
                    // result.
                    hasNext = (suspend { iterator!!.hasNext() }).startCoroutineUninterceptedOrReturn(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                // The loop repeats while hasNext answers without suspending; a suspending hasNext
                // leaves with the marker and the loop continues on resume. A false answer, which
                // happens once the channel is closed and empty, ends the action with Unit.
                do {
                    if (!(hasNext as Boolean)) {
                        return unit
                    }
                    val element = iterator!!.next()
                    // tryReceive gives null when nothing else is waiting, so the element from
                    // next() is used. Otherwise that element is discarded. For example, with A and
                    // B queued, next() yields A, tryReceive yields B, and only B is launched.
                    var latest: Any? = channel!!.tryReceive().getOrNull()
                    // prefer the most recent value when one is waiting
                    val item = latest ?: element
                    // Each chosen item gets its own ItemActionCoroutine, launched in the saved
                    // scope with the handler and both state values. The loop does not wait for
                    // that action before reading the next element.
                    CoroutineBuilders.launch(
                        scope,
                        null,
                        ItemActionCoroutine(
                            item,
                            data2 as Function0<Any?>?,
                            data3 as StateValue?,
                            data4 as StateValue?,
                            null,
                            1.toByte()
                        ),
                        3
                    )
                    // These are saved again on every pass, because the following hasNext may
                    // suspend.
                    holder2 = scope
                    holder1 = iterator
                    started = true
                    hasNext = (suspend { iterator.hasNext() }).startCoroutineUninterceptedOrReturn(this)
                } while (hasNext !== suspended)
                return suspended
            }

            // ---- upload a pet photo ----
            1 -> {
                val wasStarted = started
                val callback: PhotoCallback?
                val response: Any?
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // This is the resume path: the callback was parked in holder1 and result
                    // carries the upload's ApiResult.
                    callback = holder1 as PhotoCallback?
                    ResultChecks.throwOnFailure(result)
                    response = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    callback = holder2 as PhotoCallback?
                    val repository = data1 as PetRepository?
                    val petId = (data2 as Pet).id
                    val photo = data3 as PhotoData?
                    holder1 = callback
                    started = true
                    // The pet and the photo data are dereferenced without a null check, so a
                    // missing pet, repository or photo throws before any upload.
                    response = (suspend { repository!!.uploadPhoto(petId, photo!!) }).startCoroutineUninterceptedOrReturn(this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // Both paths meet here: the outcome is shown together with the photo_saved string,
                // which is resolved from the stored Context.
                val outcome = response as ApiResult?
                val message = (data4 as Context).getString(R.string.photo_saved)
                callback!!.show(outcome, message)
                return unit
            }

            // ---- remove a carer ----
            2 -> {
                // The member is read before the branch because its name is needed after the
                // removal, on both the first and the resumed path.
                val member = data3 as Member?
                val wasStarted = started
                val callback: PhotoCallback?
                val response: Any?
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    callback = holder1 as PhotoCallback?
                    ResultChecks.throwOnFailure(result)
                    response = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    callback = holder2 as PhotoCallback?
                    val repository = data1 as PetRepository?
                    val petId = (data2 as Pet).id
                    // Only the member's userId is sent to removeMember; the name is kept for the
                    // message.
                    val carerId = member!!.userId
                    holder1 = callback
                    started = true
                    response = (suspend { repository!!.removeMember(petId, carerId) }).startCoroutineUninterceptedOrReturn(this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                val outcome = response as ApiResult?
                val message = (data4 as Context).getString(R.string.carer_removed, member!!.name)
                callback!!.show(outcome, message)
                return unit
            }

            // ---- remove a weight entry ----
            3 -> {
                val wasStarted = started
                val callback: PhotoCallback?
                val response: Any?
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the callback is read back from holder1, where it was saved before
                    // the request suspended.
                    callback = holder1 as PhotoCallback?
                    ResultChecks.throwOnFailure(result)
                    response = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    callback = holder2 as PhotoCallback?
                    val repository = data1 as PetRepository?
                    val petId = (data2 as Pet).id
                    val weightId = (data3 as Weight).id
                    holder1 = callback
                    started = true
                    // This sends a DELETE to /pets/{petId}/weights/{weightId}; for petId 7 and
                    // weightId 42 the path is /pets/7/weights/42. DeleteResultMapper gets both ids
                    // and 0, while the care and rota deletes pass 1 and 2.
                    response = (suspend {
                        repository!!.request(
                        "DELETE",
                        "/pets/$petId/weights/$weightId",
                        null,
                        DeleteResultMapper(petId, weightId, 0.toByte()),
                    )
                    }).startCoroutineUninterceptedOrReturn(this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // The outcome is shown with weight_removed, whatever the result was.
                val outcome = response as ApiResult?
                val message = (data4 as Context).getString(R.string.weight_removed)
                callback!!.show(outcome, message)
                return unit
            }

            // ---- delete a care task ----
            4 -> {
                val wasStarted = started
                val response: Any?
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    response = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = holder1 as PetRepository?
                    val petId = (holder2 as Pet).id
                    val taskId = (data1 as CareTask).id
                    // Nothing is saved before suspending here: the resume branch needs only
                    // result, and every other value sits in fields that are set once.
                    started = true
                    // The path has the form /pets/{petId}/care/{taskId}; for example petId 3 and
                    // taskId 9 give /pets/3/care/9.
                    response = (suspend {
                        repository!!.request(
                        "DELETE",
                        "/pets/$petId/care/$taskId",
                        null,
                        DeleteResultMapper(petId, taskId, 1.toByte()),
                    )
                    }).startCoroutineUninterceptedOrReturn(this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // The outcome must be a non-null ApiResult here. The listener runs only when ok is
                // true, while the callback gets the outcome and the stored message either way.
                val outcome = response as ApiResult
                if (outcome.ok) {
                    (data2 as DoneListener).onDone()
                }
                (data3 as PhotoCallback).show(outcome, data4 as String?)
                return unit
            }

            // ---- delete a rota task ----
            5 -> {
                val wasStarted = started
                val response: Any?
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    response = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = holder1 as PetRepository?
                    val petId = (holder2 as Pet).id
                    val taskId = (data1 as RotaTask).id
                    started = true
                    // This follows the same flow as case 4 against the rota path; petId 3 and
                    // taskId 9 give /pets/3/rota/9.
                    response = (suspend {
                        repository!!.request(
                        "DELETE",
                        "/pets/$petId/rota/$taskId",
                        null,
                        DeleteResultMapper(petId, taskId, 2.toByte()),
                    )
                    }).startCoroutineUninterceptedOrReturn(this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // The outcome is cast without a null check; on success the listener runs first,
                // and then the outcome and message are shown.
                val outcome = response as ApiResult
                if (outcome.ok) {
                    (data2 as DoneListener).onDone()
                }
                (data3 as PhotoCallback).show(outcome, data4 as String?)
                return unit
            }

            // ---- gesture loop ----
            6 -> {
                // The gesture scope is read before the branch. It is wrapped in a PressScope and
                // passed to awaitGestures as its first argument.
                val vm = holder1 as GestureScope?
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val coroutineScope = holder2 as CoroutineScope?
                    val pressScope = PressScope(vm)
                    // PetActionBlock gathers the saved coroutine scope, the press handler, the
                    // three tap handlers and the press scope, and is passed as the block to
                    // awaitGestures.
                    val block = PetActionBlock(
                        coroutineScope,
                        data1 as PressHandler?,
                        data2 as TapHandler?,
                        data3 as TapHandler?,
                        data4 as TapHandler?,
                        pressScope,
                        null
                    )
                    started = true
                    if ((suspend { GestureSupport.awaitGestures(vm!!, block) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                // Unit is returned once awaitGestures completes, on the first entry or after a
                // resume; a failed resume result has already been rethrown.
                return unit
            }

            // ---- run the frame loop, then detach the lifecycle observer ----
            else -> {
                // The observer and its holder are read up front because every exit, normal or
                // failing, removes the observer from the holder's lifecycle.
                val observer = data3 as ViewLifecycleObserver?
                val lifecycleHolder = data2 as LifecycleHolder?
                val wasStarted = started
                val job: Job?
                if (!wasStarted) {
                    ResultChecks.throwOnFailure(result)
                    val coroutineScope = holder2 as CoroutineScope?
                    var launched: Job? = null
                    var outcome: Any?
                    try {
                        // The duration scale comes from an ObjectHolder. When it is null, no scale
                        // job is launched and the job stays null.
                        val durationScale = (holder1 as ObjectHolder).value as DurationScale?
                        if (durationScale != null) {
                            val scaleFlow = AnimationScales.scaleFlowFor((data4 as View).context.applicationContext)
                            // The flow's current value sets scaleState before
                            // ScaleCollectCoroutine is launched with the same flow and scale.
                            val scale = (scaleFlow.value as Number).toFloat()
                            durationScale.scaleState.setFloatValue(scale)
                            launched = CoroutineBuilders.launch(
                                coroutineScope,
                                null,
                                ScaleCollectCoroutine(scaleFlow, durationScale, null, 28.toByte()),
                                3
                            )
                        } else {
                            launched = null
                        }
                        val recomposeLoop = data1 as RecomposeLoop?
                        holder2 = launched
                        started = true
                        val step = RecomposeStep(recomposeLoop, null)
                        val context = lambdaContext
                        // The frame clock is looked up from this lambda's own context, which must
                        // be non-null.
                        val frameClock = FrameClocks.frameClockOf(context!!)
                        // FrameRunner runs with the step and frame clock under the recompose
                        // loop's frameClock context; its completion, immediate or resumed, leads
                        // to the cleanup below.
                        outcome = (suspend {
                            withContext(recomposeLoop!!.frameClock, FrameRunner(recomposeLoop, step, frameClock, null))
                        }).startCoroutineUninterceptedOrReturn(this)
                    } catch (e: Throwable) {
                        launched?.cancel(null)
                        lifecycleHolder!!.lifecycle.removeObserver(observer)
                        throw e
                    }
                    if (outcome !== suspended) {
                        outcome = unit
                    }
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                    job = launched
                } else {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // This is the resume path: the job saved before suspending is restored, and a
                    // failed result gets the same cancel-and-remove cleanup before it is rethrown.
                    job = holder2 as Job?
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        job?.cancel(null)
                        lifecycleHolder!!.lifecycle.removeObserver(observer)
                        throw e
                    }
                }
                // On normal completion the scale job is cancelled and the observer is removed, in
                // the same order as on the failure paths.
                job?.cancel(null)
                lifecycleHolder!!.lifecycle.removeObserver(observer)
                return unit
            }
        }
    }
}
