/*
 * Caches decoded pet photos for the whole process and defines the coroutine that fills that cache.
 * PetPhotoLoader copies itself through create on each launch, so every run has its own started
 * flag. It then hands the work to loadPetPhoto, which stores into the shared map. A key such as
 * "1:7:true" means pet 1, photo version 7, thumbnail.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.util.concurrent.ConcurrentHashMap

/** A pet's photo, decoded. */
class PetPhoto(@JvmField val bitmap: Bitmap)

/** Loaded photos by the key "id:photoVersion:loadPhoto". */
class PhotoCache : ConcurrentHashMap<String, PetPhoto>()

/** The process's photo cache, which PetDisplayKt.emptyState holds too. */
val emptyState = PhotoCache()

/** The effect that PetImage launches: it loads the pet's photo under the key (loadPetPhoto). */
class PetPhotoLoader(
    private val pet: Pet,
    private val key: String,
    private val viewModel: PetViewModel?,
    private val thumbnail: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var started = false

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<Any?>?, p1) as PetPhotoLoader).invokeSuspend(Unit)

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        PetPhotoLoader(pet, key, viewModel, thumbnail, completion)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        // The first pass starts the load. Any later invokeSuspend, as when the suspended load
        // resumes this continuation, finds started set and ends with Unit.
        if (started) return Unit
        started = true
        return suspend { loadPetPhoto(pet, key, viewModel?.repository, thumbnail) }.startCoroutineUninterceptedOrReturn(this)
    }
}
