/*
 * Fetches a pet photo from a file or the network and caches the decoded bitmap in emptyState by
 * key; also animates then completes a job, and ends a pending press.
 */
package unnamed

import android.graphics.BitmapFactory
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPetPhoto(subject: Pet, input: String, source: PetRepository?, thumbnail: Boolean) {
    val photoId = subject.photo ?: return
    if (emptyState[input] != null) return
    val repository = source ?: return
    val petId = subject.id
    val bytes = if (!repository.store.isLoaded()) {
        repository.io.file(petId, thumbnail).takeIf(File::exists)?.readBytes()
    } else {
        val api = repository.api
        // For id 7, photo 3 and thumbnail, this gives /pets/7/photo?v=3&size=thumb.
        val path = "/pets/$petId/photo?v=$photoId" + if (thumbnail) "&size=thumb" else ""
        val token = api.token()
        // Without a token the bytes stay null, so nothing is cached.
        if (token != null) {
            withContext(Dispatchers.IO) { api.fetchBytes(path, token) }
        } else {
            null
        }
    }
    if (bytes != null) {
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Undecodable bytes give a null bitmap and leave the cache unchanged.
        if (bitmap != null) {
            emptyState[input] = PetPhoto(bitmap)
        }
    }
}

suspend fun revealPhoto(subject: Animatable, thumbnail: Boolean, input: AnimationSpec, source: CompletableJob) {
    if (thumbnail) {
        subject.animateTo(1f, input)
    } else {
        subject.animateTo(0f, input)
    }
    // The job completes only after the animation ends.
    source.complete()
}

suspend fun clearState(input: MutableStateFlow<PressInteraction.Press?>, thumbnail: Boolean, source: MutableSharedFlow<Any>?) {
    val value = input.value ?: return
    // Thumbnail true releases the press and false cancels it; the state is cleared only after
    // emitting.
    source?.emit(if (thumbnail) PressInteraction.Release(value) else PressInteraction.Cancel(value))
    input.value = null
}
