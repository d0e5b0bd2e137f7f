/*
 * Builds the parts of the pet list and its task rows. ItemClickAction stores its item as the
 * shared state's value, and ItemCardContent draws a rota card in two lines.
 * FormComponents.taskItem draws a care task card whose switch is on exactly when the row has a
 * tick for its day. Flipping that switch hands the row, the day and the new on/off value to the
 * TaskListener.
 */
package unnamed

import java.time.LocalDate

/** Opens what was pressed, a day's rota task (case 0) or a care task (case 1): it becomes the state's value. */
class ItemClickAction(private val item: Any, private val state: MutableValue, private val selector: Byte) : () -> Any? {
    override fun invoke(): Any? {
        state.value = item
        return Unit
    }
}

/** A day's rota card: the task's title, then its time and who does it. */
class ItemCardContent(private val task: RotaTask, private val day: LocalDate, private val pet: Pet, private val selected: MutableValue) :
    ComposeContent {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        text(task.title, composer as Composer)
        // listOfNotNull drops a missing assignee, so such a task shows only its time with no
        // trailing separator, as in "12:00" rather than "12:00 · ".
        text(listOfNotNull(task.time.toString(), task.assignee).joinToString(" · "), composer)
        return Unit
    }
}

/** A care task's row for one day: its pet, the task, and the tick of that day if there is one. */
class TaskRow(@JvmField val pet: Pet, @JvmField val task: CareTask, @JvmField val tick: TickEntry?)

/** Told when a task row's tick is switched on or off for its day. */
fun interface TaskListener {
    fun onTick(row: TaskRow, day: LocalDate, done: Boolean)
}

object FormComponents {
    /** A task row: a card with the task's kind and title and the day's tick as a switch; pressable when it has onClick. */
    @JvmStatic
    fun taskItem(
        row: TaskRow, day: LocalDate, modifier: UiModifier?, listener: TaskListener, onClick: (() -> Any?)?, tickable: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = Cards.clickableCard(onClick, modifier, true, null, 0L, 0L, 0f, 0f, null, null, { _, c, _ ->
        text("${PetData.kindEmoji(row.task.kind)} ${row.task.title}", c)
        // The switch's new state arrives untyped and is cast to Boolean, so the switch must report
        // it as a Boolean.
        Switches.toggle(row.tick != null, { listener.onTick(row, day, it as Boolean) }, null, false, null, c, 0)
    }, composer, 0, 0)
}
