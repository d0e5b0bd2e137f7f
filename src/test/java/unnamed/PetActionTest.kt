/*
 * Runs the pet action coroutines and photo loading against the application's repository. They run
 * first on local data and then against a BackendServer seeded with one household holding Rex. Each
 * action is launched through CoroutineBuilders.launch and awaited, and every reported result and
 * message collects in reports. Further tests drive smaller coroutines by hand: a channel drain,
 * gesture and frame loops, main-thread dispatch, scroll resets, frame helpers, photo reveal and
 * press cleanup. Recorder serves as the completion to see whether and how a suspended call
 * resumes.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.textclassifier.TextClassifier
import com.devquake.pets.PetsApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.LocalTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@RunWith(RobolectricTestRunner::class)
class PetActionTest {
    private val app = RuntimeEnvironment.getApplication() as PetsApplication
    private val repository = app.viewModel().repository
    private val day = LocalDate.of(2026, 3, 10)
    private val care = CareTask(3, "vet", "Jab", day, null, null, null)
    private val rota = RotaTask(4, "walk", "Walk", LocalTime.NOON, setOf(0), null, null, null)
    /**
     * Rex has one care task, member, weight and rota task, so each removal action has exactly one
     * thing to remove.
     */
    private val rex = pet(1, "Rex", listOf(care)).copy(
        members = listOf(Member(5, "Ann", "carer", null)), weights = listOf(Weight(2, day, 9.5, null)), rota = listOf(rota))
    private val server = BackendServer(0, "secret", PetData.toJson(Household(3, listOf(rex))))
    private val reports = mutableListOf<Pair<ApiResult?, String?>>()
    private val callback = object : PhotoCallback {
        override fun show(result: ApiResult?, message: String?) {
            reports += result to message
        }
    }
    private var done = 0
    /**
     * A 4 by 3 PNG, whose size lets a decoded photo be checked.
     */
    private val photo = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * JUnit builds a new server for each test instance, so each one is stopped after its test.
     */
    @After
    fun stop() = server.stop()

    /**
     * Blocks until the action's job finishes, failing after 10 seconds instead of hanging.
     */
    private fun launch(action: Any) = runBlocking { withTimeout(10_000) { CoroutineBuilders.launch(this, null, action, 3).join() } }

    private fun runAllActions(pet: Pet) {
        launch(PetActionCoroutine(callback, repository, pet, PhotoData(photo, photo), app, null, 1))
        launch(PetActionCoroutine(callback, repository, pet, pet.members[0], app, null, 2))
        launch(PetActionCoroutine(callback, repository, pet, pet.weights[0], app, null, 3))
        // Only the care and rota deletions take a done callback, so done counts their successes.
        // The care deletion also brings its own message.
        launch(PetActionCoroutine(repository, pet, care, { done++ }, callback, "care deleted", null, 4))
        launch(PetActionCoroutine(repository, pet, rota, { done++ }, callback, null, null, 5))
    }

    private fun messages() = reports.map { it.second }

    @Test
    fun petActionsWorkOnLocalData() {
        repository.store.household = Household(1, listOf(rex))
        runAllActions(rex)
        // On local data only the member removal reports a failed result, and the rota deletion's
        // message is null.
        assertEquals(listOf("Photo saved", "Ann was removed", "Weight removed", "care deleted", null), messages())
        assertEquals(listOf(true, false, true, true, true), reports.map { it.first!!.ok })
        assertEquals(2, done)
        val pet = (repository.store.published.value as Household).pets.single()
        assertEquals(listOf(emptyList<Any>(), emptyList(), emptyList()), listOf(pet.weights, pet.care, pet.rota))
        assertNotNull(pet.photo)
    }

    @Test
    fun petActionsSuspendAgainstTheServerAndDoneRunsOnlyOnSuccess() {
        // commit writes the settings synchronously, so syncState already sees the server address,
        // account and token.
        app.getSharedPreferences("settings", 0).edit().putString("server", server.address).putString("account", "ann")
            .putString("token", "secret").commit()
        runBlocking { repository.syncState() }
        runAllActions(rex)
        // Against the server every action succeeds, and the server's copy of Rex loses everything
        // removed.
        assertEquals(listOf(true, true, true, true, true), reports.map { it.first!!.ok })
        val pet = PetData.readHousehold(server.household).pets.single()
        assertTrue(pet.members.isEmpty() && pet.weights.isEmpty() && pet.care.isEmpty() && pet.rota.isEmpty())
        assertNotNull(pet.photo)
        launch(PetActionCoroutine(repository, rex, care, { done++ }, callback, "again", null, 4))
        // Deleting the same care task again fails with the server's error text, and done stays at
        // 2, so done runs only on success.
        assertEquals(ApiResult(false, "no such entry"), reports.last().first)
        assertEquals(2, done)
    }

    @Test
    fun channelDrainLaunchesTheNewestWaitingElement() {
        val current = StateValue(null)
        val result = StateValue(null)
        var runs = 0
        val channel = Channel<Any?>(Channel.UNLIMITED)
        channel.trySend("A")
        channel.trySend("B")
        channel.close()
        launch(PetActionCoroutine(channel, { ++runs }, current, result, null))
        // Both elements were queued before the drain started. Only the newest, B, is launched, and
        // the block runs once.
        assertEquals(listOf("B", 1), listOf(current.value, result.value))
    }

    @Test
    fun gestureLoopRunsItsBlockAndFrameLoopCleansUpOnEveryExit() {
        val taps = mutableListOf<String>()
        launch(PetActionCoroutine(GestureScope(), PressHandler { taps += "press" }, TapHandler { taps += "double" },
            TapHandler { taps += "long" }, TapHandler { taps += "tap" }, null, 6))
        // The scope reports a press and then a single tap, so the double-tap and long-press
        // handlers never run.
        assertEquals(listOf("press", "tap"), taps)
        // Covers both exits from the frame loop: closing the loop ends it normally, and cancelling
        // the job ends it by cancellation.
        for (cancel in listOf(false, true)) {
            val observer = ViewLifecycleObserver {}
            val lifecycle = Lifecycle().apply { addObserver(observer) }
            val loop = RecomposeLoop(EmptyCoroutineContext)
            // The scale starts at 0, so the check afterwards shows the loop set it back to 1.
            val scale = DurationScale().apply { scaleState.value = 0f }
            runBlocking {
                val job = CoroutineBuilders.launch(this, null,
                    PetActionCoroutine(ObjectHolder(scale), loop, LifecycleHolder(lifecycle), observer, View(app), null, 7), 3)
                // Gives the loop time to recompose at least once before it is stopped.
                delay(100)
                if (cancel) job.cancel() else loop.closed = true
                withTimeout(5_000) { job.join() }
            }
            assertTrue(loop.recompositions > 0)
            assertEquals(1f, scale.scaleState.value)
            // Either way the loop ends, it has recomposed, restored the scale and removed its
            // lifecycle observer.
            assertTrue(lifecycle.observers.isEmpty())
        }
    }

    /**
     * Records each resumption, so a test can tell whether a suspended call came back and with what
     * result.
     */
    private class Recorder : Continuation<Any?> {
        val results = mutableListOf<Result<Any?>>()
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {
            results += result
        }
    }

    @Test
    fun dispatchSuspendsUntilTheLooperRunsItAndKindOneUnschedulesOnlyForFalse() {
        val scheduler = Scheduler()
        for (kind in listOf<Byte>(0, 2)) {
            val completion = Recorder()
            // Kinds 0 and 2 suspend, and the completion resumes with Unit only once the main
            // looper runs its queue.
            assertSame(COROUTINE_SUSPENDED, DispatchCoroutine(scheduler, null, kind).invoke(CoroutineScope(EmptyCoroutineContext), completion))
            assertTrue(completion.results.isEmpty())
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(Result.success<Any?>(Unit)), completion.results)
        }
        for (flag in listOf(true, false)) {
            val completion = Recorder()
            DispatchCoroutine(scheduler, null, 0).invoke(CoroutineScope(EmptyCoroutineContext), completion)
            // Kind 1 returns Unit at once. Given false, it withdraws the pending dispatch, so the
            // earlier completion never resumes.
            assertEquals(Unit, DispatchCoroutine(scheduler, null, 1).invoke(flag, Recorder()))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(flag, completion.results.isNotEmpty())
        }
    }

    @Test
    fun scrollToIndexResetsTheListOrScrollsTheGrid() {
        var remeasured = 0
        val list = ListState(ScrollPosition(3, 10)).apply { remeasurement = Remeasurement { remeasured++ } }
        val prefetch = Job().also { list.prefetch.pending = it }
        list.position.lastKey = "k"
        CacheResetSuspend(list, 5, null, 0).invoke(ScrollScope(), Recorder())
        // Scrolling to 5 sets the offset to 0, clears the last key and asks for one remeasure.
        assertEquals(listOf(5, 0, null, 1), listOf(list.position.indexState.intValue, list.position.offsetState.intValue, list.position.lastKey, remeasured))
        assertTrue(prefetch.isCancelled)
        val kept = Job().also { list.prefetch.pending = it }
        CacheResetSuspend(list, 5, null, 0).invoke(ScrollScope(), Recorder())
        // A second reset to the same index leaves the newly pending prefetch in place.
        assertSame(kept, list.prefetch.pending)
        val grid = GridState()
        // Kind 1 works on a grid and moves its first visible index to 7.
        CacheResetSuspend(grid, 7, null, 1).invoke(ScrollScope(), Recorder())
        assertEquals(7, grid.firstVisibleIndex)
    }

    @Test
    fun frameHelpersClassifierAndRetry() = runBlocking {
        // A FrameClock of 1_000 with an argument of 5 gives a frame time of 5_000 nanoseconds.
        assertEquals(5_000L, FrameUtils.awaitNextFrame(FrameClock(1_000), 5).nanos)
        var classified: List<Any>? = null
        val classifier = object : SuspendClassifier {
            override suspend fun classify(text: CharSequence, value: Long, classifier: TextClassifier) {
                classified = listOf(text, value, classifier)
            }
        }
        // The Int 9 reaches the classifier as a Long.
        ClassifierCallAction(9, classifier, "text").invoke(TextClassifier.NO_OP)
        assertEquals(listOf("text", 9L, TextClassifier.NO_OP), classified)
        val flow = FrameUtils.createFlow(FrameState(), FrameSource(), true, false, FrameListener {}) as MovingFrameFlow
        assertEquals(listOf(true, false), listOf(flow.reverse, flow.enabled))
        val task = RetryTask()
        // Starting at label 1, one pass returns a RetryState with one run and leaves the label at
        // 1.
        val frame = RetryContinuation(task, null).apply { label = 1 }
        assertEquals(1, (frame.invokeSuspend(Unit) as RetryState).runs)
        assertEquals(1, frame.label)
    }

    @Test
    fun loadPetPhotoReadsTheLocalFileOrTheServerOnce() {
        val local = rex.copy(photo = 7)
        repository.store.household = Household(1, listOf(local))
        repository.io.dir.mkdirs()
        repository.io.file(1, true).writeBytes(photo)
        // The file was written as the thumbnail, so the loader with thumbnail true decodes it and
        // caches a bitmap 4 wide.
        launch(PetPhotoLoader(local, "1:7:true", app.viewModel(), true, null))
        assertEquals(4, emptyState["1:7:true"]!!.bitmap.width)
        // Rex has no photo version, so nothing is cached under its key.
        runBlocking { loadPetPhoto(rex, "1:null:true", repository, true) }
        assertNull(emptyState["1:null:true"])
        app.getSharedPreferences("settings", 0).edit().putString("server", server.address).putString("account", "ann")
            .putString("token", "secret").commit()
        runBlocking {
            repository.syncState()
            // The uploaded thumbnail is a single byte, unlike the full PNG that is loaded below
            // with thumbnail false.
            repository.uploadPhoto(1, PhotoData(photo, byteArrayOf(1)))
            loadPetPhoto(local, "1:7:false", repository, false)
            val cached = emptyState["1:7:false"]
            // Loading the same key again keeps the cached object in place.
            loadPetPhoto(local, "1:7:false", repository, false)
            assertSame(cached, emptyState["1:7:false"])
        }
        // The height of 3 matches the PNG.
        assertEquals(3, emptyState["1:7:false"]!!.bitmap.height)
    }

    @Test
    fun revealPhotoAndClearState() = runBlocking {
        val alpha = Animatable(0.5f)
        val revealed = Job()
        // Revealing moves alpha to 1 and completes the given job; hiding moves it to 0.
        revealPhoto(alpha, true, AnimationSpec(), revealed)
        assertEquals(1f, alpha.value)
        assertTrue(revealed.isCompleted)
        revealPhoto(alpha, false, AnimationSpec(), Job())
        assertEquals(0f, alpha.value)
        val press = PressInteraction.Press()
        val held = MutableStateFlow<PressInteraction.Press?>(press)
        val source = MutableSharedFlow<Any>(replay = 1)
        // With a press held and false passed, a Cancel for that press is emitted and the held
        // value is cleared.
        clearState(held, false, source)
        assertSame(press, (source.replayCache.single() as PressInteraction.Cancel).press)
        assertNull(held.value)
        clearState(held, true, source)
        // Called again with nothing held, it emits no Release.
        assertFalse(source.replayCache.single() is PressInteraction.Release)
    }
}
