/*
 * A single suspend callback that takes one receiver and runs one of two jobs, picked by the public
 * constructor that built it: it classifies the stored text through a SuspendClassifier, or it
 * animates from zero toward a height read from a FrameClock while a FrameStep reports into a
 * FloatHolder.
 */
package unnamed

import android.view.textclassifier.TextClassifier

class ClassifierCallAction private constructor(
    private val kind: Int,
    private val target: Any,
    private val input: Any,
    private val value: Long,
) : suspend (Any?) -> Unit {
    constructor(value: Long, classifier: SuspendClassifier, text: CharSequence) :
        this(0, classifier, text, value)

    constructor(clock: FrameClock, value: Long, holder: FloatHolder) :
        this(1, clock, holder, value)

    override suspend fun invoke(receiver: Any?) {
        // Kind 0 comes only from the classifier constructor, so these casts match the stored
        // fields.
        if (kind == 0) {
            (target as SuspendClassifier).classify(
                input as CharSequence,
                value,
                receiver as TextClassifier,
            )
        } else {
            val clock = target as FrameClock
            val distance = clock.protectedHeightFromRoot(value)
            val step = FrameStep(input as FloatHolder, clock, receiver as FrameScope, 15)
            animateValue(0f, distance, 0f, springSpec(), step)
        }
    }
}
