/*
 * Tests the repository inside the real app's view model, against a local BackendServer that starts
 * with Rex and accepts one token. Before each test, settings point at that server. A sync pulls
 * the server household, publishes it through the store and caches it. Without a sync, requests run
 * against the local data file. Online writes go to the server and then resync, so checks compare
 * shown(), the published household, with serverPets(), the server's own copy. The server is
 * stopped after every test.
 */
package unnamed

import com.devquake.pets.PetsApplication
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Instant
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class PetRepositoryTest {
    private val app = RuntimeEnvironment.getApplication() as PetsApplication
    private val repository = app.viewModel().repository
    private val store = repository.store
    private val day = LocalDate.of(2026, 3, 10)
    /**
     * Rex carries member 4, weight 2 and an invite, giving the member removal, weight deletion and
     * invite revocation something to act on.
     */
    private val rex = pet(1, "Rex").copy(
        members = listOf(Member(4, "Ann", "carer", null)), weights = listOf(Weight(2, day, 9.5, null)), invite = Invite("ABCDEFGH", null))
    /**
     * Port 0 picks a free port; the household JSON is the server's live state, which some tests
     * change directly.
     */
    private val server = BackendServer(0, "secret", PetData.toJson(Household(3, listOf(rex))))
    private val form = PetForm("Tom", "cat", "Tabby", "male", true, day, null, null, null, "Dr Who", null, null, null)
    private val messages = SaveAction("Updated", "Failed", "No network", "Sign in")
    /**
     * Full image bytes and thumbnail bytes are kept distinct, so each stored file can be told
     * apart.
     */
    private val photo = PhotoData(byteArrayOf(1, 2, 0, -1), byteArrayOf(3))

    @Before
    fun signIn() = settings(server.address, "secret")

    @After
    fun stop() = server.stop()

    private fun settings(address: String, token: String?) {
        app.getSharedPreferences("settings", 0).edit().putString("server", address).putString("account", "ann")
            .putString("token", token).commit()
    }

    private fun shown() = store.published.value as Household

    private fun serverPets() = PetData.readHousehold(server.household).pets

    /**
     * Runs SavePetAction for the shared form and photo; saving starts true, so its reset to false
     * can be seen.
     */
    private fun save(pet: Pet?, saved: MutableList<Int?>, error: StateValue = StateValue(null), saving: StateValue = StateValue(true)) =
        runBlocking { SavePetAction(pet, repository, form, app, messages, { saved += it }, StateValue(photo), saving, error).invoke() }

    @Test
    fun startBuildsTheViewModelWithTheRealRepository() {
        assertSame(app.viewModel(), app.viewModel())
        // The store keeps its data file in the app's files directory.
        assertEquals(app.filesDir, store.dataFile.parentFile)
        assertEquals("ann", repository.api.account())
        // Nothing counts as loaded until a sync runs.
        assertFalse(store.isLoaded())
    }

    @Test
    fun syncPublishesTheServerStateAndCachesIt() {
        runBlocking { repository.syncState() }
        assertEquals(listOf(rex), shown().pets)
        assertEquals(true, store.isOnline.value)
        assertEquals(false, store.isSyncing.value)
        // lastSync is set to the time of the sync, give or take a few seconds.
        assertTrue(Instant.now().epochSecond - (store.lastSync.value as Instant).epochSecond < 5)
        // The published household is also written to the cache file.
        assertEquals(shown(), HouseholdStore.load(store.cacheFile))
    }

    @Test
    fun syncShowsTheCacheFirstAndKeepsItWhenNothingAnswers() {
        // Puts a cached household with a known modification time on disk before the server is
        // asked.
        HouseholdStore.save(store.cacheFile, Household(3, listOf(pet(9, "Cached"))))
        store.cacheFile.setLastModified(1_000_000_000_000)
        server.stop()
        runBlocking { repository.syncState() }
        assertEquals("Cached", shown().pets.single().name)
        // With no reply, the cache stays shown, lastSync comes from the cache file's modification
        // time, and isSyncing stays true.
        assertEquals(Instant.ofEpochMilli(1_000_000_000_000), store.lastSync.value)
        assertEquals(true, store.isSyncing.value)
        assertTrue(store.isLoaded())
    }

    @Test
    fun syncGoesOfflineOnAWrongTokenOrWithoutOne() {
        runBlocking { repository.syncState() }
        settings(server.address, "wrong")
        // A rejected token turns the store offline, clears lastSync, removes the cache and
        // publishes the local household instead.
        runBlocking { repository.syncState() }
        assertEquals(false, store.isOnline.value)
        assertNull(store.lastSync.value)
        assertFalse(store.cacheFile.exists())
        assertEquals(store.household, shown())
        runBlocking { repository.syncState() }
        // Even with online forced on, a sync without any token goes offline.
        settings(server.address, null)
        store.isOnline.value = true
        runBlocking { repository.syncState() }
        assertEquals(false, store.isOnline.value)
    }

    @Test
    fun localChangesGoToTheDataFile() {
        // Without a sync, the local transform runs and sets userId 8; the result is written to the
        // data file and published.
        val result = runBlocking { repository.request("DELETE", "/x", null) { it.copy(userId = 8) } }
        assertEquals(ApiResult(true), result)
        assertEquals(8, HouseholdStore.load(store.dataFile)!!.userId)
        assertEquals(8, shown().userId)
        // A request with no local transform cannot run offline and reports requiresOnline.
        assertEquals(ApiResult(false, requiresOnline = true), runBlocking { repository.request("DELETE", "/pets/1/invite", null, null) })
    }

    @Test
    fun serverChangesResyncAndReportIdsErrorsAndSilence() = runBlocking {
        repository.syncState()
        assertTrue(repository.request("DELETE", "/pets/1/weights/2", null, null).ok)
        assertTrue(shown().pets.single().weights.isEmpty())
        // The server hands out id 2 for the new pet.
        assertEquals(2, repository.request("POST", "/pets", form.toJson(), null).id)
        assertEquals(listOf("Rex", "Tom"), shown().pets.map { it.name })
        server.household.put("userId", 5)
        // A failing request still resyncs, so the userId changed on the server shows up.
        assertEquals(ApiResult(false, "no such entry"), repository.request("DELETE", "/pets/1/weights/2", null, null))
        assertEquals(5, shown().userId)
        server.stop()
        server.household.put("userId", 6)
        // With the server gone, the result is offline and nothing is republished, so userId stays
        // 5.
        assertEquals(ApiResult(false, offline = true), repository.request("DELETE", "/pets/1/invite", null, null))
        assertEquals(5, shown().userId)
    }

    @Test
    fun uploadPhotoWritesFilesLocallyOrSendsBothParts() = runBlocking {
        store.household = Household(1, listOf(pet(1, "Rex")))
        // Before any sync, the upload writes both files locally and sets photo to the current
        // epoch second.
        assertTrue(repository.uploadPhoto(1, photo).ok)
        assertArrayEquals(photo.full, repository.io.file(1, false).readBytes())
        assertArrayEquals(photo.thumb, repository.io.file(1, true).readBytes())
        assertTrue(System.currentTimeMillis() / 1000 - shown().pets.single().photo!! < 5)
        repository.syncState()
        // After a sync, the upload sends both parts, and the thumbnail can be fetched back from
        // the server with the bearer token.
        assertTrue(repository.uploadPhoto(1, photo).ok)
        val thumb = URL(server.address + "/pets/1/photo?v=1&size=thumb").openConnection()
        thumb.setRequestProperty("Authorization", "Bearer secret")
        assertArrayEquals(photo.thumb, thumb.getInputStream().readBytes())
        // The published photo version matches the server's.
        assertEquals(serverPets().single().photo, shown().pets.single().photo)
    }

    @Test
    fun removeMemberDeletesTheCarer() = runBlocking {
        repository.syncState()
        assertTrue(repository.removeMember(1, 4).ok)
        assertTrue(serverPets().single().members.isEmpty())
    }

    @Test
    fun saveFormEditsOrAddsAPetAndUploadsItsPhoto() {
        val saved = mutableListOf<Int?>()
        val saving = StateValue(true)
        // A new pet saved locally gets id 1, a toast naming it and a thumbnail file.
        save(null, saved, saving = saving)
        assertEquals(listOf(1), saved)
        assertEquals(false, saving.value)
        assertEquals("Tom was added", ShadowToast.getTextOfLatestToast())
        assertEquals(PetData.readPet(form.toJson().put("id", 1)), shown().pets.single().copy(photo = null))
        assertTrue(repository.io.file(1, true).exists())
        runBlocking { repository.syncState() }
        // Online, the server assigns id 3; Rex holds 1 and its weight 2.
        save(null, saved)
        assertEquals(listOf(1, 3), saved)
        assertEquals("Tabby", serverPets()[1].breed)
        assertTrue(serverPets()[1].photo != null)
        // Editing passes null to the callback and shows the Updated message.
        save(rex, saved)
        assertEquals(listOf(1, 3, null), saved)
        assertEquals("Updated", ShadowToast.getTextOfLatestToast())
        assertEquals(day, serverPets()[0].birthday)
    }

    @Test
    fun saveFormFailureSetsTheError() {
        val error = StateValue(null)
        runBlocking { repository.syncState() }
        // A pet the server does not know surfaces the server's error text.
        save(pet(7, "Gone"), mutableListOf(), error)
        assertEquals("no such pet", error.value)
        server.stop()
        // With no server, the configured offline message is set as the error.
        save(rex, mutableListOf(), error)
        assertEquals("No network", error.value)
    }

    @Test
    fun removePhotoWorksLocallyAndRevokingAnInviteNeedsTheServer() {
        val shownResults = mutableListOf<Pair<ApiResult?, String?>>()
        val callback = object : PhotoCallback {
            override fun show(result: ApiResult?, message: String?) {
                shownResults += result to message
            }
        }
        store.household = Household(1, listOf(rex.copy(photo = 5)))
        repository.io.dir.mkdirs()
        repository.io.file(1, true).writeText("x")
        // Action 0 removes the photo locally. Action 1 revokes the invite, which needs the server,
        // so here it reports requiresOnline. Each action passes its own message.
        runBlocking { RemovePhotoAction(callback, repository, rex, app, 0).invoke() }
        runBlocking { RemovePhotoAction(callback, repository, rex, app, 1).invoke() }
        assertNull(shown().pets.single().photo)
        assertFalse(repository.io.file(1, true).exists())
        assertEquals(listOf(ApiResult(true) to "Photo removed", ApiResult(false, requiresOnline = true) to "Invite revoked"), shownResults)
        runBlocking { repository.syncState() }
        // After a sync the revocation succeeds and the server's invite is gone.
        runBlocking { RemovePhotoAction(callback, repository, rex, app, 1).invoke() }
        assertTrue(shownResults.last().first!!.ok)
        assertNull(serverPets().single().invite)
    }
}
