package unnamed

import android.graphics.BitmapFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPetPhoto(subject: Pet, input: String, source: PetRepository?, thumbnail: Boolean) {
    val photoId = subject.photoVersion ?: return
    // An existing entry for this key skips loading, so a photo is fetched and decoded only once.
    if (emptyState[input] != null) return
    val repository = source ?: return
    val petId = subject.id
    // Offline, only the local file is read; a missing file or token leaves bytes null.
    val bytes = if (!repository.store.isOnline()) {
        repository.fileStore.photoFile(petId, thumbnail).takeIf(File::exists)?.readBytes()
    } else {
        val api = repository.api
        val path = "/pets/$petId/photo?v=$photoId" + if (thumbnail) "&size=thumb" else ""
        val token = api.authToken()
        if (token != null) {
            withContext(Dispatchers.IO) { api.fetchBytes(path, token) }
        } else {
            null
        }
    }
    if (bytes != null) {
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Bytes that fail to decode store nothing.
        if (bitmap != null) {
            emptyState[input] = c9(bitmap)
        }
    }
}

suspend fun revealPhoto(subject: bc, thumbnail: Boolean, input: py1, source: wd0) {
    if (thumbnail) {
        subject.a(1f, input)
    } else {
        subject.a(0f, input)
    }
    source.a()
}

suspend fun clearState(input: m11<ni1?>, thumbnail: Boolean, source: p01?) {
    val value = input.value ?: return
    source?.b(if (thumbnail) oi1(value) else mi1(value))
    input.value = null
}
